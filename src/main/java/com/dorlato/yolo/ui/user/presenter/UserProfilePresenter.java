/*
 * Drives the user profile screen: it loads a user's details and post list, sends like, save,
 * comment, delete and block requests, and opens related screens through the navigator. Requests go
 * through the user and post repositories as RxJava Singles. Loads use SubscribeWithView bound to
 * the view, while write requests use bare observers that ignore success and send any failure to
 * view.onError. Screens that need an object get it in a Bundle, as a plain string or as Gson JSON,
 * under keys such as "post", "user", "user_details", "url", "place" and "post_id", and the opened
 * screen must read the same key.
 */
package com.dorlato.yolo.ui.user.presenter;

import android.os.Bundle;

import com.dorlato.yolo.core.SubscribeWithView;
import com.dorlato.yolo.data.entity.PostEntity;
import com.dorlato.yolo.data.entity.ResponseBody;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.data.repository.PostRepository;
import com.dorlato.yolo.data.repository.UserRepository;
import com.dorlato.yolo.model.DeletePostModel;
import com.dorlato.yolo.model.PostComment;
import com.dorlato.yolo.model.PostSatus;
import com.dorlato.yolo.model.UserPostList;
import com.dorlato.yolo.model.UserStatus;
import com.dorlato.yolo.ui.base.BasePresenter;
import com.dorlato.yolo.ui.home.presenter.HomePresenter;
import com.dorlato.yolo.ui.user.view.UserProfileView;
import com.google.gson.Gson;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class UserProfilePresenter extends BasePresenter<UserProfileView> {
    @Inject
    UserRepository userRepository;

    @Inject
    PostRepository postRepository;

    @Inject
    public UserProfilePresenter() {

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

    public void openSettingsFragment() {
        navigator.openSettingsFragment().replace(true);
    }

    /**
     * Passes only a link under "url", whereas openPostDetails passes the whole post as JSON under
     * "post"; both open the same post screen.
     */
    public void openPostFragment(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        navigator.openPostFragment().setBundle(bundle).replace(true);
    }


    public void postComment(PostComment postComment) {
        // The comment request's result is dropped. Only a failure reaches the view.
        postRepository.postComment(postComment).subscribe(new SingleObserver<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(ResponseBody responseBody) {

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
        bundle.putString("user_details", new Gson().toJson(userEntity));
        navigator.openProfileFragment().setBundle(bundle).replace(true);
    }

    public void openCommentFragment(PostEntity postEntity) {
        Bundle bundle = new Bundle();
        bundle.putString("post", new Gson().toJson(postEntity));
        navigator.openCommentFragment().setBundle(bundle).replace(true);

    }

    public void likePost(String postId, String isLiked) {
        // Flips the like state: "1" (in any case) sends "0", and every other value, such as "0" or
        // "", sends "1". A null isLiked throws NullPointerException before any request is made.
        postRepository.upDateLike(new PostSatus(postId, isLiked.equalsIgnoreCase("1") ? "0" : "1")).subscribe(new SingleObserver<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(ResponseBody responseBody) {

            }

            @Override
            public void onError(Throwable e) {
                view.onError(e);
            }
        });


    }

    public void getUserDetails(String userId) {
        userRepository.getUserDetails(userId).subscribe(new SubscribeWithView<ResponseBody<UserEntity>>(view) {
            @Override
            public void onSuccess(ResponseBody<UserEntity> userEntityResponseBody) {
                // UserProfileFragment drops this update when it is no longer attached.
                view.updateUserProfileDetails(userEntityResponseBody.data);
            }
        });
    }

    public void getUserPostList(UserPostList userPostList, HomePresenter.PostListInterface postListInterface) {
        postRepository.getUserPostList(userPostList).subscribe(new SubscribeWithView<ResponseBody<List<PostEntity>>>(view) {
            @Override
            public void onSuccess(ResponseBody<List<PostEntity>> listResponseBody) {
                // The post list goes to the callback passed in, not to the view.
                postListInterface.updatePostList(listResponseBody.data);
            }
        });
    }

    public void openLocationScreen(String place) {
        Bundle bundle = new Bundle();
        bundle.putString("place", place);
        // The place is passed as a plain string, not as JSON.
        navigator.openLocationPostListFragment().setBundle(bundle).replace(true);
    }

    public void openPostDetails(PostEntity postEntity) {
        Bundle bundle = new Bundle();
        bundle.putString("post", new Gson().toJson(postEntity));
        navigator.openPostFragment().setBundle(bundle).replace(true);
    }

    public void deletePost(PostEntity postEntity) {
        // The delete result is dropped, and only a failure reaches the view. This code does not
        // remove the post from any list shown in the view.
        postRepository.deletePost(new DeletePostModel(postEntity)).subscribe(new SingleObserver<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(ResponseBody responseBody) {

            }

            @Override
            public void onError(Throwable e) {
                view.onError(e);
            }
        });
    }

    public void openReportScreen(PostEntity postEntity) {
        Bundle bundle = new Bundle();
        bundle.putString("post", new Gson().toJson(postEntity));
        navigator.openReportSubmitFragment().setBundle(bundle).replace(true);
    }

    public void openEditPost(PostEntity postEntity) {
        Bundle bundle = new Bundle();
        bundle.putString("post", new Gson().toJson(postEntity));
        // Reuses the create-post screen, handing it the post to edit under "post".
        navigator.openCreatePostFragment().setBundle(bundle).replace(true);
    }

    public void savePost(PostEntity postEntity) {
        // Unlike likePost, this sends the saved flag exactly as the entity holds it, with no flip,
        // so the caller must set the wanted value first.
        postRepository.savePost(new PostSatus(postEntity.getPostId(), postEntity.getIsSaved())).subscribe(new SingleObserver<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(ResponseBody responseBody) {

            }

            @Override
            public void onError(Throwable e) {
                view.onError(e);
            }
        });
    }

    public void reportUser(UserEntity userEntity) {
        Bundle bundle = new Bundle();
        bundle.putString("user", new Gson().toJson(userEntity));
        // Opens the same report screen as openReportScreen; only the key differs: "user" here,
        // "post" there.
        navigator.openReportSubmitFragment().setBundle(bundle).replace(true);
    }

    public void blockUser(UserEntity userEntity) {
        // The block request's result is dropped. Only a failure reaches the view.
        userRepository.updateUserStatus(new UserStatus(userEntity.getUserId(), UserStatus.Status.block)).subscribe(new SingleObserver<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(ResponseBody responseBody) {

            }

            @Override
            public void onError(Throwable e) {
                view.onError(e);
            }
        });
    }

    public void openLikeListFragment(PostEntity postEntity) {
        Bundle bundle = new Bundle();
        // Passes only the post id, not the whole post that the other post screens receive.
        bundle.putString("post_id", postEntity.getPostId());
        navigator.openLikeList().setBundle(bundle).replace(true);
    }
}
