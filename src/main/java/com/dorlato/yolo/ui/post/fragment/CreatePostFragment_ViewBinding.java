/*
 * Binds the create-post layout's views to fields of a CreatePostFragment, attaches its click and
 * switch listeners, and undoes both on unbind. The constructor finds each view by resource id
 * under the given root and throws if a required one is absent. The four views that carry listeners
 * are also kept in this object's own fields, so unbind can detach them after the fragment's fields
 * are cleared. unbind works once: it nulls the target first, so a second call throws
 * IllegalStateException.
 */
package com.dorlato.yolo.ui.post.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorlato.yolo.R;

public class CreatePostFragment_ViewBinding implements Unbinder {
  private CreatePostFragment target;

  /**
   * Keeps the location text view so unbind can remove its click listener; the next three fields do
   * the same for the Facebook switch, the Twitter switch and the tag row.
   */
  private View view2131296835;

  private View view2131296782;

  private View view2131296783;

  private View view2131296624;

  @UiThread
  public CreatePostFragment_ViewBinding(final CreatePostFragment target, View source) {
    this.target = target;

    View view;
    target.imageViewCreatePost = Utils.findRequiredViewAsType(source, R.id.imageViewCreatePost, "field 'imageViewCreatePost'", AppCompatImageView.class);
    // The description string goes into the error raised when the view is missing, naming both the
    // field and the click method that need it.
    view = Utils.findRequiredView(source, R.id.textViewLocation, "field 'textViewLocation' and method 'onClickLocation'");
    target.textViewLocation = Utils.castView(view, R.id.textViewLocation, "field 'textViewLocation'", AppCompatTextView.class);
    view2131296835 = view;
    // DebouncingOnClickListener ignores a click that follows one it has just handled, so a rapid
    // repeat tap does not call onClickLocation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickLocation(clicked);
      }
    });
    target.editTextCaption = Utils.findRequiredViewAsType(source, R.id.editTextCaption, "field 'editTextCaption'", AppCompatEditText.class);
    // These three are bound as plain View, so no type cast is checked for them.
    target.textViewTag = Utils.findRequiredView(source, R.id.textViewTag, "field 'textViewTag'");
    target.viewDividerTag = Utils.findRequiredView(source, R.id.viewDividerTag, "field 'viewDividerTag'");
    target.viewDividerFaceBook = Utils.findRequiredView(source, R.id.viewDividerFaceBook, "field 'viewDividerFaceBook'");
    target.linearTwitter = Utils.findRequiredViewAsType(source, R.id.linearTwitter, "field 'linearTwitter'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.switchFaceBook, "field 'switchFaceBook' and method 'onSwitchChnage'");
    target.switchFaceBook = Utils.castView(view, R.id.switchFaceBook, "field 'switchFaceBook'", Switch.class);
    view2131296782 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onSwitchChnage(button, isChecked);
      }
    });
    // Both switches report to the same onSwitchChnage method, so the fragment tells them apart by
    // the button argument.
    view = Utils.findRequiredView(source, R.id.switchTwitter, "field 'switchTwitter' and method 'onSwitchChnage'");
    target.switchTwitter = Utils.castView(view, R.id.switchTwitter, "field 'switchTwitter'", Switch.class);
    view2131296783 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onSwitchChnage(button, isChecked);
      }
    });
    target.textViewTagName = Utils.findRequiredViewAsType(source, R.id.textViewTagName, "field 'textViewTagName'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.linearTag, "field 'linearTag' and method 'onClickTagPeople'");
    // Assigned without a cast; its click calls onClickTagPeople with no view argument.
    target.linearTag = view;
    view2131296624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickTagPeople();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatePostFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so any later unbind call fails at the check above.
    this.target = null;

    target.imageViewCreatePost = null;
    target.textViewLocation = null;
    target.editTextCaption = null;
    target.textViewTag = null;
    target.viewDividerTag = null;
    target.viewDividerFaceBook = null;
    target.linearTwitter = null;
    target.switchFaceBook = null;
    target.switchTwitter = null;
    target.textViewTagName = null;
    target.linearTag = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listener classes.
    view2131296835.setOnClickListener(null);
    view2131296835 = null;
    ((CompoundButton) view2131296782).setOnCheckedChangeListener(null);
    view2131296782 = null;
    ((CompoundButton) view2131296783).setOnCheckedChangeListener(null);
    view2131296783 = null;
    view2131296624.setOnClickListener(null);
    view2131296624 = null;
  }
}
