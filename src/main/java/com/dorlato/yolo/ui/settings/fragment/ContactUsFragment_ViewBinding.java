/*
 * Connects a ContactUsFragment to its layout: the constructor looks up eight views by id, stores
 * them in the fragment's fields, and attaches click listeners that forward to onClickSend and
 * onClickBack. The clicked views are also kept here so that unbind can detach those listeners
 * after it nulls every view field and the target. unbind works once, and a repeat call throws.
 */
package com.dorlato.yolo.ui.settings.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorlato.yolo.R;

public class ContactUsFragment_ViewBinding implements Unbinder {
  private ContactUsFragment target;

  /**
   * Holds the send button so that unbind can detach its listener.
   */
  private View view2131296331;

  /**
   * Holds the back image, which has no field on the fragment, so this is the only reference kept
   * to it.
   */
  private View view2131296545;

  @UiThread
  public ContactUsFragment_ViewBinding(final ContactUsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so a layout that drops
    // one of these views fails here at bind time.
    target.imageViewLogo = Utils.findRequiredViewAsType(source, R.id.imageViewLogo, "field 'imageViewLogo'", AppCompatImageView.class);
    target.textViewGetInTouch = Utils.findRequiredViewAsType(source, R.id.textViewGetInTouch, "field 'textViewGetInTouch'", AppCompatTextView.class);
    target.editTextName = Utils.findRequiredViewAsType(source, R.id.editTextName, "field 'editTextName'", TextInputEditText.class);
    target.textInputName = Utils.findRequiredViewAsType(source, R.id.textInputName, "field 'textInputName'", TextInputLayout.class);
    target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.editTextEmail, "field 'editTextEmail'", TextInputEditText.class);
    target.textInputEmail = Utils.findRequiredViewAsType(source, R.id.textInputEmail, "field 'textInputEmail'", TextInputLayout.class);
    target.editTextMessage = Utils.findRequiredViewAsType(source, R.id.editTextMessage, "field 'editTextMessage'", AppCompatEditText.class);
    // The send button is looked up once and serves as both the field value and the listener
    // target; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.buttonSend, "field 'buttonSend' and method 'onClickSend'");
    target.buttonSend = Utils.castView(view, R.id.buttonSend, "field 'buttonSend'", AppCompatButton.class);
    view2131296331 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the main thread has run
    // again. A fast double tap on send therefore calls onClickSend once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSend();
      }
    });
    // imageViewBack is looked up only for its click handler and is never stored on the fragment.
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onClickBack'");
    view2131296545 = view;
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
    ContactUsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewLogo = null;
    target.textViewGetInTouch = null;
    target.editTextName = null;
    target.textInputName = null;
    target.editTextEmail = null;
    target.textInputEmail = null;
    target.editTextMessage = null;
    target.buttonSend = null;

    // Removing the listeners stops a late click from reaching a fragment whose view fields are now
    // null.
    view2131296331.setOnClickListener(null);
    view2131296331 = null;
    view2131296545.setOnClickListener(null);
    view2131296545 = null;
  }
}
