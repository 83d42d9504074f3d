/*
 * Drives a screen of posts filtered by tag. It loads post lists from the injected PostRepository
 * and hands each result to a callback that the caller passes in. It also sends like toggles and
 * comments, and opens the comment, profile, search, post and own-profile screens through the
 * navigator inherited from BasePresenter. To reach a new screen, the presenter serializes an
 * entity to JSON with Gson and stores it in a Bundle under a string key. Both navigator and
 * postRepository are set by injection after construction, so every method depends on injection
 * having run.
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
import com.dorlato.yolo.model.PostListByTag;
import com.dorlato.yolo.model.PostSatus;
import com.dorlato.yolo.ui.base.BasePresenter;
import com.dorlato.yolo.ui.post.view.HasTagView;
import com.google.gson.Gson;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class HasTagPresenter extends BasePresenter<HasTagView> {

    /**
     * Set by HasTagPresenter_MembersInjector.injectPostRepository after the constructor runs, so
     * it is null on an instance created with plain new.
     */
    @Inject
    PostRepository postRepository;

    /**
     * Left empty on purpose: HasTagPresenter_Factory calls it and then fills navigator and
     * postRepository.
     */
    @Inject
    public HasTagPresenter() {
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
     * The whole post is written as JSON under "post", the same key that openPostDetails uses, so a
     * receiving screen must parse a full PostEntity.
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
     * The user goes under "user_details" rather than "post", so profile screens read a different
     * key from the post screens.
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
     * Results go to the callback rather than to the view. The callback receives
     * listResponseBody.data unchanged, so a null or empty data list reaches it as is.
     */
    public void getPostList(PostList postList, final HasTagPresenter.PostListInterface postListInterface) {
        postRepository.getPostList(postList)
                .subscribe(new SubscribeWithView<ResponseBody<List<PostEntity>>>(view) {
                    @Override
                    public void onSuccess(ResponseBody<List<PostEntity>> listResponseBody) {
                        postListInterface.updatePostList(listResponseBody.data);
                    }
                });
    }

    /**
     * Sends the opposite of the current like state: liked "1" sends "0", and any other value, such
     * as "0", sends "1". liked must not be null. No result is passed back to the view, only an
     * error.
     */
    public void likePost(String post_id,String liked){
        // Example: liked "1" builds PostSatus(post_id, "0"), while liked "0" or "" builds
        // PostSatus(post_id, "1").
        PostSatus postSatus = new PostSatus(post_id,liked.equalsIgnoreCase("1")?"0":"1");
        // A plain SingleObserver is used here instead of SubscribeWithView, and only its onError
        // touches the view.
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
     * The screen implements this. getPostList and getPostListByTag each call it once per
     * successful response.
     */
    public interface PostListInterface {
        void updatePostList(List<PostEntity> postList);
    }

    /**
     * Unlike the other open methods, this one passes no Bundle and makes no replace call on the
     * result.
     */
    public void openMyProfileFragment() {
        navigator.openUserProfileFragment();
    }

    /**
     * Success does not reach the view, so the screen is not told when the comment was saved.
     * Failures are passed to the view through SubscribeWithView.
     */
    public void postComment(PostComment comment) {
        postRepository.postComment(comment)
                .subscribe(new SubscribeWithView<ResponseBody>(view) {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {

                    }
                });
    }

    /**
     * Queries the repository's getPostListByTag. The result is delivered to the callback
     * in the same way as getPostList.
     */
    public void getPostListByTag(PostListByTag postListBytag, final PostListInterface postListInterface) {
        postRepository.getPostListByTag(postListBytag)
                .subscribe(new SubscribeWithView<ResponseBody<List<PostEntity>>>(view) {
                    @Override
                    public void onSuccess(ResponseBody<List<PostEntity>> listResponseBody) {
                        postListInterface.updatePostList(listResponseBody.data);
                    }
                });
    }

    /**
     * Uses the same "post" key and JSON form as openCommentFragment, but targets the post screen.
     */
    public void openPostDetails(PostEntity postEntity) {
        Bundle b = new Bundle();
        Gson gson = new Gson();

        String keyToStoreBundle = "post";
        String json = gson.toJson(postEntity);
        b.putString(keyToStoreBundle, json);
        navigator.openPostFragment().setBundle(b).replace(true);
    }
}
