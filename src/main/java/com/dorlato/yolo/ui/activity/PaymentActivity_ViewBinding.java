/*
 * Binds PaymentActivity's mainWebView from the layout and clears it again on unbind. These
 * bindings sit on top of the ones the parent class makes.
 */
package com.dorlato.yolo.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.dorlato.yolo.R;
import com.dorlato.yolo.ui.navigation.core.AppNavigationProvider_ViewBinding;

public class PaymentActivity_ViewBinding extends AppNavigationProvider_ViewBinding {
  private PaymentActivity target;

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    // Uses the window's decor view as the search root, so the WebView is found anywhere in the
    // activity's hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mainWebView = Utils.findRequiredViewAsType(source, R.id.mainWebView, "field 'mainWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    PaymentActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainWebView = null;

    super.unbind();
  }
}
