/*
 * Generated ButterKnife binding for SearchHolder. The constructor finds each view by id and casts
 * it to its declared type, throwing if the view is missing or of the wrong type. unbind nulls the
 * fields so the holder drops its view references, and it can run only once per binding.
 */
package com.dorlato.yolo.ui.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorlato.yolo.R;

public class SearchHolder_ViewBinding implements Unbinder {
  private SearchHolder target;

  @UiThread
  public SearchHolder_ViewBinding(SearchHolder target, View source) {
    this.target = target;

    target.imageViewProfile = Utils.findRequiredViewAsType(source, R.id.imageViewProfile, "field 'imageViewProfile'", AppCompatImageView.class);
    target.textViewUserName = Utils.findRequiredViewAsType(source, R.id.textViewUserName, "field 'textViewUserName'", AppCompatTextView.class);
    target.textViewLocation = Utils.findRequiredViewAsType(source, R.id.textViewLocation, "field 'textViewLocation'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHolder target = this.target;
    // Nulling target on the first call makes any later unbind throw instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the holder's fields are cleared; no listeners were attached here, so there is nothing
    // else to detach.
    target.imageViewProfile = null;
    target.textViewUserName = null;
    target.textViewLocation = null;
  }
}
