/*
 * Binds the add-money layout to its fragment. The balance text and amount field are assigned
 * directly into the fragment, and the pay button passes clicks to onViewClicked through a
 * debouncing listener. unbind works once; it nulls those fields and removes the button's listener.
 */
package com.dorlato.yolo.ui.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorlato.yolo.R;

public class AddMoneyFragment_ViewBinding implements Unbinder {
  private AddMoneyFragment target;

  private View buttonLogin;

  @UiThread
  public AddMoneyFragment_ViewBinding(final AddMoneyFragment target, View source) {
    this.target = target;

    View view;
    // Both lookups throw if a view is missing or has another class, so the layout must hold these
    // ids with these types.
    target.textViewBalance = Utils.findRequiredViewAsType(source, R.id.textViewBalance, "field 'textViewBalance'", AppCompatTextView.class);
    target.editTextAmount = Utils.findRequiredViewAsType(source, R.id.editTextAmount, "field 'editTextAmount'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.buttonLogin, "method 'onViewClicked'");
    buttonLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first so its fields can still be cleared after this.target
    // is nulled.
    AddMoneyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewBalance = null;
    target.editTextAmount = null;

    buttonLogin.setOnClickListener(null);
    buttonLogin = null;
  }
}
