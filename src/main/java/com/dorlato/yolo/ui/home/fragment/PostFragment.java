/*
 * Shows one post in full: author, time, caption with tappable hashtags, like and comment counts,
 * bookmark state, and either an image or a looping video. A comment box sits at the bottom, and a
 * child fragment holds the comment list. bindData first renders any post passed in the arguments
 * as JSON, then asks the presenter for fresh details. The presenter's updatePostDetails call
 * replaces postEntity and renders the screen again. Click handlers act on the shared postEntity
 * and commentEntity fields, update the views at once and pass the change to the presenter. The
 * video player is built in setPostData, released in onPause and onStop, and rebuilt in onResume.
 */
package com.dorlato.yolo.ui.home.fragment;

import android.content.DialogInterface;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dorlato.yolo.R;
import com.dorlato.yolo.application.Yolo;
import com.dorlato.yolo.busmodel.UpdatePostBusModel;
import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.data.entity.CommentEntity;
import com.dorlato.yolo.data.entity.PostEntity;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.di.component.FragmentComponent;
import com.dorlato.yolo.model.PostComment;
import com.dorlato.yolo.ui.base.BaseFragment;
import com.dorlato.yolo.ui.home.dialog.EditPostDialog;
import com.dorlato.yolo.ui.home.presenter.CommentPresenter;
import com.dorlato.yolo.ui.home.view.CommentView;
import com.dorlato.yolo.utils.Formatter;
import com.dorlato.yolo.utils.URLSpanNoUnderline;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Util;
import com.google.gson.Gson;

import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * The fragment is its own CommentView, so presenter callbacks such as updatePostDetails,
 * updateCommentList and onClickReplay arrive here.
 */
public class PostFragment extends BaseFragment<CommentPresenter, CommentView> implements CommentView {
    @BindView(R.id.textViewUserName)
    AppCompatTextView textViewUserName;
    @BindView(R.id.textViewLocation)
    AppCompatTextView textViewLocation;
    @BindView(R.id.textViewCaption)
    AppCompatTextView textViewCaption;
    @BindView(R.id.textViewLikeCounter)
    AppCompatTextView textViewLikeCounter;
    @BindView(R.id.textViewCommentCounter)
    AppCompatTextView textViewCommentCounter;
    @BindView(R.id.textViewViewComments)
    AppCompatTextView textViewViewComments;
    @BindView(R.id.framePost)
    FrameLayout framePost;
    @Inject
    Session session;
    @BindView(R.id.imageViewPost)
    AppCompatImageView imageViewPost;
    private DataSource.Factory mediaDataSourceFactory;
    private SimpleExoPlayer player;
    private DefaultTrackSelector trackSelector;
    /**
     * Copied from the player when it is released and applied in initializePlayer before
     * play-when-ready is set to true after preparing.
     */
    private boolean shouldAutoPlay;
    private BandwidthMeter bandwidthMeter;

    /**
     * The post on screen. It stays null until the arguments or the presenter supply one, so most
     * click handlers return early while it is null.
     */
    PostEntity postEntity;

