/*
 * Binds SignUpFragment's fields and click handlers to the views of an inflated layout, and undoes
 * both in unbind. The constructor looks up each id in the source view and fails if a required view
 * is missing or has the wrong type. It also keeps the three clickable views so their listeners can
 * be removed later. unbind may be called at most once; it nulls the fragment's view fields and
 * drops the listeners, so the fragment no longer holds those views.
 */
package com.dorlato.yolo.ui.authentication.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorlato.yolo.R;

public class SignUpFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private SignUpFragment target;

  /**
   * The three clickable views are kept only so unbind can clear their listeners; viewCode has no
   * matching field in the fragment.
   */
  private View imageViewBackView;

  private View buttonSignUpView;

  private View viewCodeView;

  @UiThread
  public SignUpFragment_ViewBinding(final SignUpFragment target, View source) {
    this.target = target;

    View view;
    // The description string appears in the error raised when the id is not in the layout, naming
    // the field and the method that need it.
    view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'onClickBack'");
    target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", AppCompatImageView.class);
    imageViewBackView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the main thread re-enables
    // it, and that state is shared by all such listeners, so a rapid double tap calls onClickBack
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    target.appCompatTextView = Utils.findRequiredViewAsType(source, R.id.appCompatTextView, "field 'appCompatTextView'", AppCompatTextView.class);
    // Bound as a plain View with no cast, because the field is declared only as View.
    target.toolbarShadow = Utils.findRequiredView(source, R.id.toolbar_shadow, "field 'toolbarShadow'");
    target.editTextUserName = Utils.findRequiredViewAsType(source, R.id.editTextUserName, "field 'editTextUserName'", TextInputEditText.class);
    target.textInputUserName = Utils.findRequiredViewAsType(source, R.id.textInputUserName, "field 'textInputUserName'", TextInputLayout.class);
    target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.editTextEmail, "field 'editTextEmail'", TextInputEditText.class);
    target.textInputEmail = Utils.findRequiredViewAsType(source, R.id.textInputEmail, "field 'textInputEmail'", TextInputLayout.class);
    target.editTextCode = Utils.findRequiredViewAsType(source, R.id.editTextCode, "field 'editTextCode'", TextInputEditText.class);
    target.textInputCode = Utils.findRequiredViewAsType(source, R.id.textInputCode, "field 'textInputCode'", TextInputLayout.class);
    target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.editTextPhone, "field 'editTextPhone'", TextInputEditText.class);
    target.textInputPhone = Utils.findRequiredViewAsType(source, R.id.textInputPhone, "field 'textInputPhone'", TextInputLayout.class);
    target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.editTextPassword, "field 'editTextPassword'", TextInputEditText.class);
    target.textInputPassword = Utils.findRequiredViewAsType(source, R.id.textInputPassword, "field 'textInputPassword'", TextInputLayout.class);
    target.editTextConfirmPassword = Utils.findRequiredViewAsType(source, R.id.editTextConfirmPassword, "field 'editTextConfirmPassword'", TextInputEditText.class);
    target.textInputConfirmPassword = Utils.findRequiredViewAsType(source, R.id.textInputConfirmPassword, "field 'textInputConfirmPassword'", TextInputLayout.class);
    target.radioButtonMale = Utils.findRequiredViewAsType(source, R.id.radioButtonMale, "field 'radioButtonMale'", AppCompatRadioButton.class);
    target.radioButtonFemale = Utils.findRequiredViewAsType(source, R.id.radioButtonFemale, "field 'radioButtonFemale'", AppCompatRadioButton.class);
    target.linearGender = Utils.findRequiredViewAsType(source, R.id.linearGender, "field 'linearGender'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.buttonSignUp, "field 'buttonSignUp' and method 'onClickSignUP'");
    target.buttonSignUp = Utils.castView(view, R.id.buttonSignUp, "field 'buttonSignUp'", AppCompatButton.class);
    buttonSignUpView = view;
    // The same debouncing guard keeps a double tap from calling onClickSignUP, and so submitting,
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSignUP();
      }
    });
    // viewCode has only a click handler and no field, so only its listener is set and the view
    // kept.
    view = Utils.findRequiredView(source, R.id.viewCode, "method 'onClickCode'");
    viewCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpFragment target = this.target;
    // A second unbind throws instead of quietly succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields stops the fragment from holding the old view tree; these fields
    // read as null after unbind.
    target.imageViewBack = null;
    target.appCompatTextView = null;
    target.toolbarShadow = null;
    target.editTextUserName = null;
    target.textInputUserName = null;
    target.editTextEmail = null;
    target.textInputEmail = null;
    target.editTextCode = null;
    target.textInputCode = null;
    target.editTextPhone = null;
    target.textInputPhone = null;
    target.editTextPassword = null;
    target.textInputPassword = null;
    target.editTextConfirmPassword = null;
    target.textInputConfirmPassword = null;
    target.radioButtonMale = null;
    target.radioButtonFemale = null;
    target.linearGender = null;
    target.buttonSignUp = null;

    // Removing the listeners means the anonymous handlers, which hold the fragment, are no longer
    // reachable from the views.
    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
    buttonSignUpView.setOnClickListener(null);
    buttonSignUpView = null;
    viewCodeView.setOnClickListener(null);
    viewCodeView = null;
  }
}
