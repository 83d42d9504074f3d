/*
 * Wires the dialog's close, report and block text views to its click handler and keeps references
 * to them for later release. The constructor looks up each view in the inflated source, stores it
 * in a field and sets a listener that passes the clicked view on, so onClickOption can tell the
 * three apart by id. unbind must come after construction and works only once.
 */
package com.dorlato.yolo.ui.user.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorlato.yolo.R;

/**
 * Connects the three options in report_user_popup to onClickOption; unbind releases them again.
 */
public class UserOptionDialog_ViewBinding implements Unbinder {
  private UserOptionDialog target;

  private View textViewClose;

  private View textViewReportUser;

  private View textViewBlockUser;

  @UiThread
  public UserOptionDialog_ViewBinding(final UserOptionDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the text names the bound
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.textViewClose, "method 'onClickOption'");
    textViewClose = view;
    // The debouncing listener ignores further clicks until the next frame, so a double tap calls
    // onClickOption once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOption(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewReportUser, "method 'onClickOption'");
    textViewReportUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOption(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewBlockUser, "method 'onClickOption'");
    textViewBlockUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOption(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is cleared so the views no longer hold a reference back to the dialog through
    // it.
    textViewClose.setOnClickListener(null);
    textViewClose = null;
    textViewReportUser.setOnClickListener(null);
    textViewReportUser = null;
    textViewBlockUser.setOnClickListener(null);
    textViewBlockUser = null;
  }
}
