/*
 * Shows the settings screen and turns taps on its rows into presenter navigation calls,
 * confirmation dialogs or local actions. bindData does the setup: it hides password change for
 * users whose login type is not "S", shows the gift-point row only for celebrity users, and fills
 * that row from an asynchronous presenter callback that stores the result in point. onViewClicked
 * reads point to decide whether a redeem is offered, and clears it once a redeem is confirmed.
 * Logout goes through a confirmation dialog that clears notifications and the chat service before
 * reporting an authentication error and asking the presenter to log the user out.
 */
package com.dorlato.yolo.ui.settings.fragment;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorlato.yolo.R;
import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.data.entity.GiftPointEntity;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.di.component.FragmentComponent;
import com.dorlato.yolo.exception.AuthenticationException;
import com.dorlato.yolo.model.firebase.FireBaseUser;
import com.dorlato.yolo.service.ChatService;
import com.dorlato.yolo.ui.activity.MainActivity;
import com.dorlato.yolo.ui.base.BaseFragment;
import com.dorlato.yolo.ui.settings.presenter.SettingsPresenter;
import com.dorlato.yolo.ui.settings.view.SettingsView;

import javax.inject.Inject;

/**
 * The fragment is its own view: createView returns this, so presenter calls on SettingsView land
 * on this class.
 */
public class SettingsFragment extends BaseFragment<SettingsPresenter, SettingsView> implements SettingsView {
    @Inject
    Session session;
    @BindView(R.id.textViewEditProfile)
    AppCompatTextView textViewEditProfile;
    @BindView(R.id.textViewMyStickers)
    AppCompatTextView textViewMyStickers;
    @BindView(R.id.textViewChangePassword)
    AppCompatTextView textViewChangePassword;
    @BindView(R.id.textViewClearHistory)
    AppCompatTextView textViewClearHistory;
    @BindView(R.id.textViewAboutUs)
    AppCompatTextView textViewAboutUs;
    @BindView(R.id.textViewContactUs)
    AppCompatTextView textViewContactUs;
    @BindView(R.id.textViewPrivacyPolicy)
    AppCompatTextView textViewPrivacyPolicy;
    @BindView(R.id.textViewTermsCondition)
    AppCompatTextView textViewTermsCondition;
    @BindView(R.id.imageViewLogout)
    AppCompatImageView imageViewLogout;
    @BindView(R.id.textViewGift)
    AppCompatTextView textViewGift;
    @BindView(R.id.textViewGiftDsc)
    AppCompatTextView textViewGiftDsc;
    @BindView(R.id.lineChangePassword)
    View lineChangePassword;
    @BindView(R.id.linearGift)
    View linearGift;

