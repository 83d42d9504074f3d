/*
 * Shows a grid of local media files, one thumbnail per File, using the same row layout and holder
 * as the post grid. Glide decodes each file from its absolute path at 150 by 150 pixels. A click
 * reports that path as a string to the PhotoAdapterInterface callback. Unlike the post adapter, it
 * has no bus subscription, so it receives no post update events.
 */
package com.dorlato.yolo.ui.user.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorlato.yolo.R;
import com.dorlato.yolo.coreadapter.AbstractRecycleViewAdapter;

import java.io.File;
import java.util.List;

public class PhotoFileAdapter extends AbstractRecycleViewAdapter<File, PhotoHolder> {

    public static PhotoFileAdapter newInstance(List<File> list, PhotoAdapterInterface photoAdapterInterface) {
        PhotoFileAdapter photoAdapter = new PhotoFileAdapter(list);
        photoAdapter.photoAdapterInterface = photoAdapterInterface;
        return photoAdapter;
    }

    PhotoAdapterInterface photoAdapterInterface;

    public interface PhotoAdapterInterface {
        public void onClickMedia(String  uri);
    }


    public PhotoFileAdapter(List<File> list) {
        super(list);
    }

    @Override
    public PhotoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhotoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_list_row, parent, false));
    }

    @Override
    public void onBindViewHolder(PhotoHolder holder, int position) {
        // overrideOf(150,150) makes Glide load a fixed 150x150 thumbnail instead of sizing the
        // image to the view.
        Glide.with(holder.itemView.getContext()).load(getList().get(position).getAbsolutePath()).apply(RequestOptions.overrideOf(150,150)).into(holder.imageViewPost);
        // Videos are detected only by path suffix, in any case: "clip.mp4" and "clip.MP4" both
        // show the overlay.
        holder.imageViewVideo.setVisibility(getList().get(position).getAbsolutePath().toLowerCase().endsWith("mp4") ? View.VISIBLE : View.GONE);
        // Tagging the row with its File lets the listener pass the path of whatever the recycled
        // row shows now, not the file bound when the listener was made.
        holder.itemView.setTag(getList().get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (photoAdapterInterface != null)
                    photoAdapterInterface.onClickMedia(((File) v.getTag()).getAbsolutePath());
            }
        });

    }


    @Override
    public void onAdded() {

    }

    @Override
    public void onRemoved() {

    }
}
