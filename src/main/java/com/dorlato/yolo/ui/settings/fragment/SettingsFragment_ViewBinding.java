/*
 * Connects SettingsFragment to its inflated layout. The constructor looks up every required view
 * in the root view, stores the ones the fragment declares as fields, and attaches a debouncing
 * click listener to fifteen of them that forwards the clicked view to onViewClicked. Each
 * listener-bearing view is also kept in a private field of this class, so unbind can detach the
 * listeners after clearing the fragment's fields; unbind may be called once per binding.
 */
package com.dorlato.yolo.ui.settings.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorlato.yolo.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the bindings; unbind sets it to null and uses that null to detect a second
   * call.
   */
  private SettingsFragment target;

  /**
   * The View fields below keep each clickable view apart from the fragment's fields, so unbind can
   * still detach listeners from the five views the fragment has no field for.
   */
  private View textViewEditProfileView;

  private View textViewMyStickersView;

  private View textViewChangePasswordView;

  private View textViewClearHistoryView;

  private View textViewAboutUsView;

  private View textViewContactUsView;

  private View textViewPrivacyPolicyView;

  private View textViewTermsConditionView;

  private View imageViewLogoutView;

  private View linearGiftView;

  private View textViewLogoutView;

  private View textViewBlockUserView;

  private View textViewRecentView;

  private View textViewAddMoneyView;

  private View textViewWalletHistoryView;

  /**
   * Must run on the UI thread after the layout is inflated; each findRequiredView throws if its id
   * is missing, so a layout lacking any of these ids fails here rather than at click time.
   */
  @UiThread
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    // Looked up once as a plain View for the listener, then cast to the field's type; castView
    // throws if the view is not an AppCompatTextView.
    view = Utils.findRequiredView(source, R.id.textViewEditProfile, "field 'textViewEditProfile' and method 'onViewClicked'");
    target.textViewEditProfile = Utils.castView(view, R.id.textViewEditProfile, "field 'textViewEditProfile'", AppCompatTextView.class);
    textViewEditProfileView = view;
    // Every listener forwards the clicked view p0, so onViewClicked can switch on its id; the
    // debouncing base class drops a further click that arrives before the main thread re-enables
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewMyStickers, "field 'textViewMyStickers' and method 'onViewClicked'");
    target.textViewMyStickers = Utils.castView(view, R.id.textViewMyStickers, "field 'textViewMyStickers'", AppCompatTextView.class);
    textViewMyStickersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewChangePassword, "field 'textViewChangePassword' and method 'onViewClicked'");
    target.textViewChangePassword = Utils.castView(view, R.id.textViewChangePassword, "field 'textViewChangePassword'", AppCompatTextView.class);
    textViewChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewClearHistory, "field 'textViewClearHistory' and method 'onViewClicked'");
    target.textViewClearHistory = Utils.castView(view, R.id.textViewClearHistory, "field 'textViewClearHistory'", AppCompatTextView.class);
    textViewClearHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewAboutUs, "field 'textViewAboutUs' and method 'onViewClicked'");
    target.textViewAboutUs = Utils.castView(view, R.id.textViewAboutUs, "field 'textViewAboutUs'", AppCompatTextView.class);
    textViewAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewContactUs, "field 'textViewContactUs' and method 'onViewClicked'");
    target.textViewContactUs = Utils.castView(view, R.id.textViewContactUs, "field 'textViewContactUs'", AppCompatTextView.class);
    textViewContactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewPrivacyPolicy, "field 'textViewPrivacyPolicy' and method 'onViewClicked'");
    target.textViewPrivacyPolicy = Utils.castView(view, R.id.textViewPrivacyPolicy, "field 'textViewPrivacyPolicy'", AppCompatTextView.class);
    textViewPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewTermsCondition, "field 'textViewTermsCondition' and method 'onViewClicked'");
    target.textViewTermsCondition = Utils.castView(view, R.id.textViewTermsCondition, "field 'textViewTermsCondition'", AppCompatTextView.class);
    textViewTermsConditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The logout icon is an image view, so its cast uses AppCompatImageView; it shares a switch
    // case with the logout text row.
    view = Utils.findRequiredView(source, R.id.imageViewLogout, "field 'imageViewLogout' and method 'onViewClicked'");
    target.imageViewLogout = Utils.castView(view, R.id.imageViewLogout, "field 'imageViewLogout'", AppCompatImageView.class);
    imageViewLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views only display data, so they are looked up with a cast and get no listener or
    // private field.
    target.textViewGift = Utils.findRequiredViewAsType(source, R.id.textViewGift, "field 'textViewGift'", AppCompatTextView.class);
    target.textViewGiftDsc = Utils.findRequiredViewAsType(source, R.id.textViewGiftDsc, "field 'textViewGiftDsc'", AppCompatTextView.class);
    // Left as a plain View because the fragment declares it as View, so no cast is needed.
    target.lineChangePassword = Utils.findRequiredView(source, R.id.lineChangePassword, "field 'lineChangePassword'");
    // linearGift is both a fragment field and a click target, so it is stored in both places; its
    // field is a View, so castView is skipped.
    view = Utils.findRequiredView(source, R.id.linearGift, "field 'linearGift' and method 'onViewClicked'");
    target.linearGift = view;
    linearGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views have no fragment field, only a listener, so this binding is their
    // only holder; the lookup message names just the method.
    view = Utils.findRequiredView(source, R.id.textViewLogout, "method 'onViewClicked'");
    textViewLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewBlockUser, "method 'onViewClicked'");
    textViewBlockUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewRecent, "method 'onViewClicked'");
    textViewRecentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewAddMoney, "method 'onViewClicked'");
    textViewAddMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewWalletHistory, "method 'onViewClicked'");
    textViewWalletHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so fragment code that touches them after
    // unbind throws NullPointerException.
    target.textViewEditProfile = null;
    target.textViewMyStickers = null;
    target.textViewChangePassword = null;
    target.textViewClearHistory = null;
    target.textViewAboutUs = null;
    target.textViewContactUs = null;
    target.textViewPrivacyPolicy = null;
    target.textViewTermsCondition = null;
    target.imageViewLogout = null;
    target.textViewGift = null;
    target.textViewGiftDsc = null;
    target.lineChangePassword = null;
    target.linearGift = null;

    // Removing each listener releases the anonymous listener, which holds the final target
    // parameter, so the views no longer reference the fragment.
    textViewEditProfileView.setOnClickListener(null);
    textViewEditProfileView = null;
    textViewMyStickersView.setOnClickListener(null);
    textViewMyStickersView = null;
    textViewChangePasswordView.setOnClickListener(null);
    textViewChangePasswordView = null;
    textViewClearHistoryView.setOnClickListener(null);
    textViewClearHistoryView = null;
    textViewAboutUsView.setOnClickListener(null);
    textViewAboutUsView = null;
    textViewContactUsView.setOnClickListener(null);
    textViewContactUsView = null;
    textViewPrivacyPolicyView.setOnClickListener(null);
    textViewPrivacyPolicyView = null;
    textViewTermsConditionView.setOnClickListener(null);
    textViewTermsConditionView = null;
    imageViewLogoutView.setOnClickListener(null);
    imageViewLogoutView = null;
    linearGiftView.setOnClickListener(null);
    linearGiftView = null;
    // These five views had no fragment field, so this is the only place their listeners are
    // removed.
    textViewLogoutView.setOnClickListener(null);
    textViewLogoutView = null;
    textViewBlockUserView.setOnClickListener(null);
    textViewBlockUserView = null;
    textViewRecentView.setOnClickListener(null);
    textViewRecentView = null;
    textViewAddMoneyView.setOnClickListener(null);
    textViewAddMoneyView = null;
    textViewWalletHistoryView.setOnClickListener(null);
    textViewWalletHistoryView = null;
  }
}
