/*
 * Row holder for the user entry of the recent list; newInstance inflates the row with the parent's
 * context and attachToRoot false, which leaves attaching it to the RecyclerView, and bindData does
 * nothing.
 */
package com.dorlato.yolo.ui.settings.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorlato.yolo.R;

public class RecentUserHolder extends RecentBaseHolder {

    public static RecentUserHolder newInstance(ViewGroup parent) {
        return new RecentUserHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recent_activity_user, parent, false));
    }

    public RecentUserHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData() {
    }
}
