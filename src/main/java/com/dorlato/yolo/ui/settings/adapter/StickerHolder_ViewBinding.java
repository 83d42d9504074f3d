/*
 * Connects a StickerHolder to its row view. Each required view is found and cast into the holder's
 * fields, and the image and buy views get click listeners that call oncClickSend and onLCickBuy.
 * The two clickable views are also kept here so that unbind can detach their listeners after
 * clearing the holder's fields.
 */
package com.dorlato.yolo.ui.settings.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorlato.yolo.R;

public class StickerHolder_ViewBinding implements Unbinder {
  private StickerHolder target;

  /**
   * Kept only so that unbind can remove the listener, since the holder's own field is nulled
   * first.
   */
  private View imageViewPostView;

  private View buttonbuyView;

  @UiThread
  public StickerHolder_ViewBinding(final StickerHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once if the layout lacks the id, and the message names both the
    // field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.imageViewPost, "field 'imageViewPost' and method 'oncClickSend'");
    target.imageViewPost = Utils.castView(view, R.id.imageViewPost, "field 'imageViewPost'", AppCompatImageView.class);
    imageViewPostView = view;
    // The debouncing listener drops a click that comes in while an earlier one is still pending,
    // which keeps a fast double tap from sending twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oncClickSend();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonbuy, "field 'buttonbuy' and method 'onLCickBuy'");
    target.buttonbuy = view;
    buttonbuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLCickBuy();
      }
    });
    target.textViewPrice = Utils.findRequiredViewAsType(source, R.id.textViewPrice, "field 'textViewPrice'", AppCompatTextView.class);
    target.imageViewProcessing = Utils.findRequiredViewAsType(source, R.id.imageViewProcessing, "field 'imageViewProcessing'", AppCompatImageView.class);
    target.textViewProcessing = Utils.findRequiredViewAsType(source, R.id.textViewProcessing, "field 'textViewProcessing'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StickerHolder target = this.target;
    // target serves as the bound flag, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewPost = null;
    target.buttonbuy = null;
    target.textViewPrice = null;
    target.imageViewProcessing = null;
    target.textViewProcessing = null;

    imageViewPostView.setOnClickListener(null);
    imageViewPostView = null;
    buttonbuyView.setOnClickListener(null);
    buttonbuyView = null;
  }
}
