/*
 * Shows a grid of post media and keeps it in step with post edits made elsewhere. Each row loads
 * the post's media with Glide and shows a video overlay when the media type is "V" in any case. A
 * click hands the row's PostEntity to the PhotoAdapterInterface callback. Instances built through
 * newInstance are registered on the app-wide Otto bus. An UpdatePostBusModel posted there then
 * replaces or removes the matching post and notifies the RecyclerView of that one position.
 */
package com.dorlato.yolo.ui.user.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.dorlato.yolo.R;
import com.dorlato.yolo.application.Yolo;
import com.dorlato.yolo.busmodel.UpdatePostBusModel;
import com.dorlato.yolo.coreadapter.AbstractRecycleViewAdapter;
import com.dorlato.yolo.data.entity.PostEntity;
import com.squareup.otto.Subscribe;

import java.util.List;

public class PhotoAdapter extends AbstractRecycleViewAdapter<PostEntity, PhotoHolder> {

    /**
     * Registration happens here and not in the constructor, so only adapters made through this
     * factory receive bus updates.
     */
    public static PhotoAdapter newInstance(List<PostEntity> list, PhotoAdapterInterface photoAdapterInterface) {
        PhotoAdapter photoAdapter = new PhotoAdapter(list);
        photoAdapter.photoAdapterInterface = photoAdapterInterface;
        Yolo.getBus().register(photoAdapter);
        return photoAdapter;
    }

    @Subscribe
    public void updatePost(UpdatePostBusModel updatePostBusModel) {
        PostEntity postEntity = updatePostBusModel.getPostEntity();
        // Posts are matched by PostEntity.equals, and events for posts not in this list are
        // ignored. When equal entries repeat, only the first one is replaced or removed.
        if (getList().contains(postEntity)) {
            int pos;
            switch (updatePostBusModel.getPostType()) {
                case UPDATE:
                    getList().set(getList().indexOf(postEntity), postEntity);
                    notifyItemChanged(getList().indexOf(postEntity));
                    break;
                case DELETE:
                    // The position is read before removal because afterwards indexOf no longer
                    // finds the entry, while notifyItemRemoved needs its old index.
                    pos = getList().indexOf(postEntity);
                    getList().remove(postEntity);
                    notifyItemRemoved(pos);

                    break;
            }
        }
    }

    PhotoAdapterInterface photoAdapterInterface;

    public interface PhotoAdapterInterface {
        public void onClickMedia(PostEntity postEntity);
    }


    public PhotoAdapter(List<PostEntity> list) {
        super(list);
    }

    @Override
    public PhotoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhotoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_list_row, parent, false));
    }

    @Override
    public void onBindViewHolder(PhotoHolder holder, int position) {
        Glide.with(holder.itemView.getContext()).load(getList().get(position).getPostMedia()).into(holder.imageViewPost);
        holder.imageViewVideo.setVisibility(getList().get(position).getMediaType().equalsIgnoreCase("V") ? View.VISIBLE : View.GONE);
        // The tag carries the bound entity, so the click handler reads whatever the recycled row
        // shows now rather than a position captured at bind time.
        holder.itemView.setTag(getList().get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (photoAdapterInterface != null)
                    photoAdapterInterface.onClickMedia((PostEntity) v.getTag());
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
