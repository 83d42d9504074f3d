package com.dorlato.yolo.coreadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorlato.yolo.R;

public class AbstractAdapterFragment_ViewBinding implements Unbinder {
  private AbstractAdapterFragment target;

  @UiThread
  public AbstractAdapterFragment_ViewBinding(AbstractAdapterFragment target, View source) {
    this.target = target;

    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", TextView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
    target.progressBarMini = Utils.findRequiredViewAsType(source, R.id.progressBarMini, "field 'progressBarMini'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbstractAdapterFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.empty = null;
    target.pbLoading = null;
    target.progressBarMini = null;
  }
}
