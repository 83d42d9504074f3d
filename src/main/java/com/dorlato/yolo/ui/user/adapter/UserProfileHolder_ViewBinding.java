/*
 * Wires UserProfileHolder to its header layout: each annotated view is looked up by id and cast to
 * its field's type. Debounced click listeners on the three tab layouts call onSelectTab. The
 * superclass binding runs first, so the HomeBaseHolder fields are set before this class fills its
 * own. unbind works in the opposite order: it clears this holder's fields, detaches the three
 * listeners, and only then lets the superclass clear its fields. Each binding object can be
 * unbound only once.
 */
package com.dorlato.yolo.ui.user.adapter;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorlato.yolo.R;
import com.dorlato.yolo.ui.home.adapter.HomeBaseHolder_ViewBinding;

public class UserProfileHolder_ViewBinding extends HomeBaseHolder_ViewBinding {
  private UserProfileHolder target;

  private View relativeLayoutPhotosView;
  private View relativeLayoutPostsView;
  private View relativeLayoutTaggedView;

  @UiThread
  public UserProfileHolder_ViewBinding(final UserProfileHolder target, View source) {
    // Calling super first binds the base holder's views, so a missing required view there fails
    // before any field here is set.
    super(target, source);

    this.target = target;

    // This one local is reused for the three tab layouts, each of which needs both a typed field
    // and a click listener.
    View view;
    target.imageViewUser = Utils.findRequiredViewAsType(source, R.id.imageViewUser, "field 'imageViewUser'", AppCompatImageView.class);
    target.textViewUserName = Utils.findRequiredViewAsType(source, R.id.textViewUserName, "field 'textViewUserName'", AppCompatTextView.class);
    target.textViewFollowerCount = Utils.findRequiredViewAsType(source, R.id.textViewFollowerCount, "field 'textViewFollowerCount'", AppCompatTextView.class);
    target.cardViewFollowers = Utils.findRequiredViewAsType(source, R.id.cardViewFollowers, "field 'cardViewFollowers'", CardView.class);
    target.textViewFollowingCount = Utils.findRequiredViewAsType(source, R.id.textViewFollowingCount, "field 'textViewFollowingCount'", AppCompatTextView.class);
    target.cardViewFollowing = Utils.findRequiredViewAsType(source, R.id.cardViewFollowing, "field 'cardViewFollowing'", CardView.class);
    target.imageViewDivider = Utils.findRequiredViewAsType(source, R.id.imageViewDivider, "field 'imageViewDivider'", AppCompatImageView.class);
    // Using findRequiredView and then castView keeps the raw View for the listener while also
    // setting the typed field. The quoted text names both the field and the method in any error.
    view = Utils.findRequiredView(source, R.id.relativeLayoutPhotos, "field 'relativeLayoutPhotos' and method 'onSelectTab'");
    target.relativeLayoutPhotos = Utils.castView(view, R.id.relativeLayoutPhotos, "field 'relativeLayoutPhotos'", RelativeLayout.class);
    // Keeping the View in a private field lets unbind remove this listener after the target's
    // fields have been nulled.
    relativeLayoutPhotosView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself on
    // the main thread, so a rapid double tap calls onSelectTab once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayoutPosts, "field 'relativeLayoutPosts' and method 'onSelectTab'");
    target.relativeLayoutPosts = Utils.castView(view, R.id.relativeLayoutPosts, "field 'relativeLayoutPosts'", RelativeLayout.class);
    relativeLayoutPostsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectTab(p0);
      }
    });
    // textViewPhotos has no click handler, so a plain typed lookup is enough.
    target.textViewPhotos = Utils.findRequiredViewAsType(source, R.id.textViewPhotos, "field 'textViewPhotos'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayoutTagged, "field 'relativeLayoutTagged' and method 'onSelectTab'");
    target.relativeLayoutTagged = Utils.castView(view, R.id.relativeLayoutTagged, "field 'relativeLayoutTagged'", RelativeLayout.class);
    relativeLayoutTaggedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectTab(p0);
      }
    });
    target.linearTabView = Utils.findRequiredViewAsType(source, R.id.linearTabView, "field 'linearTabView'", LinearLayout.class);
    target.imageViewDividerList = Utils.findRequiredViewAsType(source, R.id.imageViewDividerList, "field 'imageViewDividerList'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    UserProfileHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields and
    // listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewUser = null;
    target.textViewUserName = null;
    target.textViewFollowerCount = null;
    target.cardViewFollowers = null;
    target.textViewFollowingCount = null;
    target.cardViewFollowing = null;
    target.imageViewDivider = null;
    target.relativeLayoutPhotos = null;
    target.relativeLayoutPosts = null;
    target.textViewPhotos = null;
    target.relativeLayoutTagged = null;
    target.linearTabView = null;
    target.imageViewDividerList = null;

    // Detaching the listeners stops the tab views from keeping the holder reachable through the
    // anonymous listeners, which capture target.
    relativeLayoutPhotosView.setOnClickListener(null);
    relativeLayoutPhotosView = null;
    relativeLayoutPostsView.setOnClickListener(null);
    relativeLayoutPostsView = null;
    relativeLayoutTaggedView.setOnClickListener(null);
    relativeLayoutTaggedView = null;

    // The superclass clears its own fields last, the reverse of the constructor's super-first
    // order.
    super.unbind();
  }
}
