/*
 * Backs the recent-activity screen. It loads the activity list into the view and, from list taps,
 * opens a user's profile or a post's details through the inherited navigator. The session decides
 * whether a tapped user id is the signed-in user's, so that user gets their own profile screen.
 */
package com.dorlato.yolo.ui.settings.presenter;

import android.os.Bundle;

import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.core.SubscribeWithView;
import com.dorlato.yolo.data.entity.RecentActivityEntity;
import com.dorlato.yolo.data.entity.ResponseBody;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.data.repository.PostRepository;
import com.dorlato.yolo.model.RecentActivityModel;
import com.dorlato.yolo.ui.base.BasePresenter;
import com.dorlato.yolo.ui.settings.view.RecentActivityView;
import com.google.gson.Gson;

import java.util.List;

import javax.inject.Inject;

public class RecentActivityPresenter extends BasePresenter<RecentActivityView> {

    @Inject
    Session session;

    @Inject
    PostRepository postRepository;

    @Inject
    public RecentActivityPresenter() {

    }

    /**
     * Hands response.data straight to the view, with no responseCode check.
     */
    public void getListOfRecentActivity(RecentActivityModel recentActivity) {

        postRepository.getListOfRecentActivity(recentActivity).subscribe(new SubscribeWithView<ResponseBody<List<RecentActivityEntity>>>(view) {
            @Override
            public void onSuccess(ResponseBody<List<RecentActivityEntity>> response) {
                view.setRecentActivityList(response.data);
            }
        });
    }


    /**
     * userId must not be null, because equalsIgnoreCase is called on it. A match with the session
     * id, ignoring case, opens the own-profile screen. Any other id builds a UserEntity carrying
     * only that id and passes it as JSON under "user_details".
     */
    public void openUserProfile(String userId) {

        if (userId.equalsIgnoreCase(session.getUserId())) {
            openMyProfileFragment();
        } else {
            UserEntity user = new UserEntity();
            user.setUserId(userId);

            Bundle b = new Bundle();
            Gson gson = new Gson();
            b.putString("user_details", gson.toJson(user));
            navigator.openProfileFragment().setBundle(b).replace(true);
        }
    }

    /**
     * The post id goes into the bundle as given, under "post_id".
     */
    public void openPostDetails(String postId) {

        Bundle b = new Bundle();
        b.putString("post_id", postId);
        navigator.openPostFragment().setBundle(b).replace(true);
    }

    public void openMyProfileFragment() {
        navigator.openUserProfileFragment();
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
