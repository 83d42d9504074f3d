/*
 * Shows a list of string entries as rows, each loaded by Glide as a circle-cropped image, and
 * tracks which rows are toggled by their position. The adapter owns the set of selected positions
 * and hands the same set to every holder it creates. The holder flips a row's state on click and
 * writes it into the set, and the adapter restores that state from the set on each bind.
 */
package com.dorlato.yolo.ui.post.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dorlato.yolo.R;
import com.dorlato.yolo.coreadapter.AbstractRecycleViewAdapter;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TagListAdapter extends AbstractRecycleViewAdapter<String,TagListHolder> {

    /**
     * Holds adapter positions, not entries. The holders share this set by reference and add or
     * remove positions as rows are clicked.
     */
    private final Set<Integer> selected = new HashSet<>();

    public static TagListAdapter newInstance(List<String> list) {
        return new TagListAdapter(list);
    }

    public TagListAdapter(List<String> data) {
        super(data);
    }

    @Override
    public TagListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TagListHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tag_list_row, parent, false), selected);
    }

    @Override
    public void onBindViewHolder(TagListHolder holder, int position) {
        // Each row shows its entry as a circle-cropped image, and the follow state of its position.
        holder.buttonFollow.setSelected(selected.contains(position));
        // An unselected row hides the follow button entirely (GONE), so the button only appears on
        // rows that are toggled on.
        holder.buttonFollow.setVisibility(holder.buttonFollow.isSelected() ? View.VISIBLE : View.GONE);
        Glide.with(holder.itemView.getContext()).load(getList().get(position)).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.imageViewProfile);
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRemoved() {

    }

}
