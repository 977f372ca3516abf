/*
 * Binds videoData entries to RecyclerView rows that show a title and a bitmap Glide loads from the
 * entry's url, and opens the player when a row is tapped. onCreateViewHolder inflates each row and
 * onBindViewHolder fills it. Each holder wires its own click handler. That handler reads the
 * static AllVideoActivity.videoData rather than the list passed to the constructor, then finishes
 * the hosting activity.
 */
package com.lorvenia.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;

public class AllVideoRecyclerAdapter extends RecyclerView.Adapter<AllVideoRecyclerAdapter.MyViewHolder> {
    /**
     * Giving every position its own view type makes RecyclerView pool holders per position, so a
     * holder is never reused for a different row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    private Activity context;
    ArrayList<videoData> videos;

    public AllVideoRecyclerAdapter(Activity context, ArrayList<videoData> videos) {
        this.context = context;
        this.videos = videos;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.all_video_recycler_adapter, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        videoData data = videos.get(position);
        // Glide decodes the url as a bitmap, and the callback sets it on this holder's image view
        // once it is ready.
        Glide.with(context)
                .asBitmap()
                .load(data.getVideourl())
                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        holder.imageView.setImageBitmap(resource);

                    }
                });

        holder.txtvideoname.setText(data.getVideotitle());
        // A marquee TextView only scrolls while selected; with single-line and MARQUEE
        // ellipsizing, a long title scrolls instead of being cut off.
        holder.txtvideoname.setSelected(true);
        holder.txtvideoname.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        holder.txtvideoname.setSelected(true);
        holder.txtvideoname.setSingleLine(true);


    }


    @Override
    public int getItemCount() {
        return videos.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView txtvideoname;

        public MyViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img);
            txtvideoname = itemView.findViewById(R.id.txtvideoname);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = getAdapterPosition();
                    // getAdapterPosition gives NO_POSITION while the row is being removed or
                    // before layout, so such taps are ignored.
                    if (pos != RecyclerView.NO_POSITION) {
                        context.startActivity(new Intent(context, SingleVideoActivity.class)
                                .putExtra("videoUrl", AllVideoActivity.videoData.get(pos).getVideourl())
                                .putExtra("videoName", AllVideoActivity.videoData.get(pos).getVideotitle()));
                        context.finish();
                    }

                }
            });
        }
    }


}
