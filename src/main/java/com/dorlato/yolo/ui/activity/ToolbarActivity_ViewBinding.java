/*
 * Connects ToolbarActivity's fields to views in its layout and wires five bottom-menu views to a
 * single click handler, on top of the parent class's bindings. The constructor finds each required
 * view by id and type, stores fifteen of them on the activity and keeps the five clickable ones in
 * its own fields. unbind reverses this by nulling the activity fields, detaching the listeners and
 * dropping those references, and then the parent unbinds. The constructors are marked for the UI
 * thread, and unbind works once per binding.
 */
package com.dorlato.yolo.ui.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorlato.yolo.R;
import com.dorlato.yolo.ui.navigation.core.AppNavigationProvider_ViewBinding;

public class ToolbarActivity_ViewBinding extends AppNavigationProvider_ViewBinding {
  private ToolbarActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View frameLayoutHomeView;

  private View frameLayoutChatView;

  private View imageViewCreatePostView;

  private View frameLayoutBookMarkView;

  private View frameLayoutProfileView;

  @UiThread
  public ToolbarActivity_ViewBinding(ToolbarActivity target) {
    // The decor view is the search root, covering the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToolbarActivity_ViewBinding(final ToolbarActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // requested type, so a layout mismatch shows up at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Some field names differ from their ids: topContainer comes from R.id.mainContainer and
    // coordinatorLayout from R.id.mainLayout.
    target.topContainer = Utils.findRequiredViewAsType(source, R.id.mainContainer, "field 'topContainer'", FrameLayout.class);
    target.linearLayoutBottomMenu = Utils.findRequiredViewAsType(source, R.id.linearLayoutBottomMenu, "field 'linearLayoutBottomMenu'", LinearLayout.class);
    target.collapsingProfile = Utils.findRequiredViewAsType(source, R.id.collapsingProfile, "field 'collapsingProfile'", RelativeLayout.class);
    target.collapsingOtherProfile = Utils.findRequiredViewAsType(source, R.id.collapsingOtherProfile, "field 'collapsingOtherProfile'", RelativeLayout.class);
    target.collapsingPhoto = Utils.findRequiredViewAsType(source, R.id.collapsingPhoto, "field 'collapsingPhoto'", RelativeLayout.class);
    target.textViewStatus = Utils.findRequiredViewAsType(source, R.id.textViewStatus, "field 'textViewStatus'", AppCompatTextView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.textViewMainTital = Utils.findRequiredViewAsType(source, R.id.textViewMainTital, "field 'textViewMainTital'", AppCompatTextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    // Bound as a plain View with no type check, so a view of any type with this id is accepted.
    target.toolbarShadow = Utils.findRequiredView(source, R.id.toolbar_shadow, "field 'toolbarShadow'");
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.imageViewLogo = Utils.findRequiredViewAsType(source, R.id.imageViewLogo, "field 'imageViewLogo'", AppCompatImageView.class);
    target.imageViewHader = Utils.findRequiredViewAsType(source, R.id.imageViewHader, "field 'imageViewHader'", AppCompatImageView.class);
    target.imageViewRead = Utils.findRequiredViewAsType(source, R.id.imageViewRead, "field 'imageViewRead'", AppCompatImageView.class);
    // All five views call onClickHomeBottomeSheet with the tapped view, and that view is the only
    // thing telling the handler which item was chosen.
    view = Utils.findRequiredView(source, R.id.frameLayoutHome, "method 'onClickHomeBottomeSheet'");
    frameLayoutHomeView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before doClick is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHomeBottomeSheet(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frameLayoutChat, "method 'onClickHomeBottomeSheet'");
    frameLayoutChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHomeBottomeSheet(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewCreatePost, "method 'onClickHomeBottomeSheet'");
    imageViewCreatePostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHomeBottomeSheet(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frameLayoutBookMark, "method 'onClickHomeBottomeSheet'");
    frameLayoutBookMarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHomeBottomeSheet(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frameLayoutProfile, "method 'onClickHomeBottomeSheet'");
    frameLayoutProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHomeBottomeSheet(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ToolbarActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of reaching listener views that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.topContainer = null;
    target.linearLayoutBottomMenu = null;
    target.collapsingProfile = null;
    target.collapsingOtherProfile = null;
    target.collapsingPhoto = null;
    target.textViewStatus = null;
    target.drawerLayout = null;
    target.textViewMainTital = null;
    target.appBarLayout = null;
    target.toolbarShadow = null;
    target.coordinatorLayout = null;
    target.imageViewLogo = null;
    target.imageViewHader = null;
    target.imageViewRead = null;

    // Each listener holds the target activity, so it is detached before the view reference is
    // dropped.
    frameLayoutHomeView.setOnClickListener(null);
    frameLayoutHomeView = null;
    frameLayoutChatView.setOnClickListener(null);
    frameLayoutChatView = null;
    imageViewCreatePostView.setOnClickListener(null);
    imageViewCreatePostView = null;
    frameLayoutBookMarkView.setOnClickListener(null);
    frameLayoutBookMarkView = null;
    frameLayoutProfileView.setOnClickListener(null);
    frameLayoutProfileView = null;

    // The parent unbinds last, after this class has released everything it added.
    super.unbind();
  }
}
