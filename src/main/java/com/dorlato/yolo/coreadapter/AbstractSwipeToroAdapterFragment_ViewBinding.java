/*
 * Looks up the empty text and both progress bars of an AbstractSwipeToroAdapterFragment by id and
 * type when constructed, and clears them on unbind; the constructor throws when a view is missing
 * or of the wrong type.
 */
package com.dorlato.yolo.coreadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorlato.yolo.R;

public class AbstractSwipeToroAdapterFragment_ViewBinding implements Unbinder {
  private AbstractSwipeToroAdapterFragment target;

  @UiThread
  public AbstractSwipeToroAdapterFragment_ViewBinding(AbstractSwipeToroAdapterFragment target,
      View source) {
    this.target = target;

    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", TextView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
    target.progressBarMini = Utils.findRequiredViewAsType(source, R.id.progressBarMini, "field 'progressBarMini'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbstractSwipeToroAdapterFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.empty = null;
    target.pbLoading = null;
    target.progressBarMini = null;
  }
}
