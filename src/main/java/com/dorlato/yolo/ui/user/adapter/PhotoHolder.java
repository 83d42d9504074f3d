/*
 * Holds the views of one photo_list_row: the square media image and the video overlay icon that
 * both photo adapters toggle.
 */
package com.dorlato.yolo.ui.user.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorlato.yolo.R;
import com.dorlato.yolo.utils.SquareImageView;

public class PhotoHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.imageViewPost)
    SquareImageView imageViewPost;
    @BindView(R.id.imageViewVideo)
    AppCompatImageView imageViewVideo;

    public PhotoHolder(View itemView) {
        super(itemView);
        // Binding in the constructor fills both fields before any onBindViewHolder call uses them.
        ButterKnife.bind(this, itemView);
    }
}