    /**
     * Last gift-point result from loadPoints; null until the callback runs and again after a
     * confirmed redeem, which keeps the redeem dialog from opening.
     */
    GiftPointEntity point;


    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void bindData() {
        Drawable d = ContextCompat.getDrawable(getActivity(), R.drawable.user_block_setting);
        d.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
        toolbar.setToolbarModeBack(getString(R.string.settings), false);
        // Only login type "S", compared ignoring case, keeps the change-password row and its
        // divider visible; any other value hides both. getLoginType must not return null, or this
        // line throws.
        if (!session.getUser().getLoginType().equalsIgnoreCase("S")) {
            textViewChangePassword.setVisibility(View.GONE);
            lineChangePassword.setVisibility(View.GONE);
        }
        // An isCelebrity value of "1" shows the gift row and requests points; any other value
        // hides the row, so point stays null and a gift tap does nothing.
        if (session.getUser().getIsCelebrity().equalsIgnoreCase("1")) {
            linearGift.setVisibility(View.VISIBLE);
            presenter.loadPoints(getPoint -> {
                point = getPoint;
                // The callback may arrive after the fragment has left its activity; point is still
                // stored, but the views are left alone because getActivity, used below for colour
                // lookup, could then be null.
                if (!isAdded())
                    return;
                textViewGift.setText("Gift Point " + point.getRedeemPoints());
                textViewGiftDsc.setText(point.getMessage());
                // RedeemPoints is parsed as a double, so a non-numeric string throws
                // NumberFormatException. For example "12.50" gives the accent colour and a cash
                // icon at the end, while "0" gives black text and no end icon.
                textViewGift.setTextColor(ContextCompat.getColor(getActivity(), Double.parseDouble(point.getRedeemPoints()) > 0 ? R.color.textAccent : R.color.textBlack));
                textViewGift.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.gift, 0, Double.parseDouble(point.getRedeemPoints()) > 0 ? R.drawable.cash_pay : 0, 0);
            });
        } else linearGift.setVisibility(View.GONE);
        // Sent on every bindData call, whether or not the user is a celebrity.
        presenter.updateDeviceInfo();
    }

    /**
     * One handler serves every listed id; the binding class routes all these clicks here, and the
     * switch picks the action by the clicked view's id.
     */
    @OnClick({
            R.id.textViewEditProfile, R.id.textViewMyStickers, R.id.textViewChangePassword,
            R.id.textViewClearHistory, R.id.textViewAboutUs, R.id.textViewContactUs,
            R.id.textViewPrivacyPolicy, R.id.textViewTermsCondition, R.id.imageViewLogout, R.id.linearGift,
            R.id.textViewLogout, R.id.textViewBlockUser, R.id.textViewRecent, R.id.textViewAddMoney, R.id.textViewWalletHistory
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textViewAddMoney:
                presenter.openAddMoneyFragment();
                break;
            case R.id.textViewWalletHistory:
                presenter.openWalletHistory();
                break;
            case R.id.textViewEditProfile:
                presenter.openEditProfileFragment();
                break;
            case R.id.textViewMyStickers:
                presenter.openStickersFragment();
                break;
            case R.id.textViewChangePassword:
                presenter.openResetPasswordFragment();
                break;
            case R.id.textViewClearHistory:
                // Clearing history asks first; setCancelable(false) means only the two buttons
                // close the dialog, and only Yes clears the session's history and shows a toast.
                AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
                builder.setMessage(R.string.are_you_sure)
                        .setTitle(R.string.clear_history_title)
                        .setCancelable(false)
                        .setPositiveButton(getString(R.string.yes),
                                (dialog, id) -> {
                                    session.cleanReachHistory();
                                    Toast toast = Toast.makeText(getActivity(), getString(R.string.message_success_clear_search_history), Toast.LENGTH_LONG);
                                    View view1 = toast.getView();
                                    toast.show();
                                })
                        .setNegativeButton(getString(R.string.no),
                                (dialog, id) -> dialog.cancel());
                builder.create().show();


                break;
            case R.id.textViewAboutUs:
                presenter.openAboutUsFragment();
                break;
            case R.id.textViewContactUs:
                presenter.openContactUsFragment();
                break;
            case R.id.textViewPrivacyPolicy:
                presenter.openPrivacyPolicy();
                break;
            case R.id.textViewTermsCondition:
                presenter.openTermsCondition();
                break;
            case R.id.textViewBlockUser:
                presenter.openBlockUserList();
                break;
            case R.id.textViewRecent:
                presenter.openRecentActivityFragment();
                break;
            case R.id.textViewLogout:
            case R.id.imageViewLogout:
                logout();
                break;
            case R.id.linearGift:
                // Redeem is offered only when points have loaded and are above zero; with point
                // null or a value of 0 the tap does nothing.
                if (point != null && Double.parseDouble(point.getRedeemPoints()) > 0) {
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(requireActivity());
                    builder1.setMessage(R.string.message_redeem_gift_point)
                            .setCancelable(false)
                            .setPositiveButton(getString(R.string.yes),
                                    (dialog, id) -> {
                                        // Clearing point before the request means a second tap
                                        // cannot open another redeem dialog until points are
                                        // loaded again; the label is reset to zero without waiting
                                        // for the request's result.
                                        point = null;
                                        textViewGift.setText("Gitf point " + "0.00");
                                        textViewGift.setTextColor(ContextCompat.getColor(getActivity(), R.color.textBlack));
                                        textViewGift.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.gift, 0, 0, 0);
                                        presenter.makeRedeemRequest();
                                    })
                            .setNegativeButton(getString(R.string.no),
                                    (dialog, id) -> dialog.cancel());
                    builder1.create().show();
                }
                break;
        }
    }

    /**
     * Asks for confirmation; on Yes it clears notifications, stops ChatService and stops user
     * updates before handing an AuthenticationException to onError and then calling logOutUser.
     */
    private void logout() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setMessage(getString(R.string.ru_sure_logout))
                .setTitle(getString(R.string.title_logout))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.yes),
                        (dialog, id) -> {
                            // getActivity is used several times in this handler and is cast to
                            // MainActivity, so the fragment must be hosted by MainActivity or the
                            // cast throws.
                            NotificationManager manager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
                            manager.cancelAll();
                            getActivity().stopService(new Intent(getActivity(), ChatService.class));
                            UserEntity user = session.getUser();
                            ((MainActivity) getActivity()).stopUserUpdate();
                            FireBaseUser fireBaseUser = new FireBaseUser(user.getProfileImage(), user.getUserName(), user.getUserId(), false, "" + System.currentTimeMillis(), "", user.getIsCelebrity());
                            // This runs after all local cleanup has finished.
                            onError(new AuthenticationException());
                            // Sent once onError has stored the token again, so the request carries it.
                            presenter.logOutUser();

                        })
                .setNegativeButton(getString(R.string.no),
                        (dialog, id) -> dialog.cancel());
        builder.create().show();


    }


    /**
     * Layout inflated for this screen; it must contain every id that the binding class looks up,
     * or binding fails.
     */
    @Override
    protected int createLayout() {
        return R.layout.setting_fragment;
    }

    @Override
    protected SettingsView createView() {
        return this;
    }
}
