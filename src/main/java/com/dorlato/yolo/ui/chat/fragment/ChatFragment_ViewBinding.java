/*
 * Connects a ChatFragment to its layout. The constructor finds the message edit text and stores it
 * on the fragment, then routes clicks on four required views to fragment handlers. The sticker,
 * photo and camera views share one handler that receives the clicked view, while the send view
 * calls a handler with no argument. unbind undoes all of this and may run only once.
 */
package com.dorlato.yolo.ui.chat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorlato.yolo.R;

public class ChatFragment_ViewBinding implements Unbinder {
  private ChatFragment target;

  /**
   * Each of these four fields keeps a clicked view only so that unbind can detach its listener
   * later.
   */
  private View view2131296859;

  private View view2131296845;

  private View view2131296811;

  private View view2131296577;

  @UiThread
  public ChatFragment_ViewBinding(final ChatFragment target, View source) {
    this.target = target;

    View view;
    target.editTextMessage = Utils.findRequiredViewAsType(source, R.id.editTextMessage, "field 'editTextMessage'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.textViewStickers, "method 'onClickStickersPhotos'");
    view2131296859 = view;
    // DebouncingOnClickListener passes a click on to doClick only when no other debounced click is
    // still pending, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStickersPhotos(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewPhoto, "method 'onClickStickersPhotos'");
    view2131296845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStickersPhotos(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewCamera, "method 'onClickStickersPhotos'");
    view2131296811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStickersPhotos(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewSend, "method 'onClickSend'");
    view2131296577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSend();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatFragment target = this.target;
    // A second unbind finds target already null and throws instead of touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextMessage = null;

    view2131296859.setOnClickListener(null);
    view2131296859 = null;
    view2131296845.setOnClickListener(null);
    view2131296845 = null;
    view2131296811.setOnClickListener(null);
    view2131296811 = null;
    view2131296577.setOnClickListener(null);
    view2131296577 = null;
  }
}
