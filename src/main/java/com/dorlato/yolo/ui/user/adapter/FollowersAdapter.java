/*
 * Shows a list of UserEntity rows in a RecyclerView, each drawn by a FollowersHolder with a round
 * avatar, name, verify badge and follow-state button. newInstance stores the click callback and
 * the current user, then registers the adapter on the Otto bus so UserBusModel events reach
 * updateUserDetails and rewrite a row's follow state. Each bind hands the holder its entity and
 * the callback, and the holder reports button taps through it.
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

public class FollowersAdapter extends AbstractRecycleViewAdapter<UserEntity, FollowersHolder> {
    /**
     * May be null; every click path checks it and then does nothing.
     */
    FollowersAdapterInterFace followersAdapterInterFace;
    /**
     * Must be set before rows bind, as its id is read without a null check.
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
     * Use this over the bare constructor, which leaves both fields null and skips bus
     * registration.
     */
    public static FollowersAdapter newInstance(List<UserEntity> userEntities, FollowersAdapterInterFace followersAdapterInterFace, UserEntity currantUser) {
        FollowersAdapter followersAdapter = new FollowersAdapter(userEntities);
        followersAdapter.followersAdapterInterFace = followersAdapterInterFace;
        followersAdapter.currantUser = currantUser;
        Yolo.getBus().register(followersAdapter);
        return followersAdapter;
    }

    public FollowersAdapter(List<UserEntity> list) {
        super(list);
    }

    @Override
    public FollowersHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FollowersHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.followers_row,parent, false));
    }

    @Override
    public void onBindViewHolder(FollowersHolder holder, int position) {
        holder.userEntity = getList().get(position);
        holder.followersAdapterInterFace = followersAdapterInterFace;


        RequestOptions options = RequestOptions
                .bitmapTransform(new CircleCrop());

        Glide.with(holder.itemView.getContext())
                .load(holder.userEntity.getProfileImage())
                .apply(options)
                .into(holder.imageViewProfile);

        holder.textViewName.setText(holder.userEntity.getUserName());

        // Selected for any state other than follow, so following and unblock rows look alike;
        // isFollow must be non-null.
        holder.buttonFollow.setSelected(!(holder.userEntity.getIsFollow().equalsIgnoreCase(UserStatus.Status.follow.toString())));
        holder.buttonFollow.setText(StringUtils.capitalize(holder.userEntity.getIsFollow()));
        // Hides the button on the current user's own row; setting both branches resets a recycled
        // row.
        holder.buttonFollow.setVisibility(((currantUser.getUserId().equalsIgnoreCase(holder.userEntity.getUserId())))?View.GONE:View.VISIBLE);

        holder.itemView.setTag(holder.userEntity);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(followersAdapterInterFace != null) {
                    followersAdapterInterFace.onClickUserProfile((UserEntity) v.getTag());
                }
            }
        });
        // Only "1" shows the badge; passing 0 clears one left from a recycled row.
        holder.textViewName.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,(holder.userEntity.getIsCelebrity().equalsIgnoreCase("1"))?R.drawable.verify:0,0);
    }

    @Subscribe
    public void updateUserDetails(UserBusModel userBusModel){

        // Updates the first entry whose id matches ignoring case; no match or an empty list
        // changes nothing, and the row shows the new state when next bound.
        for(UserEntity userEntity:getList()) {
            if(userEntity.getUserId().equalsIgnoreCase(userBusModel.getUserEntity().getUserId())) {
                userEntity.setIsFollow(userBusModel.getType().getName());
                break;
            }

        }
    }
}
