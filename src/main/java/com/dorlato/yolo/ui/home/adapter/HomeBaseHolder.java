/*
 * Binds one post card in the home feed and turns taps on it into actions. Most handlers read the
 * postEntity field and forward it to homeAdapterInterface. The like, bookmark and comment-send
 * handlers also change the entity's counters and flags in place, so the card shows the change at
 * once. Subclasses implement bind to fill the views, and the handlers read postEntity, so it must
 * be set before any tap. A tap on the card waits 400 ms on handlerLike before toggling the comment
 * box, and a second tap within DOUBLE_PRESS_INTERVAL cancels that toggle and likes the post.
 * Counts and flags are strings holding numbers and "0"/"1".
 */
package com.dorlato.yolo.ui.home.adapter;

import android.animation.Animator;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorlato.yolo.R;
import com.dorlato.yolo.application.Yolo;
import com.dorlato.yolo.busmodel.UpdatePostBusModel;
import com.dorlato.yolo.data.entity.PostEntity;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.model.PostComment;
import com.dorlato.yolo.ui.base.BaseActivity;
import com.dorlato.yolo.ui.home.dialog.EditPostDialog;
import com.google.android.exoplayer2.ui.PlayerView;

import io.reactivex.annotations.Nullable;

public abstract class HomeBaseHolder extends RecyclerView.ViewHolder {
    /**
     * Window in milliseconds in which a second card tap counts as a double tap. It is longer than
     * the 400 ms toggle delay, so a second tap between 400 and 500 ms comes after the comment box
     * has already toggled and still likes the post.
     */
    private static final long DOUBLE_PRESS_INTERVAL = 500;
    /**
     * Null when the one-argument constructor is used; the comment, profile, edit-post and
     * send-comment handlers check for that.
     */
    HomeAdapter.HomeAdapterInterface homeAdapterInterface;
    @BindView(R.id.imageViewUser)
    @Nullable
    public AppCompatImageView imageViewUser;
    @BindView(R.id.imageViewUserIcon)
    @Nullable
    public AppCompatImageView imageViewUserIcon;
    @BindView(R.id.videoPlayer)
    @Nullable
    PlayerView videoPlayer;
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.textViewUserName)
    AppCompatTextView textViewUserName;
    @BindView(R.id.textViewCaption)
    AppCompatTextView textViewCaption;
    @BindView(R.id.imageViewLike)
    AppCompatImageView imageViewLike;
    @BindView(R.id.textViewLikeCounter)
    AppCompatTextView textViewLikeCounter;
    @BindView(R.id.textViewCommentCounter)
    AppCompatTextView textViewCommentCounter;
    @BindView(R.id.textViewShare)
    AppCompatTextView textViewShare;
    @BindView(R.id.textViewViewComments)
    AppCompatTextView textViewViewComments;
    @BindView(R.id.textViewTime)
    AppCompatTextView textViewTime;
    @BindView(R.id.textViewLocation)
    AppCompatTextView textViewLocation;
    @BindView(R.id.imageViewLikeFade)
    AppCompatImageView imageViewLikeFade;
    @BindView(R.id.frameCreatePost)
    FrameLayout frameCreatePost;
    @BindView(R.id.editTextComment)
    AppCompatEditText editTextComment;
    @BindView(R.id.imageViewBookmark)
    AppCompatImageView imageViewBookmark;
    @BindView(R.id.progressBarMini)
    ProgressBar progressBarMini;
    @BindString(R.string.just_now)
    String justnow;
    @BindView(R.id.imageViewPost)
    @Nullable
    AppCompatImageView imageViewPost;
    @BindView(R.id.framePost)
    FrameLayout framePost;
    /**
     * Post currently shown on the card; like, bookmark and comment-send change its counters and
     * flags in place.
     */
    PostEntity postEntity;
    /**
     * Compared case-insensitively with the post's user id in onClickEditPost; while it is null the
     * dialog's second argument is true.
     */
    UserEntity userEntity;
    /**
     * Time of the previous card tap in epoch milliseconds; it starts at 0, so the first tap is
     * never treated as a double tap.
     */
    long pressTime;
    /**
     * Takes the Looper of the thread that constructs the holder, so the delayed toggle runs on
     * that thread.
     */
    Handler handlerLike = new Handler();
    /**
     * Built once on the first card tap and reused, so removeCallbacks can cancel the exact
     * instance that was posted.
     */
    Runnable runnableLike;


    public HomeBaseHolder(View itemView) {
        super(itemView);
        // Fills the annotated fields and attaches the click handlers below; without it every view
        // field stays null.
        ButterKnife.bind(this, itemView);
    }

    public HomeBaseHolder(View itemView, HomeAdapter.HomeAdapterInterface homeAdapterInterface) {
        super(itemView);
        this.homeAdapterInterface = homeAdapterInterface;
        ButterKnife.bind(this, itemView);
    }

    /**
     * Implemented by subclasses to show a post's content in the card.
     */
    public abstract void bind(PostEntity postEntity);

    @OnClick({R.id.imageViewComment, R.id.textViewCommentCounter, R.id.textViewViewComments})
    public void onClickCommentView() {
        if (homeAdapterInterface != null) {
            homeAdapterInterface.onClickComments(postEntity);
        }

    }

    @OnClick({R.id.textViewUserName, R.id.imageViewUser})
    public void onClickProfile() {
        // Builds a minimal user from the post's author fields, using the post's thumbnail as the
        // profile image; this local hides the userEntity field.
        UserEntity userEntity = new UserEntity();
        userEntity.setUserId(postEntity.getUserId());
        userEntity.setProfileImage(postEntity.getUserProfileThumb());
        userEntity.setUserName(postEntity.getUserName());
        if (homeAdapterInterface != null) {
            homeAdapterInterface.onClickOpenProfile(userEntity);
        }
    }

    @OnClick(R.id.imageViewOption)
    public void onClickEditPost() {
        // The dialog is shown through the hosting activity's fragment manager, so itemView's
        // context must be a BaseActivity or the cast throws ClassCastException.
        EditPostDialog.newInstance(new EditPostDialog.EditPostDialogInterFace() {

                    @Override
                    public void onClickDelete() {
                        // Delete asks for confirmation first; back or an outside touch cannot
                        // dismiss the dialog, and only the positive button forwards the delete.
                        AlertDialog.Builder dialog = new AlertDialog.Builder(itemView.getContext());
                        dialog.setMessage(R.string.delete_post_alert)
                                .setTitle(R.string.delete_post_title)
                                .setCancelable(false)
                                .setPositiveButton(itemView.getContext().getString(R.string.yes), (dialog1, which) -> {
                                    if (homeAdapterInterface != null) {
                                        homeAdapterInterface.onClickDeletePost(postEntity);
                                    }

                                });

                        dialog.setNegativeButton(itemView.getContext().getString(R.string.no), (dialog12, which) -> dialog12.cancel());

                        AlertDialog alert = dialog.create();
                        alert.show();

                    }

                    @Override
                    public void onClickEdit() {
                        if (homeAdapterInterface != null) {
                            homeAdapterInterface.onClickEditPost(postEntity);
                        }
                    }

                    @Override
                    public void onClickReport() {
                        if (homeAdapterInterface != null) {
                            homeAdapterInterface.onClickReport(postEntity);
                        }
                    }
                }
                , !(userEntity != null && postEntity.getUserId().equalsIgnoreCase(userEntity.getUserId()))).show(((BaseActivity) itemView.getContext()).getSupportFragmentManager(), "Edit post");
    }

    @OnClick(R.id.imageViewSendComment)
    public void onClickSendComment() {
        // A whitespace-only comment is not empty and is still sent.
        if (editTextComment.getText().toString().isEmpty()) {
            return;
        }
        if (homeAdapterInterface != null) {
            // The text is read before the field is cleared below; swapping the order would send an
            // empty comment.
            homeAdapterInterface.onPostComment(new PostComment(postEntity.getPostId(), editTextComment.getText().toString()));
        }
        this.editTextComment.setText("");
        // The count is raised locally, e.g. "2" becomes "3"; a non-numeric count throws
        // NumberFormatException.
        postEntity.setCommentCount((Integer.parseInt(postEntity.getCommentCount()) + 1) + "");
        // R.string.comment is used only above 1, so counts of 0 and 1 take R.string.comment_.
        textViewCommentCounter.setText(postEntity.getCommentCount() + " " + Yolo.getContext().getString(Double.parseDouble(postEntity.getCommentCount()) > 1 ? R.string.comment : R.string.comment_));
        textViewViewComments.setText(R.string.view_all_comments);

    }

    @OnClick(R.id.imageViewLike)
    public void onClickLike(View view) {
        ((AppCompatImageView) view).setImageResource(postEntity.getIsLiked().equalsIgnoreCase("1") ? R.drawable.home_like : R.drawable.home_sel_like);
        // The icon above is chosen from the old state, and the interface also receives the old
        // flag before it is flipped. Trace: isLiked "0" and likeCount "5" give the selected icon,
        // the interface gets "0", the flag becomes "1", the count becomes 6, and the label uses
        // R.string.likes.
        homeAdapterInterface.onClickLike(postEntity.getPostId(), postEntity.getIsLiked());
        postEntity.setIsLiked(postEntity.getIsLiked().equalsIgnoreCase("1") ? "0" : "1");

        // Adds 1 when the post is now liked and subtracts 1 when it is unliked; the label below is
        // singular for any count of 1 or less, including 0.
        int likeCount = Integer.parseInt(postEntity.getLikeCount()) + (postEntity.getIsLiked().equalsIgnoreCase("1") ? 1 : -1);
        postEntity.setLikeCount(likeCount + "");
        textViewLikeCounter.setText(postEntity.getLikeCount() + " " + Yolo.getContext()
                .getString(Double.parseDouble(postEntity.getLikeCount()) > 1 ? R.string.likes : R.string.like));
    }

    @OnClick(R.id.imageViewBookmark)
    public void onCLickBookMark(View view) {
        // REMOVE_SAVE is posted while the flag still reads "1", before the flip; saving a post
        // sends no bus event, only the interface call.
        if (postEntity.getIsSaved().equalsIgnoreCase("1")) {
            Yolo.getBus().post(new UpdatePostBusModel(postEntity, UpdatePostBusModel.PostType.REMOVE_SAVE));
        }
        ((AppCompatImageView) view).setImageResource(postEntity.getIsSaved().equalsIgnoreCase("1") ? R.drawable.home_bookmark : R.drawable.home_sel_bookmark);
        postEntity.setIsSaved(postEntity.getIsSaved().equalsIgnoreCase("1") ? "0" : "1");
        // The interface gets the entity after the flip, so its isSaved already holds the new
        // state.
        homeAdapterInterface.onClickBookMark(postEntity);
    }

    @OnClick({R.id.imageViewShare, R.id.textViewShare})
    public void onClickShare(View view) {
        homeAdapterInterface.onClickShare(postEntity);

    }

    @OnClick(R.id.cardView)
    public void onDoubalTap(View view) {
        if (runnableLike == null) {
            runnableLike = new Runnable() {
                @Override
                public void run() {
                    if (frameCreatePost.getVisibility() == View.VISIBLE) {
                        frameCreatePost.setVisibility(View.GONE);
                    } else {
                        frameCreatePost.setVisibility(View.VISIBLE);
                    }

                }
            };
        }
        // Removing first keeps at most one toggle pending, so rapid taps never queue several.
        handlerLike.removeCallbacks(runnableLike);
        // toggle the comment box after 400 milliseconds unless a second tap turns this into a like
        handlerLike.postDelayed(runnableLike, 400);

        // Example: with taps at 0 and 300 ms, the second tap is within 500 ms, so the toggle just
        // posted is removed and the post is liked. With taps at 0 and 450 ms, the toggle already
        // ran at 400 ms, so the box has changed and the post is liked as well.
        if ((System.currentTimeMillis() - pressTime) <= DOUBLE_PRESS_INTERVAL) {
            handlerLike.removeCallbacks(runnableLike);
            // Likes only an unliked post, because onClickLike toggles and would otherwise unlike
            // it on a double tap.
            if (postEntity.getIsLiked().equalsIgnoreCase("0")) {
                onClickLike(imageViewLike);
            }
            // Fades the heart overlay to full opacity over 400 ms and snaps it back to transparent
            // when the animation ends; each double tap sets a new listener.
            imageViewLikeFade.animate().alpha(1)
                    .setDuration(400)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            imageViewLikeFade.setAlpha(0f);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    }).start();
        }
        // Also updated after a double tap, so a third tap within 500 ms of the second counts as
        // another double tap and replays the fade.
        pressTime = System.currentTimeMillis();
    }

    @OnClick(R.id.textViewLocation)
    public void onClickLocation(View view) {
        // Passes only the location value, not the whole post.
        homeAdapterInterface.onClickLocation(postEntity.getLocation());
    }

    @OnClick(R.id.textViewLikeCounter)
    public void onClickLikeList() {
        homeAdapterInterface.onClickLikeList(postEntity);
    }

}
