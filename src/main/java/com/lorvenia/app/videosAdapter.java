/*
 * Turns a list of videoData items into rows. Each row shows a thumbnail that Glide loads from the
 * item's video URL and the item's title as a scrolling marquee. The list passed in is kept as the
 * adapter's data, so rows follow it by position.
 */
package com.lorvenia.app;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;

public class videosAdapter extends ArrayAdapter<videoData> {
    private final Activity context;
    private final ArrayList<videoData> videos;
    public videosAdapter(Activity context, ArrayList<videoData> videos) {
        super(context, R.layout.videoitem, videos);
        this.context = context;
        this.videos = videos;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final videoData data = videos.get(position);
        LayoutInflater inflater = context.getLayoutInflater();
        final View rowView = inflater.inflate(R.layout.videoitem, null, true);
        final ImageView imageView = rowView.findViewById(R.id.img);
        TextView txtvideo = rowView.findViewById(R.id.txtvideoname);

        // The thumbnail arrives asynchronously; until then the ImageView shows whatever the layout
        // sets.
        Glide.with(context).asBitmap().load(data.getVideourl()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                imageView.setImageBitmap(resource);
            }
        });

        txtvideo.setText(data.getVideotitle());
        // Marquee scrolling runs only while the view is selected and single-line, so a long title
        // scrolls instead of being cut off.
        txtvideo.setSelected(true);
        txtvideo.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        txtvideo.setSelected(true);
        txtvideo.setSingleLine(true);

        return rowView;
    }
}