    @BindView(R.id.textViewTime)
    AppCompatTextView textViewTime;
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.imageViewUser)
    AppCompatImageView imageViewUser;
    @BindView(R.id.editTextMessage)
    AppCompatEditText editTextMessage;
    @BindView(R.id.textViewShare)
    AppCompatTextView textViewShare;
    @BindView(R.id.imageViewProfile)
    AppCompatImageView imageViewProfile;

    /**
     * Created once in setPostData and kept across later refreshes of the post data.
     */
    CommentFragmentChild commentFragmentChild;
    @BindView(R.id.videoPlayer)
    PlayerView simpleExoPlayerView;
    /**
     * The address the video player reads from, obtained from the app proxy for the post's media.
     * It is set only for video posts.
     */
    String proxyUrl;
    /**
     * Set once a video post has been rendered, so onResume knows to rebuild a player that onPause
     * or onStop released.
     */
    private boolean isStarted = false;
    CommentEntity commentEntity;
    private Timeline.Window window;

    @BindView(R.id.imageViewLike)
    AppCompatImageView imageViewLike;
    @BindView(R.id.imageViewBookmark)
    AppCompatImageView imageViewBookmark;

    @Override
    protected void inject(FragmentComponent component) {
        component.inject(this);
    }

    @OnClick(R.id.textViewLocation)
    public void onClickLocation(View v) {
        presenter.openLocationScreen(postEntity.getLocation());
    }

    @Override
    protected void bindData() {
        // Stays hidden until setPostData knows the media type, so an image post never shows an
        // empty player.
        simpleExoPlayerView.setVisibility(View.GONE);

        if (getArguments() != null) {
            // Decoding the JSON post lets the screen render before the details request returns.
            if (getArguments().containsKey("post"))
                postEntity = new Gson().fromJson(getArguments().getString("post"), PostEntity.class);
        }
        toolbar.setToolbarModeBack("", false);
        // Renders the argument post if there is one. setPostData does nothing while postEntity is
        // null.
        setPostData();
        if (getArguments() != null) {
            // A "post_id" argument takes precedence over the decoded post's own id when both are
            // present.
            if (getArguments().containsKey("post_id"))
                presenter.getPostDetails(getArguments().getString("post_id"));
            else
                presenter.getPostDetails(postEntity.getPostId());
        } else
            presenter.getPostDetails(postEntity.getPostId());

        editTextMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Drop the reply target once its "@name" prefix has been edited away
                if (!editTextMessage.getText().toString().isEmpty() && commentEntity != null) {
                    // Example: replying to "ann" gives "@ann hi". Editing that to "@an hi" means
                    // the text no longer contains "ann", so the box is cleared. Clearing the box
                    // calls this watcher again, but the empty check stops it there.
                    if (editTextMessage.getText().toString().startsWith("@") &&
                            !editTextMessage.getText().toString().contains(commentEntity.getUserName())) {
                        editTextMessage.setText("");
                        commentEntity = null;
                    }
                }
            }
        });

    }


    /**
     * Builds a minimal user from the post's author fields. It opens the own-profile screen when
     * the author id matches the session id, ignoring case, and the other user's profile otherwise.
     */
    @OnClick({R.id.textViewUserName, R.id.imageViewUser})
    public void onClickProfile() {
        if (postEntity == null)
            return;
        UserEntity userEntity = new UserEntity();
        userEntity.setUserId(postEntity.getUserId());
        userEntity.setProfileImage(postEntity.getUserProfileThumb());
        userEntity.setUserName(postEntity.getUserName());

        if (userEntity.getUserId().equalsIgnoreCase(session.getUserId()))
            presenter.openMyProfileFragment();
        else
            presenter.openProfileFragment(userEntity);
    }

    @Override
    protected int createLayout() {
        return R.layout.post_fragment;
    }

    @Override
    protected CommentView createView() {
        return this;
    }

    /**
     * Copies postEntity into every view. It runs at bind time and after each details refresh, and
     * returns early when the fragment is not attached or there is no post.
     */
    private void setPostData() {
        if (!isAdded())
            return;
        if (postEntity == null) {
            return;
        }
        // The null check stops repeated refreshes from attaching a second comment list. The child
        // keeps the post it was created with.
        if (commentFragmentChild == null) {
            commentFragmentChild = CommentFragmentChild.newInstance(presenter, postEntity);
            openChildFragment(commentFragmentChild);
        }
        Glide.with(getActivity())
                .load(postEntity.getUserProfileThumb())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imageViewUser);

        // Shows the signed-in user's picture from the session, not the post author's.
        Glide.with(getActivity())
                .load(session.getUser().getProfileImage())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imageViewProfile);

        textViewUserName.setText(postEntity.getUserName());

        // Flags arrive as strings. Only "1", in any case, adds the verify badge after the name.
        textViewUserName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, postEntity.getIsCelebrity().equalsIgnoreCase("1") ? R.drawable.verify : 0, 0);

        // A NumberFormatException while formatting the insert date is printed, and the time view
        // keeps its previous text.
        try {
            textViewTime.setText(Formatter.getPrettyTime(getContext(), Locale.getDefault(), "%s", getString(R.string.just_now), Formatter.convert(postEntity.getInsertdate()), "yyyy-MM-dd HH:mm:ss", false));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        imageViewBookmark.setImageResource(postEntity.getIsSaved().equalsIgnoreCase("1") ? R.drawable.home_sel_bookmark : R.drawable.home_bookmark);

        // An empty caption hides the view. The plain text set next is replaced below by the
        // version with linked hashtags.
        textViewCaption.setVisibility(postEntity.getCaption().isEmpty() ? View.GONE : View.VISIBLE);
        textViewCaption.setText(postEntity.getCaption());
        String html = "" + postEntity.getCaption();
        // Every "#" may start a tag, even right after a word character. Example: "nice#sun#sea"
        // matches "#sun" and "#sea". Tags are found and replaced in one pass over the html.
        final Pattern hashtagMatcher = Pattern.compile("#\\w*[a-zA-Z0-9]+\\w*", Pattern.MULTILINE);
        Matcher hashtagMatcherText = hashtagMatcher.matcher(html);
        // Each tag becomes <a href=#sun>#sun</a>. Rewritten text is never matched again.
        html = hashtagMatcherText.replaceAll("<a href=$0>$0</a>");
        setTextViewHTML(textViewCaption, html);

        // Counts are strings, parsed as doubles only to choose the word. For example, "2" picks
        // the likes string, while "1" and "0" both pick the like string.
        textViewLikeCounter.setText(postEntity.getLikeCount() + " " + Yolo.getContext().getString(Double.parseDouble(postEntity.getLikeCount()) > 1 ? R.string.likes : R.string.like));

        // The same rule applies to comments: a count above one uses the resource named comment,
        // and any other count uses comment_.
        textViewCommentCounter.setText(postEntity.getCommentCount() + " " + Yolo.getContext().getString(Double.parseDouble(postEntity.getCommentCount()) > 1 ? R.string.comment : R.string.comment_));
        textViewViewComments.setText(R.string.view_all_comments);

        imageViewLike.setImageResource(postEntity.getIsLiked().equalsIgnoreCase("1") ? R.drawable.home_sel_like : R.drawable.home_like);
        textViewLocation.setText(postEntity.getLocation());

        textViewLocation.setVisibility(postEntity.getLocation().isEmpty() ? View.GONE : View.VISIBLE);

        // A media type of "v", in any case, means video. Any other value is loaded as an image
        // with Glide.
        if (postEntity.getMediaType().equalsIgnoreCase("v")) {
            proxyUrl = Yolo.getProxy(getActivity()).getProxyUrl(postEntity.getPostMedia());

            bandwidthMeter = new DefaultBandwidthMeter();
            // The bandwidth meter also serves as the data source's transfer listener, so the
            // adaptive track selection built in initializePlayer sees the measured bandwidth.
            mediaDataSourceFactory = new DefaultDataSourceFactory(getActivity(), Util.getUserAgent(getActivity(), "mediaPlayerSample"), (TransferListener<? super DataSource>) bandwidthMeter);
            window = new Timeline.Window();

            // Releasing first means a refresh of the same video post replaces the earlier player
            // instead of running a second one beside it.
            releasePlayer();
            initializePlayer();
            imageViewPost.setVisibility(View.GONE);
            simpleExoPlayerView.setVisibility(View.VISIBLE);
            isStarted = true;
        } else {
            imageViewPost.setVisibility(View.VISIBLE);
            simpleExoPlayerView.setVisibility(View.GONE);
            Glide.with(getActivity())
                    .load(postEntity.getPostMedia())
                    .into(imageViewPost);
        }

    }

    /**
     * Replaces one URLSpan with a URLSpanNoUnderline over the same range and flags. A tap then
     * sends the span's href to presenter.openLocationScreen. For the hashtags built in
     * setPostData, the href is the tag itself, for example "#sun".
     */
    protected void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        URLSpanNoUnderline clickable = new URLSpanNoUnderline() {
            public void onClick(View view) {
                presenter.openLocationScreen(span.getURL());
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        // Removing the original span leaves a single clickable span on that range, so a tap
        // reaches the handler above.
        strBuilder.removeSpan(span);

    }

    /**
     * Newlines become <br/> before parsing because Html.fromHtml treats raw newlines as spaces.
     * Every resulting URLSpan is then rewired, and LinkMovementMethod makes the spans respond to
     * taps.
     */
    protected void setTextViewHTML(AppCompatTextView text, String html) {
        CharSequence sequence = Html.fromHtml(html.replace("\n", "<br/>"));
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for (URLSpan span : urls) {
            makeLinkClickable(strBuilder, span);
        }
        text.setText(strBuilder);
        text.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Blank or whitespace-only input is ignored. The comment goes to the presenter, with the
     * replied-to user's id when a reply target is set. A local copy, with a null id and the
     * session user's name and picture, is added to the child list at once. The box and the reply
     * target are then cleared so the next comment starts fresh.
     */
    @OnClick(R.id.imageViewSend)
    public void onClickSendComment() {
        if (postEntity == null)
            return;
        if (editTextMessage.getText().toString().trim().isEmpty())
            return;
        presenter.postComment(commentEntity == null ? new PostComment(postEntity.getPostId(), editTextMessage.getText().toString()) : new PostComment(postEntity.getPostId(), editTextMessage.getText().toString(), commentEntity.getUserId()));

        if (commentFragmentChild != null)
            commentFragmentChild.addComment(new CommentEntity(null, commentEntity == null ? "" : "" + commentEntity.getUserName(), editTextMessage.getText().toString(), postEntity.getPostId(), session.getUser().getProfileImage(), session.getUser().getUserName(), session.getUserId(), session.getUser().getIsCelebrity()));

        editTextMessage.setText("");
        commentEntity = null;
    }

    /**
     * Needs bandwidthMeter, mediaDataSourceFactory and proxyUrl, which setPostData sets for video
     * posts before the first call. The extractor source is wrapped in LoopingMediaSource, so the
     * video starts again when it ends. The player is then prepared, the controls are hidden and
     * playback starts.
     */
    private void initializePlayer() {
        simpleExoPlayerView.requestFocus();
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        player = ExoPlayerFactory.newSimpleInstance(getActivity(), trackSelector);
        simpleExoPlayerView.setPlayer(player);
        player.setPlayWhenReady(shouldAutoPlay);
        DefaultExtractorsFactory defaultExtractorsFactory = new DefaultExtractorsFactory();
        ExtractorMediaSource mediaSource = new ExtractorMediaSource(Uri.parse(proxyUrl), mediaDataSourceFactory, defaultExtractorsFactory, null, null);
        LoopingMediaSource loopingSource = new LoopingMediaSource(mediaSource);
        player.prepare(loopingSource);
        simpleExoPlayerView.hideController();
        player.setPlayWhenReady(true);
    }

    private void releasePlayer() {
        if (player != null) {
            // The play-when-ready flag is saved before release. Setting player to null is what
            // tells onResume to build a new player, and it makes a second call do nothing.
            shouldAutoPlay = player.getPlayWhenReady();
            player.release();
            player = null;
            trackSelector = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing on pause frees the player whenever the screen goes to the background. The
        // later call in onStop finds player null and returns.
        releasePlayer();
    }

    @Override
    public void onStop() {
        super.onStop();
        releasePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // isStarted limits the rebuild to video posts, because an image post never creates a
        // player.
        if ((isStarted) && (player == null)) {
            initializePlayer();
        } else if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public void showMessage(String message) {
        // Messages and comment lists are forwarded to the child fragment. Before the child exists,
        // they are dropped.
        if (commentFragmentChild != null)
            commentFragmentChild.showMessage(message);
    }

    @Override
    public void updateCommentList(List<CommentEntity> data) {
        if (commentFragmentChild != null)
            commentFragmentChild.setAdapter(data);
    }

    @Override
    public void onClickReplay(CommentEntity commentEntity) {
        // Only the first reply target is kept, so reply taps are ignored while one is set.
        // Example: tapping reply on "ann" with "hi" already typed gives "@ann hi" with the cursor
        // at the end.
        if (this.commentEntity == null) {
            editTextMessage.setText("@" + commentEntity.getUserName() + " " + editTextMessage.getText().toString());
            editTextMessage.setSelection(editTextMessage.getText().toString().length());
            this.commentEntity = commentEntity;
        }
    }

    @Override
    public void updatePostDetails(PostEntity postEntity) {
        // The fresh details replace the post on screen and are rendered again. The child list
        // keeps the post it was created with.
        this.postEntity = postEntity;
        setPostData();

    }

    @OnClick(R.id.imageViewOptions)
    public void onClickEditPost() {
        if (postEntity == null)
            return;

        // The last argument is true when the signed-in user is not the post's author, compared
        // ignoring case.
        EditPostDialog.newInstance(new EditPostDialog.EditPostDialogInterFace() {
            @Override
            public void onClickDelete() {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(R.string.delete_post_alert)
                        .setTitle(R.string.delete_post_title)
                        .setCancelable(false)
                        .setPositiveButton(getString(R.string.yes),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        presenter.deletePost(postEntity);
                                        // The screen closes through the back action right after
                                        // the delete request, without waiting for a result.
                                        getActivity().onBackPressed();
                                    }
                                })
                        .setNegativeButton(getString(R.string.no),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });
                AlertDialog alert = builder.create();
                alert.show();
            }

            @Override
            public void onClickEdit() {
                presenter.openEditPost(postEntity);
            }

            @Override
            public void onClickReport() {
                presenter.openReportScreen(postEntity);
            }
        }, !session.getUserId().equalsIgnoreCase(postEntity.getUserId())).show(getFragmentManager(), "Edit post");

    }

    /**
     * Updates the view before the request. The icon flips first, the presenter gets the state from
     * before the tap, and then the flag and count flip locally. Example: isLiked "0" with count
     * "4" sends "0" and stores "1" and "5". A second tap sends "1" and stores "0" and "4".
     */
    @OnClick(R.id.imageViewLike)
    public void onClickLike(View v) {
        if (postEntity == null)
            return;

        ((AppCompatImageView) v).setImageResource(postEntity.getIsLiked().equalsIgnoreCase("1") ? R.drawable.home_like : R.drawable.home_sel_like);

        presenter.likePost(postEntity.getPostId(), postEntity.getIsLiked());
        postEntity.setIsLiked(postEntity.getIsLiked().equalsIgnoreCase("1") ? "0" : "1");

        int count = Integer.parseInt(postEntity.getLikeCount());
        postEntity.setLikeCount((count += (postEntity.getIsLiked().equalsIgnoreCase("1") ? +1 : -1)) + "");

        textViewLikeCounter.setText(postEntity.getLikeCount() + " " + Yolo.getContext().getString(Double.parseDouble(postEntity.getLikeCount()) > 1 ? R.string.likes : R.string.like));
    }

    @OnClick({R.id.textViewShare, R.id.imageViewShare})
    public void onClickShare(View v) {
        if (postEntity == null)
            return;

        sharePost(postEntity);
    }

    @OnClick({R.id.textViewViewComments, R.id.textViewAddComment, R.id.imageViewComment})
    public void onClickCommentView() {
        if (postEntity == null)
            return;

        // The comment counter and the add and icon views all open the full comment screen for this
        // post.
        presenter.openCommentFragment(postEntity);
    }

    @OnClick({R.id.imageViewBookmark})
    public void onCLickBookMark(View v) {
        if (postEntity == null)
            return;
        // Only unsaving posts an UpdatePostBusModel of type REMOVE_SAVE on the app bus; saving
        // posts nothing.
        if (postEntity.getIsSaved().equalsIgnoreCase("1"))
            Yolo.getBus().post(new UpdatePostBusModel(postEntity, UpdatePostBusModel.PostType.REMOVE_SAVE));
        ((AppCompatImageView) v).setImageResource(postEntity.getIsSaved().equalsIgnoreCase("1") ? R.drawable.home_bookmark : R.drawable.home_sel_bookmark);
        // The flag flips before savePost, so the presenter receives the new saved state.
        postEntity.setIsSaved(postEntity.getIsSaved().equalsIgnoreCase("1") ? "0" : "1");
        presenter.savePost(postEntity);
    }


    @OnClick(R.id.textViewLikeCounter)
    public void onClickLikeList() {
        presenter.openLikeListFragment(postEntity);
    }
}
