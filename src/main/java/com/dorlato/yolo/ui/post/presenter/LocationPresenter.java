/*
 * Drives a screen of posts filtered by location, in the same shape as the tag presenter. Post
 * lists come from the injected PostRepository and go to a callback that the caller supplies. Like
 * toggles and comments are sent through the repository, and navigation Bundles carry an entity
 * serialized to JSON with Gson. The navigator and postRepository arrive by injection after
 * construction, so every method depends on injection having happened first.
 */
package com.dorlato.yolo.ui.post.presenter;

import android.os.Bundle;

import com.dorlato.yolo.core.SubscribeWithView;
import com.dorlato.yolo.data.entity.PostEntity;
import com.dorlato.yolo.data.entity.ResponseBody;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.data.repository.PostRepository;
import com.dorlato.yolo.model.PostComment;
import com.dorlato.yolo.model.PostList;
import com.dorlato.yolo.model.PostListByLocation;
import com.dorlato.yolo.model.PostSatus;
import com.dorlato.yolo.ui.base.BasePresenter;
import com.dorlato.yolo.ui.post.view.LocationView;
import com.google.gson.Gson;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class LocationPresenter extends BasePresenter<LocationView> {

    /**
     * Assigned by LocationPresenter_MembersInjector after construction, so it is null on a
     * presenter created with plain new.
     */
    @Inject
    PostRepository postRepository;

    /**
     * Left empty on purpose: LocationPresenter_Factory creates the instance and injects its fields
     * afterwards.
     */
    @Inject
    public LocationPresenter() {
        //Constructor
    }

    @Override
    public void resume() {
        //Resume
    }

    @Override
    public void pause() {
        //Pause
    }

    @Override
    public void destroy() {
        //Destroy
    }

    /**
     * The post goes in whole as JSON under "post", matching the key used by openPostDetails.
     */
    public void openCommentFragment(PostEntity tag) {
        Bundle b = new Bundle();
        Gson gson = new Gson();
        String keyToStoreBundle = "post";
        String json = gson.toJson(tag);
        b.putString(keyToStoreBundle, json);
        navigator.openCommentFragment().setBundle(b).replace(true);
    }

    /**
     * Profile screens get the user as JSON under "user_details", a different key from the post
     * screens.
     */
    public void openProfileFragment(UserEntity userEntity) {
        Bundle b = new Bundle();
        Gson gson = new Gson();
        String keyToStoreBundle = "user_details";
        String json = gson.toJson(userEntity);
        b.putString(keyToStoreBundle, json);
        navigator.openProfileFragment().setBundle(b).replace(true);
    }

    public void openSearchFragment() {
        navigator.openSearchFragment().replace(true);
    }

    /**
     * The callback receives listResponseBody.data unchanged, including a null or empty list. The
     * view itself gets no result.
     */
    public void getPostList(PostList postList, final LocationPresenter.PostListInterface postListInterface) {
        postRepository.getPostList(postList)
                .subscribe(new SubscribeWithView<ResponseBody<List<PostEntity>>>(view) {
                    @Override
                    public void onSuccess(ResponseBody<List<PostEntity>> listResponseBody) {
                        postListInterface.updatePostList(listResponseBody.data);
                    }
                });
    }

    /**
     * Works like getPostList but queries by location. Results reach the same PostListInterface
     * callback.
     */
    public void getPostListByLocation(PostListByLocation location, final PostListInterface postListInterface) {
        postRepository.getPostListByLocation(location)
                .subscribe(new SubscribeWithView<ResponseBody<List<PostEntity>>>(view) {
                    @Override
                    public void onSuccess(ResponseBody<List<PostEntity>> listResponseBody) {
                        postListInterface.updatePostList(listResponseBody.data);
                    }
                });
    }

    public void openPostDetails(PostEntity postEntity) {
        Bundle b = new Bundle();
        Gson gson = new Gson();

        String keyToStoreBundle = "post";
        String json = gson.toJson(postEntity);
        b.putString(keyToStoreBundle, json);
        navigator.openPostFragment().setBundle(b).replace(true);
    }

    /**
     * Sends the flipped like state: liked "1" sends "0", and any other value sends "1". A null
     * liked throws. The view gets no result, only an error, so it must show the new state itself.
     */
    public void likePost(String post_id,String liked){
        // Example: liked "1" becomes "0" in the request, while liked "0" or any other string
        // becomes "1".
        PostSatus postSatus = new PostSatus(post_id,liked.equalsIgnoreCase("1")?"0":"1");
        // Uses a bare SingleObserver, so success and subscription are ignored and only errors
        // reach the view.
        postRepository.upDateLike(postSatus).subscribe(new SingleObserver<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(ResponseBody value) {

            }

            @Override
            public void onError(Throwable e) {
                view.onError(e);
            }
        });
    }

    /**
     * The screen implements this. Each successful list request calls it exactly once.
     */
    public interface PostListInterface {
        void updatePostList(List<PostEntity> postList);
    }

    /**
     * No Bundle is built and no replace call is made, unlike the other open methods.
     */
    public void openMyProfileFragment() {
        navigator.openUserProfileFragment();
    }

    /**
     * Failures go through the view like the other requests; nothing is reported back on success,
     * so the caller cannot tell when the comment was stored.
     */
    public void postComment(PostComment comment) {
        postRepository.postComment(comment)
                .subscribe(new SubscribeWithView<ResponseBody>(view) {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {

                    }
                });
    }

}
