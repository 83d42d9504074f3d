/*
 * Connects the report-submission fragment to its inflated layout: the constructor finds the
 * message input and the send button in the given root view, stores the input on the fragment and
 * routes send-button clicks to the fragment's onClickSubmit. unbind clears both again and may run
 * only once per binding.
 */
package com.dorlato.yolo.ui.settings.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorlato.yolo.R;

public class ReportSubmitFragment_ViewBinding implements Unbinder {
  private ReportSubmitFragment target;

  private View buttonSendView;

  @UiThread
  public ReportSubmitFragment_ViewBinding(final ReportSubmitFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks editTextMessage or that view is not an AppCompatEditText; the
    // quoted text names the field in that error.
    target.editTextMessage = Utils.findRequiredViewAsType(source, R.id.editTextMessage, "field 'editTextMessage'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.buttonSend, "method 'onClickSubmit'");
    buttonSendView = view;
    // The listener is debounced, so a rapid double tap runs onClickSubmit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportSubmitFragment target = this.target;
    // A null target marks a binding that was already cleared, so a second unbind fails here
    // instead of touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextMessage = null;

    buttonSendView.setOnClickListener(null);
    buttonSendView = null;
  }
}
