/*
 * Backs a list of users. getFollowList loads one through the user repository, and getLikeList
 * loads the likers of a post through the post repository. Both pass the list to the same view
 * method, so one screen draws either kind. Other methods send a status change for a user or open
 * profile screens through the navigator. Results reach the view asynchronously through the
 * inherited view field.
 */
package com.dorlato.yolo.ui.user.presenter;

import android.os.Bundle;

import com.dorlato.yolo.core.SubscribeWithView;
import com.dorlato.yolo.data.entity.ResponseBody;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.data.repository.PostRepository;
import com.dorlato.yolo.data.repository.UserRepository;
import com.dorlato.yolo.model.FollowList;
import com.dorlato.yolo.model.LikeList;
import com.dorlato.yolo.model.UserStatus;
import com.dorlato.yolo.ui.base.BasePresenter;
import com.dorlato.yolo.ui.user.view.FollowersView;
import com.google.gson.Gson;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class FollowersPresenter extends BasePresenter<FollowersView> {

    @Inject
    UserRepository userRepository;

    @Inject
    PostRepository postRepository;

    @Inject
    public FollowersPresenter() {
    }

    @Override
    public void destroy() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    public void getFollowList(FollowList followList) {
        userRepository.getFollowList(followList).subscribe(new SubscribeWithView<ResponseBody<List<UserEntity>>>(view) {
            @Override
            public void onSuccess(ResponseBody<List<UserEntity>> listResponseBody) {
                // Only the data part of the response is passed on; if it is null, the view
                // receives null.
                view.updateFollowList(listResponseBody.data);
            }
        });
    }

    public void updateUserStatus(UserStatus userStatus) {
        // The status update's result is neither shown nor passed to the view; a failure is.
        userRepository.updateUserStatus(userStatus).subscribe(new SingleObserver<ResponseBody<UserEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(ResponseBody<UserEntity> userEntityResponseBody) {

            }

            @Override
            public void onError(Throwable e) {
                view.onError(e);
            }
        });
    }

    public void openMyProfileFragment() {
        navigator.openUserProfileFragment();
    }

    public void openProfileFragment(UserEntity userEntity) {
        Bundle bundle = new Bundle();
        // The user goes in as a JSON string under "user_details", and the profile screen must read
        // that same key; UserProfilePresenter opens it the same way.
        bundle.putString("user_details", new Gson().toJson(userEntity));
        navigator.openProfileFragment().setBundle(bundle).replace(true);
    }

    public void getLikeList(LikeList likeList) {
        postRepository.getLikeList(likeList).subscribe(new SubscribeWithView<ResponseBody<List<UserEntity>>>(view) {
            @Override
            public void onSuccess(ResponseBody<List<UserEntity>> listResponseBody) {
                // Likers go to the same method as followers, so the view cannot tell from the call
                // alone which list it was given.
                view.updateFollowList(listResponseBody.data);
            }
        });
    }


}
