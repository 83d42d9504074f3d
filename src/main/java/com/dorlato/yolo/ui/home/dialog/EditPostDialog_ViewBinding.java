/*
 * Generated ButterKnife binding for EditPostDialog. The constructor looks up edit, delete, close
 * and report in turn, casts each to AppCompatTextView and stores it in the dialog. It also records
 * each view and attaches a listener that forwards the tapped view to onClickOption, then binds the
 * three divider views without listeners. Any missing view or wrong type makes the constructor
 * throw. unbind may run only once; it nulls the dialog's fields and then removes each listener
 * through the recorded views.
 */
package com.dorlato.yolo.ui.home.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorlato.yolo.R;

/**
 * Wires the dialog's four option texts to onClickOption. It keeps each clickable view so unbind can
 * detach that view's listener.
 */
public class EditPostDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind; a null value marks the binding as already cleared.
   */
  private EditPostDialog target;

  /**
   * This is the same view as target.textViewEdit, but unbind nulls that field first, so the
   * listener is removed through this reference.
   */
  private View editClickView;

  private View deleteClickView;

  private View closeClickView;

  private View reportClickView;

  @UiThread
  public EditPostDialog_ViewBinding(final EditPostDialog target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, and it only appears in the exception
    // message if the id is absent.
    view = Utils.findRequiredView(source, R.id.textViewEdit, "field 'textViewEdit' and method 'onClickOption'");
    // castView checks that the found view really is an AppCompatTextView before it is stored.
    target.textViewEdit = Utils.castView(view, R.id.textViewEdit, "field 'textViewEdit'", AppCompatTextView.class);
    editClickView = view;
    // The debouncing listener filters rapid repeat taps, so a burst of taps reaches onClickOption
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOption(p0);
      }
    });
    // Same wiring for delete: the listener passes the clicked view, so onClickOption picks the
    // action by its id.
    view = Utils.findRequiredView(source, R.id.textViewDelete, "field 'textViewDelete' and method 'onClickOption'");
    target.textViewDelete = Utils.castView(view, R.id.textViewDelete, "field 'textViewDelete'", AppCompatTextView.class);
    deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOption(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewClose, "field 'textViewClose' and method 'onClickOption'");
    target.textViewClose = Utils.castView(view, R.id.textViewClose, "field 'textViewClose'", AppCompatTextView.class);
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOption(p0);
      }
    });
    // Report is wired even when the dialog hides it; a GONE view just receives no taps.
    view = Utils.findRequiredView(source, R.id.textViewReport, "field 'textViewReport' and method 'onClickOption'");
    target.textViewReport = Utils.castView(view, R.id.textViewReport, "field 'textViewReport'", AppCompatTextView.class);
    reportClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOption(p0);
      }
    });
    // The dividers only get their fields set, so onCreateView can toggle their visibility; they
    // have no click handling.
    target.viewEdit = Utils.findRequiredView(source, R.id.viewEdit, "field 'viewEdit'");
    target.viewDelete = Utils.findRequiredView(source, R.id.viewDelete, "field 'viewDelete'");
    target.viewReport = Utils.findRequiredView(source, R.id.viewReport, "field 'viewReport'");
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPostDialog target = this.target;
    // A repeated unbind throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewEdit = null;
    target.textViewDelete = null;
    target.textViewClose = null;
    target.textViewReport = null;
    target.viewEdit = null;
    target.viewDelete = null;
    target.viewReport = null;

    // Each anonymous listener holds the final target, so clearing the listeners stops the views
    // from keeping the dialog reachable after unbind.
    editClickView.setOnClickListener(null);
    editClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
    reportClickView.setOnClickListener(null);
    reportClickView = null;
  }
}
