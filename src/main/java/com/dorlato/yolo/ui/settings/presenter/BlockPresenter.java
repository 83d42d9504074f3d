/*
 * Backs the blocked-users screen. It loads the block list into the view, sends a user status
 * change, and opens the current user's profile or another user's profile. Data requests go through
 * the injected UserRepository, and screen changes go through the navigator inherited from
 * BasePresenter.
 */
package com.dorlato.yolo.ui.settings.presenter;

import android.os.Bundle;

import com.dorlato.yolo.core.SubscribeWithView;
import com.dorlato.yolo.data.entity.ResponseBody;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.data.repository.UserRepository;
import com.dorlato.yolo.model.BlockListingModel;
import com.dorlato.yolo.model.UserStatus;
import com.dorlato.yolo.ui.base.BasePresenter;
import com.dorlato.yolo.ui.settings.view.BlockView;
import com.google.gson.Gson;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class BlockPresenter extends BasePresenter<BlockView> {

    @Inject
    UserRepository userRepository;

    @Inject
    public BlockPresenter() {

    }

    /**
     * Passes response.data to the view without checking responseCode, so whatever data the server
     * returns is shown, a null list included.
     */
    public void getBlockUsers(BlockListingModel blockListingModel) {

        userRepository.blockList(blockListingModel).subscribe(new SubscribeWithView<ResponseBody<List<UserEntity>>>(view) {
            @Override
            public void onSuccess(ResponseBody<List<UserEntity>> response) {
                view.updateBlockUserList(response.data);
            }
        });
    }

    /**
     * Sends the status change. The empty callbacks drop the response and the Disposable; an
     * error is handed to the view the same way as for the block list.
     */
    public void updateUserStatus(UserStatus userStatus) {

        userRepository.updateUserStatus(userStatus).subscribe(new SingleObserver<ResponseBody<UserEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(ResponseBody<UserEntity> user) {

            }

            @Override
            public void onError(Throwable e) {
                view.onError(e);
            }
        });
    }


    /**
     * Opens the signed-in user's own profile, with no bundle.
     */
    public void openMyProfileFragment() {
        navigator.openUserProfileFragment();
    }

    /**
     * Serialises the whole UserEntity to JSON with Gson under the key "user_details". The profile
     * screen gets the user as that single string.
     */
    public void openProfileFragment(UserEntity user) {

        Bundle b = new Bundle();
        Gson gson = new Gson();

        b.putString("user_details", gson.toJson(user));
        navigator.openProfileFragment().setBundle(b).replace(true);
    }

    /**
     * All three lifecycle hooks are empty.
     */
    @Override
    public void destroy() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }
}
