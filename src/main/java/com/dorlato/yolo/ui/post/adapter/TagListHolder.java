package com.dorlato.yolo.ui.post.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorlato.yolo.R;

/**
 * Holds one tag row. The follow button's selected state is kept on the view, not in the adapter's
 * list.
 */
public class TagListHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.buttonFollow)
    View buttonFollow;

    @BindView(R.id.imageViewProfile)
    AppCompatImageView imageViewProfile;

    public TagListHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        // Tapping anywhere on the row flips the follow button. It is visible only while selected.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttonFollow.setSelected(!buttonFollow.isSelected());
                buttonFollow.setVisibility(buttonFollow.isSelected() ? View.VISIBLE : View.GONE);
            }
        });
    }

}
