/*
 * Presenter behind a HomeView, with much the same code as CommentPresenter. It opens comment,
 * profile, search, location, report, edit, like-list and photo screens through the navigator, and
 * sends like, comment, delete and save requests to PostRepository. getPostList gives the loaded
 * list to a PostListInterface passed in by the caller, not to the view. Singles are subscribed
 * without keeping a Disposable, and the lifecycle hooks are empty. Unlike CommentPresenter, errors
 * from likePost and savePost do reach view.onError.
 */
package com.dorlato.yolo.ui.home.presenter;

import android.os.Bundle;

import com.dorlato.yolo.core.SubscribeWithView;
import com.dorlato.yolo.data.entity.PostEntity;
import com.dorlato.yolo.data.entity.ResponseBody;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.data.repository.PostRepository;
import com.dorlato.yolo.model.DeletePostModel;
import com.dorlato.yolo.model.PostComment;
import com.dorlato.yolo.model.PostList;
import com.dorlato.yolo.model.PostSatus;
import com.dorlato.yolo.ui.base.BasePresenter;
import com.dorlato.yolo.ui.home.view.HomeView;
import com.google.gson.Gson;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class HomePresenter extends BasePresenter<HomeView> {

    /**
     * Filled by field injection after construction, so request methods throw NullPointerException
     * if called before injection.
     */
    @Inject
    PostRepository
            postRepository;


    @Inject
    public HomePresenter() {
    }

    public void openCommentFragment(final PostEntity postEntity) {
        final Bundle bundle = new Bundle();
        // The comment screen reads the post back from the JSON string under "post".
        bundle.putString("post", new Gson().toJson(postEntity));
        navigator.openCommentFragment()
                .setBundle(bundle)
                .replace(true);
    }

    public void openProfileFragment(UserEntity userEntity) {
        Bundle bundle = new Bundle();
        bundle.putString("user_details", new Gson().toJson(userEntity));
        navigator.openProfileFragment()
                .setBundle(bundle)
                .replace(true);
    }

    public void openSearchFragment() {
        // No bundle is set, so the search screen opens with nothing passed in.
        navigator.openSearchFragment()
                .replace(true);
    }

    /**
     * The parameter called postEntity is the PostList request, not a post.
     */
    public void getPostList(PostList postEntity, final PostListInterface postListInterface) {
        postRepository.getPostList(postEntity)
                .subscribe(new SubscribeWithView<ResponseBody<List<PostEntity>>>(view) {
                    @Override
                    public void onSuccess(ResponseBody<List<PostEntity>> postEntityResponseBody) {
                        // The list goes to the callback supplied with this call, so each caller
                        // gets its own result; errors are handled by SubscribeWithView with the
                        // view.
                        postListInterface.updatePostList(postEntityResponseBody.data);
                    }

                });
    }

    public void likePost(String postId, String liked) {
        // Flips the like state: "1" (in any case) sends "0", and anything else sends "1"; a null
        // liked throws before the request.
        postRepository.upDateLike(new PostSatus(postId, liked.equalsIgnoreCase("1") ? "0" : "1"))
                .subscribe(new SingleObserver<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(ResponseBody listResponseBody) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Here a failed like reaches the view, while CommentPresenter's likePost
                        // drops it.
                        view.onError(e);
                    }
                });

    }

    public void openMyProfileFragment() {
        navigator.openUserProfileFragment();
    }

    /**
     * The result does not reach the view; an error does.
     */
    public void postComment(PostComment comment) {
        postRepository.postComment(comment)
                .subscribe(new SingleObserver<ResponseBody>() {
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

    public void openLocationScreen(String place) {
        Bundle bundle = new Bundle();
        bundle.putString("place", place);
        navigator.openLocationPostListFragment()
                .setBundle(bundle)
                .replace(true);
    }

    public void deletePost(PostEntity text) {
        // The whole entity goes into DeletePostModel; a success brings no view update.
        postRepository.deletePost(new DeletePostModel(text))
                .subscribe(new SingleObserver<ResponseBody>() {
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

    public void openReportScreen(PostEntity post) {
        Bundle bundle = new Bundle();
        bundle.putString("post", new Gson().toJson(post));
        navigator.openReportSubmitFragment()
                .setBundle(bundle)
                .replace(true);
    }

    public void openEditPost(PostEntity post) {
        Bundle bundle = new Bundle();
        bundle.putString("post", new Gson().toJson(post));
        navigator.openCreatePostFragment()
                .setBundle(bundle)
                .replace(true);
    }

    public void savePost(PostEntity post) {
        // The saved flag is sent as the entity holds it, with no flipping, so the caller sets it
        // first.
        postRepository.savePost(new PostSatus(post.getPostId(), post.getIsSaved()))
                .subscribe(new SingleObserver<ResponseBody>() {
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


    public void openLikeListFragment(PostEntity post) {
        Bundle bundle = new Bundle();
        // Only the id is passed, under "post_id".
        bundle.putString("post_id", post.getPostId());
        navigator.openLikeList()
                .setBundle(bundle)
                .replace(true);
    }

    public void openCreatePostFragment() {
        // Post creation starts at the all-photos screen, with no bundle.
        navigator.openAllPhotosFragment()
                .replace(true);
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }

    /**
     * Callback that receives the list from getPostList, so the list can go somewhere other than
     * the presenter's view.
     */
    public interface PostListInterface {
        void updatePostList(List<PostEntity> postEntityList);
    }
}
