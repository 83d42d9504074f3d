/*
 * Lays out a profile screen as one list: a header row at position 0, then one row per string.
 * Strings ending in "mp4" get a video holder and all others get an image holder. Rows reuse the
 * home feed holders and layout. Binding loads two fixed remote images, circle-cropped, into each
 * row's user views and never reads the string itself.
 */
package com.dorlato.yolo.ui.user.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dorlato.yolo.R;
import com.dorlato.yolo.coreadapter.AbstractRecycleViewAdapter;
import com.dorlato.yolo.ui.home.adapter.HomeBaseHolder;
import com.dorlato.yolo.ui.home.adapter.HomeImageHolder;
import com.dorlato.yolo.ui.home.adapter.HomeVideoHolder;

import java.util.List;

public class UserProfileAdapter extends AbstractRecycleViewAdapter<String, HomeBaseHolder> {

    public static UserProfileAdapter newInstance(List<String> list) {
        UserProfileAdapter userProfileAdapter = new UserProfileAdapter(list);
        return userProfileAdapter;
    }


    public UserProfileAdapter(List<String> list) {
        super(list);
    }

    @Override
    public HomeBaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // View type 2 is the header, 1 a video row and 0 an image row, matching the values
        // returned by getItemViewType.
        if (viewType == 2)
            return new UserProfileHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.user_profile_hader, parent, false));
        else if (viewType == 0)
            return new HomeImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_row, parent, false));
        else
            return new HomeVideoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_row, parent, false));
    }

    @Override
    public void onBindViewHolder(HomeBaseHolder holder, int position) {
        // The header loads its own picture in its constructor, so binding leaves it untouched.
        if (holder instanceof UserProfileHolder)
            return;

        Glide.with(holder.itemView.getContext()).load("https://beebom-redkapmedia.netdna-ssl.com/wp-content/uploads/2016/01/Reverse-Image-Search-Engines-Apps-And-Its-Uses-2016.jpg").apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.imageViewUserIcon);
        Glide.with(holder.itemView.getContext()).load("https://cdn-images-1.medium.com/max/1600/1*8GVucX9yhnL21KCtcyFDRQ.png").apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.imageViewUser);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 2;
        } else {
            // Adapter positions run one ahead of list indexes because of the header. With
            // ["a.jpg", "b.mp4"], position 1 reads "a.jpg" and gets type 0, and position 2 reads
            // "b.mp4" and gets type 1.
            return getList().get(position - 1).endsWith("mp4") ? 1 : 0;
        }
    }


    @Override
    public int getItemCount() {
        // The extra row is the header, so an empty list still shows one row.
        return getList().size() + 1;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRemoved() {

    }
}
