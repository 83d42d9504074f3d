/*
 * Fills the two PhotoHolder view fields by view id and later clears them, keeping the holder it
 * bound until unbind is called.
 */
package com.dorlato.yolo.ui.user.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorlato.yolo.R;
import com.dorlato.yolo.utils.SquareImageView;

public class PhotoHolder_ViewBinding implements Unbinder {
  private PhotoHolder target;

  @UiThread
  public PhotoHolder_ViewBinding(PhotoHolder target, View source) {
    this.target = target;

    // A view that is missing or of another type fails here, and the quoted field name appears in
    // the error.
    target.imageViewPost = Utils.findRequiredViewAsType(source, R.id.imageViewPost, "field 'imageViewPost'", SquareImageView.class);
    target.imageViewVideo = Utils.findRequiredViewAsType(source, R.id.imageViewVideo, "field 'imageViewVideo'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewPost = null;
    target.imageViewVideo = null;
  }
}
