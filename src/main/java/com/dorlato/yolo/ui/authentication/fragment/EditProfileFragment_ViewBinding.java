/*
 * Connects EditProfileFragment to its layout. The constructor looks up fifteen views by id and
 * assigns them to the fragment's fields. It also sets debounced click listeners that call
 * onClickProfile, onClickUpdate, onClickCode and onClickLocation. The four clicked views are kept
 * here so unbind can remove their listeners. unbind then nulls all fifteen fragment fields and
 * refuses a second call.
 */
package com.dorlato.yolo.ui.authentication.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorlato.yolo.R;

public class EditProfileFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses null to detect that it already
   * ran.
   */
  private EditProfileFragment target;

  /**
   * Held only so unbind can remove each listener; for viewCode and viewLocation the binding keeps
   * no other reference.
   */
  private View profileClickView;
  private View updateClickView;
  private View codeClickView;
  private View locationClickView;

  @UiThread
  public EditProfileFragment_ViewBinding(final EditProfileFragment target, View source) {
    this.target = target;

    View view;
    // The profile image is both a field and a click target, so it is found once untyped and then
    // cast, and one view serves both uses.
    view = Utils.findRequiredView(source, R.id.imageViewProfile, "field 'imageViewProfile' and method 'onClickProfile'");
    // castView throws, naming the field, if the view is not an AppCompatImageView.
    target.imageViewProfile = Utils.castView(view, R.id.imageViewProfile, "field 'imageViewProfile'", AppCompatImageView.class);
    profileClickView = view;
    // Debouncing drops a second tap that follows right after the first, so one double tap opens
    // the image chooser once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProfile();
      }
    });
    // Views that only fill fields are looked up and type-checked in one call; a missing id throws
    // with the quoted description.
    target.editTextUserName = Utils.findRequiredViewAsType(source, R.id.editTextUserName, "field 'editTextUserName'", TextInputEditText.class);
    target.textInputUserName = Utils.findRequiredViewAsType(source, R.id.textInputUserName, "field 'textInputUserName'", TextInputLayout.class);
    target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.editTextEmail, "field 'editTextEmail'", TextInputEditText.class);
    target.textInputEmail = Utils.findRequiredViewAsType(source, R.id.textInputEmail, "field 'textInputEmail'", TextInputLayout.class);
    target.editTextCode = Utils.findRequiredViewAsType(source, R.id.editTextCode, "field 'editTextCode'", TextInputEditText.class);
    target.textInputCode = Utils.findRequiredViewAsType(source, R.id.textInputCode, "field 'textInputCode'", TextInputLayout.class);
    target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.editTextPhone, "field 'editTextPhone'", TextInputEditText.class);
    target.textInputPhone = Utils.findRequiredViewAsType(source, R.id.textInputPhone, "field 'textInputPhone'", TextInputLayout.class);
    target.editTextLocatoin = Utils.findRequiredViewAsType(source, R.id.editTextLocatoin, "field 'editTextLocatoin'", TextInputEditText.class);
    target.textInputLocation = Utils.findRequiredViewAsType(source, R.id.textInputLocation, "field 'textInputLocation'", TextInputLayout.class);
    target.radioButtonMale = Utils.findRequiredViewAsType(source, R.id.radioButtonMale, "field 'radioButtonMale'", AppCompatRadioButton.class);
    target.radioButtonFemale = Utils.findRequiredViewAsType(source, R.id.radioButtonFemale, "field 'radioButtonFemale'", AppCompatRadioButton.class);
    target.linearGender = Utils.findRequiredViewAsType(source, R.id.linearGender, "field 'linearGender'", LinearLayout.class);
    // Found then cast like the profile image, because the button is both a field and the update
    // trigger.
    view = Utils.findRequiredView(source, R.id.buttonSignUp, "field 'buttonSignUp' and method 'onClickUpdate'");
    target.buttonSignUp = Utils.castView(view, R.id.buttonSignUp, "field 'buttonSignUp'", AppCompatButton.class);
    updateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUpdate();
      }
    });
    // viewCode and viewLocation are only click targets, so they are found without a cast and not
    // assigned to the fragment.
    view = Utils.findRequiredView(source, R.id.viewCode, "method 'onClickCode'");
    codeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.viewLocation, "method 'onClickLocation'");
    locationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLocation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfileFragment target = this.target;
    // Throws on a second call, because the first call set target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the fragment's references to the old layout's views.
    target.imageViewProfile = null;
    target.editTextUserName = null;
    target.textInputUserName = null;
    target.editTextEmail = null;
    target.textInputEmail = null;
    target.editTextCode = null;
    target.textInputCode = null;
    target.editTextPhone = null;
    target.textInputPhone = null;
    target.editTextLocatoin = null;
    target.textInputLocation = null;
    target.radioButtonMale = null;
    target.radioButtonFemale = null;
    target.linearGender = null;
    target.buttonSignUp = null;

    // Each listener is removed before its view reference is dropped, which cuts the link from the
    // view back to the fragment.
    profileClickView.setOnClickListener(null);
    profileClickView = null;
    updateClickView.setOnClickListener(null);
    updateClickView = null;
    codeClickView.setOnClickListener(null);
    codeClickView = null;
    locationClickView.setOnClickListener(null);
    locationClickView = null;
  }
}
