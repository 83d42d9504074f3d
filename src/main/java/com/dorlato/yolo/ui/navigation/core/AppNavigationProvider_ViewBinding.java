/*
 * Binds the optional bottom-bar views of an AppNavigationProvider to its fields, and sets them
 * back to null on unbind. This sits on top of the base activity binding, which handles inherited
 * fields.
 */
package com.dorlato.yolo.ui.navigation.core;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.dorlato.yolo.R;
import com.dorlato.yolo.ui.base.BaseActivity_ViewBinding;

public class AppNavigationProvider_ViewBinding extends BaseActivity_ViewBinding {
  private AppNavigationProvider target;

  @UiThread
  public AppNavigationProvider_ViewBinding(AppNavigationProvider target) {
    // With no root view given, the lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppNavigationProvider_ViewBinding(AppNavigationProvider target, View source) {
    // The base binding runs first, so inherited fields are bound before these.
    super(target, source);

    this.target = target;

    // Optional lookups leave a field null when the layout has no view with that id rather than
    // failing, matching the @Nullable fields. The quoted field name labels the error if a found
    // view has the wrong type.
    target.frameLayoutHome = Utils.findOptionalViewAsType(source, R.id.frameLayoutHome, "field 'frameLayoutHome'", FrameLayout.class);
    target.imageViewHome = Utils.findOptionalViewAsType(source, R.id.imageViewHome, "field 'imageViewHome'", AppCompatImageView.class);
    target.frameLayoutChat = Utils.findOptionalViewAsType(source, R.id.frameLayoutChat, "field 'frameLayoutChat'", FrameLayout.class);
    target.imageViewChat = Utils.findOptionalViewAsType(source, R.id.imageViewChat, "field 'imageViewChat'", AppCompatImageView.class);
    target.imageViewCreatePost = Utils.findOptionalViewAsType(source, R.id.imageViewCreatePost, "field 'imageViewCreatePost'", AppCompatImageView.class);
    target.frameLayoutBookMark = Utils.findOptionalViewAsType(source, R.id.frameLayoutBookMark, "field 'frameLayoutBookMark'", FrameLayout.class);
    target.imageViewBookMark = Utils.findOptionalViewAsType(source, R.id.imageViewBookMark, "field 'imageViewBookMark'", AppCompatImageView.class);
    target.frameLayoutProfile = Utils.findOptionalViewAsType(source, R.id.frameLayoutProfile, "field 'frameLayoutProfile'", FrameLayout.class);
    target.imageViewProfile = Utils.findOptionalViewAsType(source, R.id.imageViewProfile, "field 'imageViewProfile'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    AppNavigationProvider target = this.target;
    // A second unbind fails fast, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared so the activity stops holding these views after unbinding.
    target.frameLayoutHome = null;
    target.imageViewHome = null;
    target.frameLayoutChat = null;
    target.imageViewChat = null;
    target.imageViewCreatePost = null;
    target.frameLayoutBookMark = null;
    target.imageViewBookMark = null;
    target.frameLayoutProfile = null;
    target.imageViewProfile = null;

    // This class's fields are cleared first, then the base binding releases its own.
    super.unbind();
  }
}
