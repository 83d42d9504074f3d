/*
 * Wires ResetPasswordFragment to its inflated layout for ButterKnife. The constructor finds each
 * view by id in source, casts it to the field's type and assigns it to the fragment. It attaches
 * debounced click listeners for the reset button and the back image. Those two views are kept here
 * so unbind can detach their listeners after clearing the fragment's view fields. The constructor
 * runs on the UI thread against a layout that has every id, and unbind succeeds only once.
 */
package com.dorlato.yolo.ui.authentication.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorlato.yolo.R;

public class ResetPasswordFragment_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null afterwards means the binding has been cleared.
   */
  private ResetPasswordFragment target;

  private View buttonResetView;
  /**
   * The back image has no fragment field, so this is its only reference, kept for unbind.
   */
  private View imageViewBackView;

  @UiThread
  public ResetPasswordFragment_ViewBinding(final ResetPasswordFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type.
    target.imageViewLogo = Utils.findRequiredViewAsType(source, R.id.imageViewLogo, "field 'imageViewLogo'", AppCompatImageView.class);
    target.textViewResetLabel = Utils.findRequiredViewAsType(source, R.id.textViewResetLabel, "field 'textViewResetLabel'", AppCompatTextView.class);
    target.textViewInstruction = Utils.findRequiredViewAsType(source, R.id.textViewInstruction, "field 'textViewInstruction'", AppCompatTextView.class);
    target.editTextCurrentPassword = Utils.findRequiredViewAsType(source, R.id.editTextCurrentPassword, "field 'editTextCurrentPassword'", TextInputEditText.class);
    target.textInputCurrentPassword = Utils.findRequiredViewAsType(source, R.id.textInputCurrentPassword, "field 'textInputCurrentPassword'", TextInputLayout.class);
    target.editTextNewPassword = Utils.findRequiredViewAsType(source, R.id.editTextNewPassword, "field 'editTextNewPassword'", TextInputEditText.class);
    target.textInputNewPassword = Utils.findRequiredViewAsType(source, R.id.textInputNewPassword, "field 'textInputNewPassword'", TextInputLayout.class);
    target.editTextConfirmPassword = Utils.findRequiredViewAsType(source, R.id.editTextConfirmPassword, "field 'editTextConfirmPassword'", TextInputEditText.class);
    target.textInputConfirmPassword = Utils.findRequiredViewAsType(source, R.id.textInputConfirmPassword, "field 'textInputConfirmPassword'", TextInputLayout.class);
    // Looked up once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.buttonReset, "field 'buttonReset' and method 'omClickReset'");
    target.buttonReset = Utils.castView(view, R.id.buttonReset, "field 'buttonReset'", AppCompatButton.class);
    buttonResetView = view;
    // Debouncing drops a tap that arrives before an earlier click's handling is done, so a double
    // tap gives one omClickReset call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.omClickReset();
      }
    });
    // Found only to attach the click that calls onClickBack.
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onClickBack'");
    imageViewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordFragment target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewLogo = null;
    target.textViewResetLabel = null;
    target.textViewInstruction = null;
    target.editTextCurrentPassword = null;
    target.textInputCurrentPassword = null;
    target.editTextNewPassword = null;
    target.textInputNewPassword = null;
    target.editTextConfirmPassword = null;
    target.textInputConfirmPassword = null;
    target.buttonReset = null;

    // Listeners come off before the references are dropped, so the views stop calling into the
    // fragment.
    buttonResetView.setOnClickListener(null);
    buttonResetView = null;
    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
  }
}
