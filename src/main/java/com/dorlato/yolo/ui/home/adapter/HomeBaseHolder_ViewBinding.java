/*
 * Connects HomeBaseHolder to its item layout. The constructor looks up each view by id, casts it
 * into the holder's field and attaches click listeners that call the holder's handler methods, and
 * unbind undoes both steps. Several views share a handler: the user image and name open the
 * profile, three views open comments and two views share. unbind may run once; a second call
 * throws IllegalStateException.
 */
package com.dorlato.yolo.ui.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorlato.yolo.R;
import com.google.android.exoplayer2.ui.PlayerView;

public class HomeBaseHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private HomeBaseHolder target;

  /**
   * Keeps each view that has a listener so unbind can remove it. Four of them (the comment,
   * option, send-comment and share icons) have no holder field.
   */
  private View imageViewUserClick;
  private View cardViewClick;
  private View textViewUserNameClick;
  private View imageViewLikeClick;
  private View textViewLikeCounterClick;
  private View textViewCommentCounterClick;
  private View textViewShareClick;
  private View textViewViewCommentsClick;
  private View textViewLocationClick;
  private View imageViewBookmarkClick;
  private View imageViewCommentClick;
  private View imageViewOptionClick;
  private View imageViewSendCommentClick;
  private View imageViewShareClick;

  /**
   * Must run on the UI thread; source is the item's root view, and every lookup searches within
   * it.
   */
  @UiThread
  public HomeBaseHolder_ViewBinding(final HomeBaseHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this description if the id is missing,
    // so every view looked up this way must exist in each layout used with the holder.
    view = Utils.findRequiredView(source, R.id.imageViewUser, "method 'onClickProfile'");
    target.imageViewUser = Utils.castView(view, R.id.imageViewUser, "field 'imageViewUser'", AppCompatImageView.class);
    imageViewUserClick = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has run
    // the re-enable queued by the current one, so two clicks in the same frame count as one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProfile();
      }
    });
    // Optional lookups leave the field null when the layout lacks the id, instead of throwing.
    target.imageViewUserIcon = Utils.findOptionalViewAsType(source, R.id.imageViewUserIcon, "field 'imageViewUserIcon'", AppCompatImageView.class);
    target.videoPlayer = Utils.findOptionalViewAsType(source, R.id.videoPlayer, "field 'videoPlayer'", PlayerView.class);
    target.imageViewPost = Utils.findOptionalViewAsType(source, R.id.imageViewPost, "field 'imageViewPost'", AppCompatImageView.class);
    // The whole card takes clicks, and its handler decides between a single tap and a double tap.
    view = Utils.findRequiredView(source, R.id.cardView, "field 'cardView' and method 'onDoubalTap'");
    target.cardView = Utils.castView(view, R.id.cardView, "field 'cardView'", CardView.class);
    cardViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoubalTap(p0);
      }
    });
    target.framePost = Utils.findRequiredViewAsType(source, R.id.framePost, "field 'framePost'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.textViewUserName, "field 'textViewUserName' and method 'onClickProfile'");
    target.textViewUserName = Utils.castView(view, R.id.textViewUserName, "field 'textViewUserName'", AppCompatTextView.class);
    textViewUserNameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProfile();
      }
    });
    target.textViewCaption = Utils.findRequiredViewAsType(source, R.id.textViewCaption, "field 'textViewCaption'", AppCompatTextView.class);
    // The clicked view is passed on, and onClickLike casts it to AppCompatImageView, which holds
    // because it is this image view. A double tap on the card calls onClickLike through the field,
    // not through this listener.
    view = Utils.findRequiredView(source, R.id.imageViewLike, "field 'imageViewLike' and method 'onClickLike'");
    target.imageViewLike = Utils.castView(view, R.id.imageViewLike, "field 'imageViewLike'", AppCompatImageView.class);
    imageViewLikeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLike(p0);
      }
    });
    // Tapping the like count opens the like list rather than toggling the like.
    view = Utils.findRequiredView(source, R.id.textViewLikeCounter, "field 'textViewLikeCounter' and method 'onClickLikeList'");
    target.textViewLikeCounter = Utils.castView(view, R.id.textViewLikeCounter, "field 'textViewLikeCounter'", AppCompatTextView.class);
    textViewLikeCounterClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLikeList();
      }
    });
    // Same handler as textViewViewComments and imageViewComment below.
    view = Utils.findRequiredView(source, R.id.textViewCommentCounter, "field 'textViewCommentCounter' and method 'onClickCommentView'");
    target.textViewCommentCounter = Utils.castView(view, R.id.textViewCommentCounter, "field 'textViewCommentCounter'", AppCompatTextView.class);
    textViewCommentCounterClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCommentView();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewShare, "field 'textViewShare' and method 'onClickShare'");
    target.textViewShare = Utils.castView(view, R.id.textViewShare, "field 'textViewShare'", AppCompatTextView.class);
    textViewShareClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShare(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewViewComments, "field 'textViewViewComments' and method 'onClickCommentView'");
    target.textViewViewComments = Utils.castView(view, R.id.textViewViewComments, "field 'textViewViewComments'", AppCompatTextView.class);
    textViewViewCommentsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCommentView();
      }
    });
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.textViewTime, "field 'textViewTime'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.textViewLocation, "field 'textViewLocation' and method 'onClickLocation'");
    target.textViewLocation = Utils.castView(view, R.id.textViewLocation, "field 'textViewLocation'", AppCompatTextView.class);
    textViewLocationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLocation(p0);
      }
    });
    // Only looked up, with no listener; the double-tap handler animates its alpha.
    target.imageViewLikeFade = Utils.findRequiredViewAsType(source, R.id.imageViewLikeFade, "field 'imageViewLikeFade'", AppCompatImageView.class);
    target.frameCreatePost = Utils.findRequiredViewAsType(source, R.id.frameCreatePost, "field 'frameCreatePost'", FrameLayout.class);
    target.editTextComment = Utils.findRequiredViewAsType(source, R.id.editTextComment, "field 'editTextComment'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.imageViewBookmark, "field 'imageViewBookmark' and method 'onCLickBookMark'");
    target.imageViewBookmark = Utils.castView(view, R.id.imageViewBookmark, "field 'imageViewBookmark'", AppCompatImageView.class);
    imageViewBookmarkClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLickBookMark(p0);
      }
    });
    target.progressBarMini = Utils.findRequiredViewAsType(source, R.id.progressBarMini, "field 'progressBarMini'", ProgressBar.class);
    // Looked up only for its click; no holder field receives it.
    view = Utils.findRequiredView(source, R.id.imageViewComment, "method 'onClickCommentView'");
    imageViewCommentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCommentView();
      }
    });
    // Options icon; the dialog it opens needs the view's context to be a BaseActivity.
    view = Utils.findRequiredView(source, R.id.imageViewOption, "method 'onClickEditPost'");
    imageViewOptionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEditPost();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewSendComment, "method 'onClickSendComment'");
    imageViewSendCommentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSendComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewShare, "method 'onClickShare'");
    imageViewShareClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShare(p0);
      }
    });
    // Resolved from resources once during binding; unbind leaves this string in place because it
    // holds no view.
    target.justnow = source.getContext().getResources().getString(R.string.just_now);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeBaseHolder target = this.target;
    // Checked before anything is cleared, and target is nulled right after, so a second call
    // throws before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, the holder's handlers would see null views if they were called
    // afterwards.
    target.imageViewUser = null;
    target.imageViewUserIcon = null;
    target.videoPlayer = null;
    target.imageViewPost = null;
    target.cardView = null;
    target.framePost = null;
    target.textViewUserName = null;
    target.textViewCaption = null;
    target.imageViewLike = null;
    target.textViewLikeCounter = null;
    target.textViewCommentCounter = null;
    target.textViewShare = null;
    target.textViewViewComments = null;
    target.textViewTime = null;
    target.textViewLocation = null;
    target.imageViewLikeFade = null;
    target.frameCreatePost = null;
    target.editTextComment = null;
    target.imageViewBookmark = null;
    target.progressBarMini = null;

    // Removing each listener drops the link from the view back to the holder, and then the
    // reference itself is dropped.
    imageViewUserClick.setOnClickListener(null);
    imageViewUserClick = null;
    cardViewClick.setOnClickListener(null);
    cardViewClick = null;
    textViewUserNameClick.setOnClickListener(null);
    textViewUserNameClick = null;
    imageViewLikeClick.setOnClickListener(null);
    imageViewLikeClick = null;
    textViewLikeCounterClick.setOnClickListener(null);
    textViewLikeCounterClick = null;
    textViewCommentCounterClick.setOnClickListener(null);
    textViewCommentCounterClick = null;
    textViewShareClick.setOnClickListener(null);
    textViewShareClick = null;
    textViewViewCommentsClick.setOnClickListener(null);
    textViewViewCommentsClick = null;
    textViewLocationClick.setOnClickListener(null);
    textViewLocationClick = null;
    imageViewBookmarkClick.setOnClickListener(null);
    imageViewBookmarkClick = null;
    imageViewCommentClick.setOnClickListener(null);
    imageViewCommentClick = null;
    imageViewOptionClick.setOnClickListener(null);
    imageViewOptionClick = null;
    imageViewSendCommentClick.setOnClickListener(null);
    imageViewSendCommentClick = null;
    imageViewShareClick.setOnClickListener(null);
    imageViewShareClick = null;
  }
}
