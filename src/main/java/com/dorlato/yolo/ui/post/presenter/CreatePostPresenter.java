/*
 * Runs post creation, post update and user search for tagging. createPost uploads the thumbnail
 * when one is set, then the media, writing each returned URL back into the CreatePost. Only then
 * does it create the post. updatePost sends the CreatePost unchanged. After either succeeds, the
 * presenter hides the loader, asks for sharing to the networks whose flags are set and opens the
 * home screen. getUserList sends search results to the view's updateUserList.
 */
package com.dorlato.yolo.ui.post.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.core.SubscribeWithView;
import com.dorlato.yolo.data.entity.PostEntity;
import com.dorlato.yolo.data.entity.ResponseBody;
import com.dorlato.yolo.data.entity.SearchEntity;
import com.dorlato.yolo.data.repository.PostRepository;
import com.dorlato.yolo.data.repository.UserRepository;
import com.dorlato.yolo.model.CreatePost;
import com.dorlato.yolo.model.SearchUser;
import com.dorlato.yolo.model.SocialPost;
import com.dorlato.yolo.model.TagUser;
import com.dorlato.yolo.ui.base.BasePresenter;
import com.dorlato.yolo.ui.post.view.CreatePostView;
import com.dorlato.yolo.utils.DebugLog;
import com.facebook.AccessToken;
import com.google.gson.Gson;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CreatePostPresenter extends BasePresenter<CreatePostView> {

    @Inject
    PostRepository postRepository;
    @Inject
    UserRepository userRepository;
    @Inject
    Session session;
    private Disposable disposable;
    /**
     * Read only in checkFoSocial after a successful create or update; both default to false, which
     * means no sharing.
     */
    boolean faceBook = false;
    boolean twitter = false;

    @Inject
    public CreatePostPresenter() {
    }

    public boolean isFaceBook() {
        return faceBook;
    }

    public void setFaceBook(boolean faceBook) {
        this.faceBook = faceBook;
    }

    public boolean isTwitter() {
        return twitter;
    }

    public void setTwitter(boolean twitter) {
        this.twitter = twitter;
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
        // Pausing asks the view to dispose all of its subscriptions.
        getView().disposedAll();
    }

    @Override
    public void destroy() {

    }


    public void openTagFragment(String url, List<TagUser> tagUsers) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        // The tag list travels as Gson JSON under "tag", next to the media url under "url".
        bundle.putString("tag", new Gson().toJson(tagUsers));
        navigator.openTagFragment().setBundle(bundle).replace(true);
    }

    public void createPost(CreatePost createPost) {
        getView().showLoader();
        // An empty or null thumbnail skips its upload, and the media upload starts straight away.
        if (!TextUtils.isEmpty(createPost.getMedia_thumb())) {
            postRepository.uploadThumbImage(createPost.getMedia_thumb()).subscribe(new SubscribeWithView<String>(getView()) {
                @Override
                public void onSuccess(String mediaUrl) {
                    DebugLog.e(":::::Thumb Url::::" + mediaUrl);
                    // The local thumbnail path is replaced by the uploaded URL before the media
                    // upload begins, so the order is thumbnail, then media, then create.
                    createPost.setMedia_thumb(mediaUrl);
                    proceedToPost(createPost);

                }
            });

        } else {
            proceedToPost(createPost);
        }

    }

    public void dispose() {
        // Does nothing when disposable is null, and the loader then stays as it is.
        if (disposable != null) {
            disposable.dispose();
            getView().hideLoader();
        }
    }

    @Override
    public void start() {
        super.start();
    }

    @Override
    public void stop() {
        // Stopping runs the same cleanup as dispose().
        dispose();
    }

    private void proceedToPost(CreatePost createPost) {
        postRepository.uploadImage(createPost.getMedia_name()).subscribe(new SubscribeWithView<String>(getView()) {
            @Override
            public void onSuccess(String mediaUrl) {
                DebugLog.e(":::::Media Url::::" + mediaUrl);
                // media_name holds the local path going in and the uploaded URL after this line.
                createPost.setMedia_name(mediaUrl);
                postRepository.createPost(createPost).subscribe(new SubscribeWithView<ResponseBody<PostEntity>>(getView()) {
                    @Override
                    public void onSuccess(ResponseBody<PostEntity> entity) {
                        getView().hideLoader();
                        // Sharing is started without waiting for it, so home opens whatever the
                        // share outcome.
                        checkFoSocial(entity.data);
                        navigator.openHomeFragment();
                    }
                });
            }
        });
    }

    private void checkFoSocial(PostEntity data) {

        // One Social entry per flag that is set. With both set, the list has two entries:
        // Facebook, then Twitter.
        SocialPost socialPost = new SocialPost();
        socialPost.setPostId(data.getPostId());
        List<SocialPost.Social> socials = new ArrayList<>();
        if (faceBook) {
            // Uses the token of the current Facebook login.
            socials.add(new SocialPost.Social().setFacebook(new SocialPost.Facebook(AccessToken.getCurrentAccessToken().getToken())));
        }

        if (twitter) {
            socials.add(new SocialPost.Social().setTwitter(new SocialPost.Twitter(session.getTwitterTocken(), session.getTwitterSecrate())));
        }

        socialPost.setSocial(socials);
        // sharePost is called only when at least one network was chosen, and its observer ignores
        // the outcome.
        if (socials.size() > 0) {
            postRepository.sharePost(socialPost).subscribe(new SingleObserver<ResponseBody>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onSuccess(ResponseBody entity) {
                }

                @Override
                public void onError(Throwable e) {

                }
            });
        }
    }

    public void getUserList(int page, String key) {
        // The page number goes as text, so page 3 becomes "3", and the search type is always
        // PEOPLE.
        userRepository.getSearchList(new SearchUser(page + "", SearchUser.TYPE.PEOPLE, key)).subscribe(new SubscribeWithView<ResponseBody<List<SearchEntity>>>(getView()) {
            @Override
            public void onSuccess(ResponseBody<List<SearchEntity>> entity) {
                getView().updateUserList(entity.data);
            }
        });
    }

    public void updatePost(CreatePost createPost) {
        getView().showLoader();
        // No uploads here; the CreatePost's media fields are sent as they are.
        postRepository.updatePost(createPost).subscribe(new SubscribeWithView<ResponseBody<PostEntity>>(getView()) {
            @Override
            public void onSuccess(ResponseBody<PostEntity> entity) {
                getView().hideLoader();
                checkFoSocial(entity.data);
                navigator.openHomeFragment();
            }
        });
    }
}
