/*
 * Holds the profile image and the two text views of one search row, bound by ButterKnife as soon
 * as the row is created.
 */
package com.dorlato.yolo.ui.home.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorlato.yolo.R;

public class SearchHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.imageViewProfile)
    AppCompatImageView imageViewProfile;

    @BindView(R.id.textViewUserName)
    AppCompatTextView textViewUserName;
    @BindView(R.id.textViewLocation)
    AppCompatTextView textViewLocation;

    public SearchHolder(View itemView) {
        super(itemView);
        // This fills the three @BindView fields through SearchHolder_ViewBinding, so SearchAdapter
        // can use them right away in onBindViewHolder.
        ButterKnife.bind(this,itemView);
    }
}
