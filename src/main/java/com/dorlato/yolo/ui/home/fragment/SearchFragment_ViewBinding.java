/*
 * Connects a SearchFragment to views found under a source View. The constructor looks up six views
 * by id, casts them and stores them in the fragment's fields. It also gives five views debounced
 * click listeners: the four text views call onViewClicked and the close image calls onClickClosed.
 * The private view fields keep the clicked views so that unbind can detach their listeners later.
 * unbind clears the fragment's fields and those listeners, and calling it a second time throws
 * IllegalStateException.
 */
package com.dorlato.yolo.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorlato.yolo.R;

public class SearchFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the marker that the bindings are already cleared.
   */
  private SearchFragment target;

  /**
   * This field and the four view fields after it hold only views that got a click listener, so
   * unbind can remove each listener.
   */
  private View view2131296866;

  private View view2131296844;

  private View view2131296862;

  private View view2131296847;

  private View view2131296550;

  @UiThread
  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the quoted description is used
    // in that error message.
    view = Utils.findRequiredView(source, R.id.textViewTop, "field 'textViewTop' and method 'onViewClicked'");
    target.textViewTop = Utils.castView(view, R.id.textViewTop, "field 'textViewTop'", AppCompatTextView.class);
    view2131296866 = view;
    // The debouncing listener filters out rapid repeat clicks, so one quick double tap does not
    // reach the fragment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four text views share onViewClicked and pass in the clicked View, which lets the
        // fragment tell which one was tapped.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewPeople, "field 'textViewPeople' and method 'onViewClicked'");
    target.textViewPeople = Utils.castView(view, R.id.textViewPeople, "field 'textViewPeople'", AppCompatTextView.class);
    view2131296844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewTags, "field 'textViewTags' and method 'onViewClicked'");
    target.textViewTags = Utils.castView(view, R.id.textViewTags, "field 'textViewTags'", AppCompatTextView.class);
    view2131296862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewPlaces, "field 'textViewPlaces' and method 'onViewClicked'");
    target.textViewPlaces = Utils.castView(view, R.id.textViewPlaces, "field 'textViewPlaces'", AppCompatTextView.class);
    view2131296847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views get no listener, so they are stored on the fragment only and not kept in a
    // view field.
    target.imageViewTextSlider = Utils.findRequiredViewAsType(source, R.id.imageViewTextSlider, "field 'imageViewTextSlider'", AppCompatImageView.class);
    target.editTextSearch = Utils.findRequiredViewAsType(source, R.id.editTextSearch, "field 'editTextSearch'", AppCompatEditText.class);
    // imageViewClosed is not stored on the fragment because only its click matters, and the
    // handler takes no argument.
    view = Utils.findRequiredView(source, R.id.imageViewClosed, "method 'onClickClosed'");
    view2131296550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClosed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    // Reading target into a local and checking it first makes a second unbind fail loudly instead
    // of running against null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding stops referencing the fragment even if a
    // later step throws.
    this.target = null;

    target.textViewTop = null;
    target.textViewPeople = null;
    target.textViewTags = null;
    target.textViewPlaces = null;
    target.imageViewTextSlider = null;
    target.editTextSearch = null;

    // The anonymous listeners capture target, so removing them releases the fragment from the
    // views.
    view2131296866.setOnClickListener(null);
    view2131296866 = null;
    view2131296844.setOnClickListener(null);
    view2131296844 = null;
    view2131296862.setOnClickListener(null);
    view2131296862 = null;
    view2131296847.setOnClickListener(null);
    view2131296847 = null;
    view2131296550.setOnClickListener(null);
    view2131296550 = null;
  }
}
