/*
 * Binds PaymentHistoryHolder's text fields to views looked up in the row and its color fields to
 * color resources, then clears the view fields on unbind.
 */
package com.dorlato.yolo.ui.settings.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorlato.yolo.R;

public class PaymentHistoryHolder_ViewBinding implements Unbinder {
  private PaymentHistoryHolder target;

  @UiThread public PaymentHistoryHolder_ViewBinding(PaymentHistoryHolder target, View source) {
    this.target = target;

    // Optional lookups leave a field null instead of throwing when the layout lacks that id, which
    // lets the header and item layouts share one holder.
    target.textViewTitle =
        Utils.findOptionalViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'",
            AppCompatTextView.class);
    target.textViewDateTime =
        Utils.findOptionalViewAsType(source, R.id.textViewDateTime, "field 'textViewDateTime'",
            AppCompatTextView.class);
    target.textViewPrice =
        Utils.findOptionalViewAsType(source, R.id.textViewPrice, "field 'textViewPrice'",
            AppCompatTextView.class);
    // Colors are resolved to int values once per holder, and unbind leaves them as they are.
    Context context = source.getContext();
    target.green = ContextCompat.getColor(context, R.color.textGreen);
    target.textHint = ContextCompat.getColor(context, R.color.textHint);
    target.red = ContextCompat.getColor(context, R.color.red);
  }

  @CallSuper @Override public void unbind() {
    PaymentHistoryHolder target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.textViewDateTime = null;
    target.textViewPrice = null;
  }
}
