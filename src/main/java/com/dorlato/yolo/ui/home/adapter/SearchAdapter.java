/*
 * Shows search results as rows inflated from search_row. Each row has a circle-cropped profile
 * image, the name with a verify badge for celebrities, and the description, which is hidden when
 * absent. A tap passes that row's SearchEntity to the SearchAdapterInterface callback, if one was
 * given. The list itself is held and served by the base adapter through getList.
 */
package com.dorlato.yolo.ui.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dorlato.yolo.R;
import com.dorlato.yolo.coreadapter.AbstractRecycleViewAdapter;
import com.dorlato.yolo.data.entity.SearchEntity;

import java.util.List;

public class SearchAdapter extends AbstractRecycleViewAdapter<SearchEntity, SearchHolder> {

    private SearchAdapterInterface searchAdapterInterface;


    public SearchAdapter(List<SearchEntity> list, SearchAdapterInterface searchAdapterInterface) {
        super(list);
        this.searchAdapterInterface=searchAdapterInterface;
    }

    public static  SearchAdapter newInstance(List<SearchEntity> list,
                                       SearchAdapterInterface searchAdapterInterface) {
        SearchAdapter fragment = new SearchAdapter(list,searchAdapterInterface);
        fragment.searchAdapterInterface=searchAdapterInterface;
        return fragment;
    }

    @Override
    public SearchHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself.
        return new SearchHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_row, parent, false));
    }

    @Override
    public void onBindViewHolder(SearchHolder holder, int position) {

        SearchEntity entity = getList().get(position);
        Glide.with(holder.itemView.getContext()).load(entity.getProfileImage()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.imageViewProfile);
        holder.textViewUserName.setText(entity.getName());
        // Only an isCelebrity of "1" (any case) sets the verify drawable at the end. Any other
        // value passes 0, which clears it, so a recycled row never keeps an old badge.
        holder.textViewUserName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                entity.getIsCelebrity().equalsIgnoreCase("1") ? R.drawable.verify : 0, 0);
        holder.textViewLocation.setText(entity.getDesc());
        // Both null and "" hide the line; a recycled row becomes visible again when its new entity
        // has text.
        holder.textViewLocation.setVisibility(entity.getDesc() == null || entity.getDesc().isEmpty() ? View.GONE : View.VISIBLE);

        // The entity travels as the view's tag, so the click handler reads whatever entity was
        // bound last instead of a captured position.
        holder.itemView.setTag(entity);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null callback makes taps do nothing.
                if (searchAdapterInterface != null) {
                    searchAdapterInterface.onClickOpenUserProfile((SearchEntity) v.getTag());
                }
            }
        });
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRemoved() {

    }

    /**
     * Implemented by the screen that hosts the adapter to open the tapped user's profile.
     */
    public interface  SearchAdapterInterface{
        void onClickOpenUserProfile (SearchEntity searchEntity);
    }
}
