package com.dorlato.yolo.ui.post.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.Set;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorlato.yolo.R;

/**
 * Holds one tag row. The follow button's selected state is kept by position in the adapter's set,
 * so a recycled row shows the state of the row it is bound to.
 */
public class TagListHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.buttonFollow)
    View buttonFollow;

    @BindView(R.id.imageViewProfile)
    AppCompatImageView imageViewProfile;

    public TagListHolder(View view, final Set<Integer> selected) {
        super(view);
        ButterKnife.bind(this, view);
        // Tapping anywhere on the row flips the follow button. It is visible only while selected.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttonFollow.setSelected(!buttonFollow.isSelected());
                if (buttonFollow.isSelected()) selected.add(getAdapterPosition());
                else selected.remove(getAdapterPosition());
                buttonFollow.setVisibility(buttonFollow.isSelected() ? View.VISIBLE : View.GONE);
            }
        });
    }

}
