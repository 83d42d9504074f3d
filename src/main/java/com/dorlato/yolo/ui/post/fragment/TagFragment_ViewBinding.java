/*
 * Looks up the two views TagFragment binds, by id, at construction and assigns them to its fields.
 * unbind clears those fields and may be called only once.
 */
package com.dorlato.yolo.ui.post.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorlato.yolo.R;

public class TagFragment_ViewBinding implements Unbinder {
  private TagFragment target;

  @UiThread
  public TagFragment_ViewBinding(TagFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, using the given field description, if the id is absent or the
    // view has a different type.
    target.imageViewCreatePost = Utils.findRequiredViewAsType(source, R.id.imageViewCreatePost, "field 'imageViewCreatePost'", AppCompatImageView.class);
    target.frameCreatePost = Utils.findRequiredViewAsType(source, R.id.frameCreatePost, "field 'frameCreatePost'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagFragment target = this.target;
    // A second unbind throws here, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewCreatePost = null;
    target.frameCreatePost = null;
  }
}
