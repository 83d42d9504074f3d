/*
 * Wires LoginFragment to its inflated layout for ButterKnife. The constructor finds each view by
 * id in source, casts it to the field's type and stores it in the fragment. For each clickable id
 * it installs a DebouncingOnClickListener that calls the matching fragment method. Views that got
 * listeners are also kept here, so unbind can remove those listeners and drop every reference. The
 * constructor runs on the UI thread against a layout that must contain every id, and unbind works
 * once per binding.
 */
package com.dorlato.yolo.ui.authentication.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorlato.yolo.R;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null afterwards marks the binding as cleared.
   */
  private LoginFragment target;

  /**
   * Kept only so their click listeners can be removed in unbind. The fragment itself has no field
   * for the sign-up, new-here or forgot-password texts.
   */
  private View buttonLoginView;
  private View buttonGoogleView;
  private View buttonFaceBookView;
  private View textViewSignUpView;
  private View textViewNewHereView;
  private View textViewForgotPasswordView;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing from source or the
    // view is of another type.
    target.appCompatImageView = Utils.findRequiredViewAsType(source, R.id.appCompatImageView, "field 'appCompatImageView'", AppCompatImageView.class);
    target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.editTextEmail, "field 'editTextEmail'", TextInputEditText.class);
    target.textInputEmail = Utils.findRequiredViewAsType(source, R.id.textInputEmail, "field 'textInputEmail'", TextInputLayout.class);
    target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.editTextPassword, "field 'editTextPassword'", TextInputEditText.class);
    target.textInputPassword = Utils.findRequiredViewAsType(source, R.id.textInputPassword, "field 'textInputPassword'", TextInputLayout.class);
    // The button is looked up once and used both for the field and for the click listener, so the
    // description names both uses.
    view = Utils.findRequiredView(source, R.id.buttonLogin, "field 'buttonLogin' and method 'omClickLogin'");
    target.buttonLogin = Utils.castView(view, R.id.buttonLogin, "field 'buttonLogin'", AppCompatButton.class);
    buttonLoginView = view;
    // The debouncing listener drops a tap that arrives before an earlier click's handling is done,
    // so a quick double tap leads to one omClickLogin call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.omClickLogin();
      }
    });
    target.viewCenterHorizontal = Utils.findRequiredView(source, R.id.viewCenterHorizontal, "field 'viewCenterHorizontal'");
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.textViewOr = Utils.findRequiredViewAsType(source, R.id.textViewOr, "field 'textViewOr'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.buttonGoogle, "field 'buttonGoogle' and method 'onclickSocialeLogin'");
    target.buttonGoogle = Utils.castView(view, R.id.buttonGoogle, "field 'buttonGoogle'", AppCompatButton.class);
    buttonGoogleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onclickSocialeLogin can branch on its id. The Facebook
        // button below shares this handler.
        target.onclickSocialeLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonFaceBook, "field 'buttonFaceBook' and method 'onclickSocialeLogin'");
    target.buttonFaceBook = Utils.castView(view, R.id.buttonFaceBook, "field 'buttonFaceBook'", AppCompatButton.class);
    buttonFaceBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickSocialeLogin(p0);
      }
    });
    // Looked up only for its click; no fragment field holds this view.
    view = Utils.findRequiredView(source, R.id.textViewSignUp, "method 'openSignUp'");
    textViewSignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSignUp();
      }
    });
    // A second trigger for openSignUp, so both texts lead to sign-up.
    view = Utils.findRequiredView(source, R.id.textViewNewHere, "method 'openSignUp'");
    textViewNewHereView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSignUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewForgotPassword, "method 'onClickForgotPassword'");
    textViewForgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForgotPassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // A second call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appCompatImageView = null;
    target.editTextEmail = null;
    target.textInputEmail = null;
    target.editTextPassword = null;
    target.textInputPassword = null;
    target.buttonLogin = null;
    target.viewCenterHorizontal = null;
    target.cardView = null;
    target.textViewOr = null;
    target.buttonGoogle = null;
    target.buttonFaceBook = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the fragment.
    buttonLoginView.setOnClickListener(null);
    buttonLoginView = null;
    buttonGoogleView.setOnClickListener(null);
    buttonGoogleView = null;
    buttonFaceBookView.setOnClickListener(null);
    buttonFaceBookView = null;
    textViewSignUpView.setOnClickListener(null);
    textViewSignUpView = null;
    textViewNewHereView.setOnClickListener(null);
    textViewNewHereView = null;
    textViewForgotPasswordView.setOnClickListener(null);
    textViewForgotPasswordView = null;
  }
}
