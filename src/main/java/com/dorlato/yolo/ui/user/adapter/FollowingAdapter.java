/*
 * Shows a list of UserEntity rows in a RecyclerView using the following_row layout, each drawn by
 * a FollowingHolder with a round avatar, name, verify badge and follow-state button. newInstance
 * stores the click callback and current user and registers the adapter on the Otto bus, so
 * UserBusModel events reach updateUserDetails and change a row's follow state. Each bind passes
 * the holder its entity and the callback, and the holder reports button taps back through that
 * callback.
 */
package com.dorlato.yolo.ui.user.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dorlato.yolo.R;
import com.dorlato.yolo.application.Yolo;
import com.dorlato.yolo.coreadapter.AbstractRecycleViewAdapter;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.model.UserStatus;
import com.dorlato.yolo.model.ottbus.UserBusModel;
import com.dorlato.yolo.utils.StringUtils;
import com.squareup.otto.Subscribe;

import java.util.List;

public class FollowingAdapter extends AbstractRecycleViewAdapter<UserEntity, FollowingHolder> {
    /**
     * Nullable; clicks are dropped when it is absent.
     */
    FollowersAdapterInterFace followersAdapterInterFace;
    /**
     * Read without a null check on every bind, so newInstance must supply it.
     */
    UserEntity currantUser;
    public interface FollowersAdapterInterFace {
        void onClickUserProfile(UserEntity user);
        void onClickUpdateUserStatus(UserStatus user);
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRemoved() {

    }

    /**
     * The bare constructor sets neither field nor registers on the bus; this factory does all
     * three.
     */
    public static FollowingAdapter newInstance(List<UserEntity> userEntities, FollowersAdapterInterFace followersAdapterInterFace, UserEntity currantUser) {
        FollowingAdapter followersAdapter = new FollowingAdapter(userEntities);
        followersAdapter.followersAdapterInterFace = followersAdapterInterFace;
        followersAdapter.currantUser = currantUser;
        Yolo.getBus().register(followersAdapter);
        return followersAdapter;
    }

    public FollowingAdapter(List<UserEntity> list) {
        super(list);
    }

    @Override
    public FollowingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FollowingHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.following_row,parent, false));
    }

    @Override
    public void onBindViewHolder(FollowingHolder holder, int position) {
        // The holder keeps the very list object, so its button edits change the adapter's data
        // too.
        holder.userEntity = getList().get(position);
        holder.followersAdapterInterFace = followersAdapterInterFace;


        RequestOptions options = RequestOptions
                .bitmapTransform(new CircleCrop());

        Glide.with(holder.itemView.getContext())
                .load(holder.userEntity.getProfileImage())
                .apply(options)
                .into(holder.imageViewProfile);

        holder.textViewName.setText(holder.userEntity.getUserName());

        // Selection marks any state but follow; for example a following row binds selected.
        holder.buttonFollow.setSelected(!(holder.userEntity.getIsFollow().equalsIgnoreCase(UserStatus.Status.follow.toString())));
        holder.buttonFollow.setText(StringUtils.capitalize(holder.userEntity.getIsFollow()));
        holder.buttonFollow.setVisibility(((currantUser.getUserId().equalsIgnoreCase(holder.userEntity.getUserId())))?View.GONE:View.VISIBLE);

        // The tap handler reads the user from the tag rather than a captured variable, so it acts
        // on the row's current entity.
        holder.itemView.setTag(holder.userEntity);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(followersAdapterInterFace != null) {
                    followersAdapterInterFace.onClickUserProfile((UserEntity) v.getTag());
                }
            }
        });
        // Badge only for the value "1"; 0 removes a badge from an earlier binding.
        holder.textViewName.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,(holder.userEntity.getIsCelebrity().equalsIgnoreCase("1"))?R.drawable.verify:0,0);
    }

    @Subscribe
    public void updateUserDetails(UserBusModel userBusModel){

        // The first case-insensitive id match takes the event type's name and the loop stops; the
        // change shows when that row is next bound.
        for(UserEntity userEntity:getList()) {
            if(userEntity.getUserId().equalsIgnoreCase(userBusModel.getUserEntity().getUserId())) {
                userEntity.setIsFollow(userBusModel.getType().getName());
                break;
            }

        }
    }
}
