/*
 * Presenter behind a CommentView. It sends comment, like, save and delete requests to
 * PostRepository, loads comment lists and post details into the view, and opens other screens
 * through the inherited navigator. Each screen change builds a Bundle, usually holding an entity
 * turned into JSON by Gson under "post" or "user_details", and replaces the current fragment.
 * Repository Singles are subscribed without keeping the Disposable, so nothing here cancels them.
 * Results reach the view only from getCommentList and getPostDetails; postComment and deletePost
 * pass errors to the view, while likePost and savePost ignore both outcomes.
 */
package com.dorlato.yolo.ui.home.presenter;

import android.os.Bundle;

import com.dorlato.yolo.core.SubscribeWithView;
import com.dorlato.yolo.data.entity.CommentEntity;
import com.dorlato.yolo.data.entity.PostEntity;
import com.dorlato.yolo.data.entity.ResponseBody;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.data.repository.PostRepository;
import com.dorlato.yolo.model.CommentListing;
import com.dorlato.yolo.model.CreatePost;
import com.dorlato.yolo.model.DeletePostModel;
import com.dorlato.yolo.model.PostComment;
import com.dorlato.yolo.model.PostSatus;
import com.dorlato.yolo.ui.base.BasePresenter;
import com.dorlato.yolo.ui.home.view.CommentView;
import com.google.gson.Gson;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class CommentPresenter extends BasePresenter<CommentView> {

    @Inject
    PostRepository postRepository;

    @Inject
    public CommentPresenter() {
    }

    /**
     * The result does not reach the view; an error does.
     */
    public void postComment(PostComment comment) {
        postRepository.postComment(comment)
                .subscribe(new SingleObserver<ResponseBody>() {
                    // The Disposable is discarded, so the request keeps running even if the screen
                    // goes away.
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
        // The place goes in as a raw string, not as JSON like the entity bundles below.
        bundle.putString("place", place);
        navigator.openLocationPostListFragment()
                .setBundle(bundle)
                .replace(true);
    }

    public void getCommentList(CommentListing commentListing) {
        postRepository.getCommentListing(commentListing)
                .subscribe(new SubscribeWithView<ResponseBody<List<CommentEntity>>>(view) {
                    @Override
                    public void onSuccess(ResponseBody<List<CommentEntity>> listResponseBody) {
                        // The qualified name makes sure this is the presenter's view field.
                        CommentPresenter.this.view.updateCommentList(listResponseBody.data);
                    }
                });
    }

    public void openMyProfileFragment() {
        // Opens the user's own profile without a bundle, unlike openProfileFragment, which passes
        // the chosen user.
        navigator.openUserProfileFragment();
    }

    public void openProfileFragment(UserEntity userEntity) {
        Bundle bundle = new Bundle();
        // The target screen gets the user as a JSON string under "user_details" and has to rebuild
        // the entity from it.
        bundle.putString("user_details", new Gson().toJson(userEntity));
        navigator.openProfileFragment()
                .setBundle(bundle)
                .replace(true);
    }

    public void openCommentFragment(final PostEntity postEntity) {
        final Bundle bundle = new Bundle();
        bundle.putString("post", new Gson().toJson(postEntity));
        navigator.openCommentFragment()
                .setBundle(bundle)
                .replace(true);
    }

    public void likePost(String postId, String liked) {
        // The like state is flipped before sending: liked "1" (in any case) sends "0", and any
        // other value such as "0" or "" sends "1". A null liked throws NullPointerException before
        // the request starts.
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

                    }
                });

    }

    public void deletePost(PostEntity text) {
        // DeletePostModel is built from the whole entity, not just its id.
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

    public void getPostDetails(String postId) {
        CreatePost createPost = new CreatePost();
        // Only the post id is set on CreatePost; the request uses it as a lookup key.
        createPost.setPost_id(postId);
        postRepository.getPostDetails(createPost)
                .subscribe(new SubscribeWithView<ResponseBody<PostEntity>>(view) {
                    @Override
                    public void onSuccess(ResponseBody<PostEntity> postEntityResponseBody) {
                        CommentPresenter.this.view.updatePostDetails(postEntityResponseBody.data);
                    }
                });
    }

    public void savePost(PostEntity post) {
        // post.getIsSaved() is sent unchanged, not flipped as in likePost, so the caller sets the
        // wanted saved state on the entity first.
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

                    }
                });
    }


    public void openLikeListFragment(PostEntity post) {
        Bundle bundle = new Bundle();
        // Only the post id is passed here, not the whole post as JSON.
        bundle.putString("post_id", post.getPostId());
        navigator.openLikeList()
                .setBundle(bundle)
                .replace(true);
    }

    /**
     * The lifecycle hooks are empty, so pausing or destroying the screen stops no running request.
     */
    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }
}
