/*
 * Connects a PostFragment to the views in its inflated layout and routes their taps to the
 * fragment's handlers. The constructor looks up each required view by id and stores the typed view
 * in a fragment field. For each clickable view it also keeps the raw view in a private field, so
 * that unbind can detach the listener later. unbind undoes all of this once: it nulls the
 * fragment's view fields, removes every click listener and drops its own references. A second call
 * to unbind throws.
 */
package com.dorlato.yolo.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorlato.yolo.R;
import com.google.android.exoplayer2.ui.PlayerView;

public class PostFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is what marks the binding as
   * already cleared.
   */
  private PostFragment target;

  /**
   * These raw views are kept only so unbind can remove their click listeners. The first nine also
   * back a typed fragment field that points at the same object; the last four have no fragment
   * field.
   */
  private View imageViewUserView;

  private View textViewUserNameView;

  private View imageViewLikeView;

  private View textViewLikeCounterView;

  private View textViewCommentCounterView;

  private View textViewShareView;

  private View textViewViewCommentsView;

  private View imageViewBookmarkView;

  private View textViewLocationView;

  private View imageViewSendView;

  private View imageViewOptionView;

  private View imageViewShareView;

  private View imageViewCommentView;

  /**
   * Must run on the main thread, with source as the root of the fragment's layout. If an id is
   * missing, or a view has the wrong class, the Utils lookups throw IllegalStateException, and the
   * quoted description naming the field and method goes into the message.
   */
  @UiThread
  public PostFragment_ViewBinding(final PostFragment target, View source) {
    this.target = target;

    View view;
    // A clickable view is found once as a plain View and then cast for the fragment field, so the
    // same object serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.imageViewUser, "field 'imageViewUser' and method 'onClickProfile'");
    target.imageViewUser = Utils.castView(view, R.id.imageViewUser, "field 'imageViewUser'", AppCompatImageView.class);
    imageViewUserView = view;
    // DebouncingOnClickListener ignores repeat taps that arrive before it re-enables itself with a
    // posted runnable, so a quick double tap calls the handler once. Both the avatar and the user
    // name open the profile.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProfile();
      }
    });
    // Views that need only a field, with no click handler, are looked up and cast in one call.
    target.imageViewProfile = Utils.findRequiredViewAsType(source, R.id.imageViewProfile, "field 'imageViewProfile'", AppCompatImageView.class);
    target.imageViewPost = Utils.findRequiredViewAsType(source, R.id.imageViewPost, "field 'imageViewPost'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.textViewUserName, "field 'textViewUserName' and method 'onClickProfile'");
    target.textViewUserName = Utils.castView(view, R.id.textViewUserName, "field 'textViewUserName'", AppCompatTextView.class);
    textViewUserNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProfile();
      }
    });
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.textViewTime, "field 'textViewTime'", AppCompatTextView.class);
    target.textViewCaption = Utils.findRequiredViewAsType(source, R.id.textViewCaption, "field 'textViewCaption'", AppCompatTextView.class);
    target.simpleExoPlayerView = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field 'simpleExoPlayerView'", PlayerView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.framePost = Utils.findRequiredViewAsType(source, R.id.framePost, "field 'framePost'", FrameLayout.class);
    // Like, share, bookmark and location handlers receive the tapped view; the other handlers take
    // no argument.
    view = Utils.findRequiredView(source, R.id.imageViewLike, "field 'imageViewLike' and method 'onClickLike'");
    target.imageViewLike = Utils.castView(view, R.id.imageViewLike, "field 'imageViewLike'", AppCompatImageView.class);
    imageViewLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLike(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewLikeCounter, "field 'textViewLikeCounter' and method 'onClickLikeList'");
    target.textViewLikeCounter = Utils.castView(view, R.id.textViewLikeCounter, "field 'textViewLikeCounter'", AppCompatTextView.class);
    textViewLikeCounterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLikeList();
      }
    });
    // textViewCommentCounter, textViewViewComments and imageViewComment all route to
    // onClickCommentView.
    view = Utils.findRequiredView(source, R.id.textViewCommentCounter, "field 'textViewCommentCounter' and method 'onClickCommentView'");
    target.textViewCommentCounter = Utils.castView(view, R.id.textViewCommentCounter, "field 'textViewCommentCounter'", AppCompatTextView.class);
    textViewCommentCounterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCommentView();
      }
    });
    // textViewShare and imageViewShare both call onClickShare with the tapped view.
    view = Utils.findRequiredView(source, R.id.textViewShare, "field 'textViewShare' and method 'onClickShare'");
    target.textViewShare = Utils.castView(view, R.id.textViewShare, "field 'textViewShare'", AppCompatTextView.class);
    textViewShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShare(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewViewComments, "field 'textViewViewComments' and method 'onClickCommentView'");
    target.textViewViewComments = Utils.castView(view, R.id.textViewViewComments, "field 'textViewViewComments'", AppCompatTextView.class);
    textViewViewCommentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCommentView();
      }
    });
    // The message box gets a field but no listener; the send icon below is what triggers
    // onClickSendComment.
    target.editTextMessage = Utils.findRequiredViewAsType(source, R.id.editTextMessage, "field 'editTextMessage'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.imageViewBookmark, "field 'imageViewBookmark' and method 'onCLickBookMark'");
    target.imageViewBookmark = Utils.castView(view, R.id.imageViewBookmark, "field 'imageViewBookmark'", AppCompatImageView.class);
    imageViewBookmarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLickBookMark(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewLocation, "field 'textViewLocation' and method 'onClickLocation'");
    target.textViewLocation = Utils.castView(view, R.id.textViewLocation, "field 'textViewLocation'", AppCompatTextView.class);
    textViewLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLocation(p0);
      }
    });
    // The last four views have no fragment field. Only their listener is attached, so the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.imageViewSend, "method 'onClickSendComment'");
    imageViewSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSendComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewOption, "method 'onClickEditPost'");
    imageViewOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEditPost();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewShare, "method 'onClickShare'");
    imageViewShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShare(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewComment, "method 'onClickCommentView'");
    imageViewCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCommentView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target and then nulling it before anything else makes a second call throw, instead
    // of touching references that are already cleared.
    PostFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled so the fragment holds no views from a layout that is being discarded.
    target.imageViewUser = null;
    target.imageViewProfile = null;
    target.imageViewPost = null;
    target.textViewUserName = null;
    target.textViewTime = null;
    target.textViewCaption = null;
    target.simpleExoPlayerView = null;
    target.cardView = null;
    target.framePost = null;
    target.imageViewLike = null;
    target.textViewLikeCounter = null;
    target.textViewCommentCounter = null;
    target.textViewShare = null;
    target.textViewViewComments = null;
    target.editTextMessage = null;
    target.imageViewBookmark = null;
    target.textViewLocation = null;

    // Each anonymous listener captures the fragment, so removing them stops the views from keeping
    // it reachable. Every listener set in the constructor is removed here, and each raw view is
    // nulled after its listener.
    imageViewUserView.setOnClickListener(null);
    imageViewUserView = null;
    textViewUserNameView.setOnClickListener(null);
    textViewUserNameView = null;
    imageViewLikeView.setOnClickListener(null);
    imageViewLikeView = null;
    textViewLikeCounterView.setOnClickListener(null);
    textViewLikeCounterView = null;
    textViewCommentCounterView.setOnClickListener(null);
    textViewCommentCounterView = null;
    textViewShareView.setOnClickListener(null);
    textViewShareView = null;
    textViewViewCommentsView.setOnClickListener(null);
    textViewViewCommentsView = null;
    imageViewBookmarkView.setOnClickListener(null);
    imageViewBookmarkView = null;
    textViewLocationView.setOnClickListener(null);
    textViewLocationView = null;
    imageViewSendView.setOnClickListener(null);
    imageViewSendView = null;
    imageViewOptionView.setOnClickListener(null);
    imageViewOptionView = null;
    imageViewShareView.setOnClickListener(null);
    imageViewShareView = null;
    imageViewCommentView.setOnClickListener(null);
    imageViewCommentView = null;
  }
}
