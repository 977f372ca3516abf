/*
 * Shows video file paths as rows, each with a thumbnail loaded by Glide, the file name without its
 * extension, and share and delete buttons. Share sends the file through a chooser. Delete first
 * calls BaseClass.showadmobads, then deletes the file, drops its path from the list when the
 * deletion succeeds, and refreshes the rows. The adapter keeps the caller's list itself, so
 * removals made here are visible to whoever passed it in.
 */
package com.lorvenia.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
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

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class creationvideoAdapter extends ArrayAdapter<String> {
    private final Activity context;
    private final ArrayList<String> paths;

    /**
     * Overwritten on every getView call, so it only ever holds the name of the row built last.
     */
    String finalvideoname;
    public creationvideoAdapter(Activity context, ArrayList<String> paths) {
        super(context, R.layout.creationvideoitem, paths);
        this.context = context;
        this.paths = paths;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        LayoutInflater inflater = context.getLayoutInflater();
        // Each call inflates a new row from the creationvideoitem layout.
        final View rowView = inflater.inflate(R.layout.creationvideoitem, null, true);
        final ImageView imageView = rowView.findViewById(R.id.img);
        ImageView share = rowView.findViewById(R.id.share);
        ImageView delete = rowView.findViewById(R.id.delete);
        TextView txtvideo = rowView.findViewById(R.id.txtvideoname);

        // Glide decodes a frame of the file as a bitmap asynchronously, so the thumbnail appears
        // after the row has been returned.
        Glide.with(context).asBitmap().load(paths.get(position)).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                imageView.setImageBitmap(resource);
            }
        });

        String path = paths.get(position);

        // Keeps the text after the last slash; a path with no slash gives index -1 and keeps the
        // whole path. Example: /storage/App/clip.mp4 gives clip.mp4.
        String fileName = path.substring(path.lastIndexOf("/") + 1);
        int lastIndex = 0;
        finalvideoname = fileName;
        // Show the file name without its extension
        if (fileName != null && fileName.indexOf(".") > 0) {
            lastIndex = fileName.lastIndexOf(".");

            if (lastIndex > 0) {
                finalvideoname = fileName.substring(0, lastIndex);
            }
        }
        txtvideo.setText(finalvideoname);
        txtvideo.setSelected(true);
        txtvideo.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        txtvideo.setSelected(true);
        txtvideo.setSingleLine(true);


        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent shareintent=new Intent();
                shareintent.setAction(Intent.ACTION_SEND);
                shareintent.setType("video/mp4");
                shareintent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(paths.get(position))));
                getContext().startActivity(Intent.createChooser(shareintent,"Share Video!"));
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the ad from BaseClass before the file is touched.
                BaseClass.showadmobads();

                File file = new File(paths.get(position));
                if (file.exists()) {
                    try {

                        // The path leaves the list only when deleting the canonical file succeeds;
                        // otherwise the row stays.
                        if (file.getCanonicalFile().delete()) {
                            paths.remove(position);
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }


                    // Both branches call notifyDataSetChanged, so the rows redraw whatever this
                    // delete call returns.
                    if (file.delete()) {
                         notifyDataSetChanged();
                    } else {
                        notifyDataSetChanged();
                    }
                }

            }
        });

        return rowView;
    }

}
