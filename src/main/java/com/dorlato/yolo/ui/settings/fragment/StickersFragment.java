/*
 * Hosts the sticker screen in one of two modes read from the "active_chat" argument: a
 * back-toolbar list of the user's stickers, or an active-chat screen with a report/block menu. It
 * creates one StickersFragmentChild on first bind and hands it this fragment's presenter and mode.
 * Presenter callbacks such as messages and sticker pages, and also activity results, are relayed
 * to that child, which draws the grid.
 */
package com.dorlato.yolo.ui.settings.fragment;

import android.content.Intent;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.dorlato.yolo.R;
import com.dorlato.yolo.data.entity.StickerEntity;
import com.dorlato.yolo.di.component.FragmentComponent;
import com.dorlato.yolo.ui.base.BaseFragment;
import com.dorlato.yolo.ui.settings.presenter.StickersPresenter;
import com.dorlato.yolo.ui.settings.view.StickersView;
import com.dorlato.yolo.ui.user.dialog.UserOptionDialog;

import java.util.List;

public class StickersFragment extends BaseFragment<StickersPresenter,
        StickersView> implements StickersView {

    StickersFragmentChild stickersFragmentChild;
    /**
     * True only when the "active_chat" argument is true. It picks the toolbar mode, decides
     * whether the options menu appears, and is passed on to the child.
     */
    boolean activeChat = false;
    /**
     * Set once the user confirms a block. After that, the menu item no longer opens the option
     * dialog.
     */
    boolean isBlock = false;

    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected StickersView createView() {
        return this;
    }

    @Override
    protected void bindData() {
        if (getArguments() != null && getArguments().getBoolean("active_chat"))
            activeChat = true;

        if (activeChat)
            toolbar.setToolbarModeActiveChat();
        else
            toolbar.setToolbarModeBack(getString(R.string.my_stickers),
                    false);

        // The report/block menu exists only in active-chat mode.
        setHasOptionsMenu(activeChat);
        // Keeps a single child: a later bindData reuses the existing child instead of opening a
        // second one.
        if (stickersFragmentChild == null) {
            stickersFragmentChild = StickersFragmentChild.newInstance(presenter, activeChat);
            openChildFragment(stickersFragmentChild);
        }
    }

    @Override
    protected int createLayout() {
        return R.layout.stcker_fragment;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem item = menu.add("Menu");
        item.setIcon(R.drawable.chat_report).setShowAsAction(2);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // After a confirmed block, selecting the item just falls through to the default handling.
        if (isBlock)
            return super.onOptionsItemSelected(item);

        UserOptionDialog.newInstance(new UserOptionDialog.UserOptionDialogInterface() {
            @Override
            public void onClickReportUser() {
                // Reports the user whose id came in the "user_id" argument.
                presenter.reportUser(getArguments().getString("user_id"));
            }

            @Override
            public void onClickBlockUser() {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                // Asks for confirmation before blocking. Because the dialog is not cancelable,
                // only its two buttons close it.
                builder.setMessage(
                        getString(R.string.block_alert, getArguments().getString("name")))
                        .setTitle(R.string.title_are_you_sure)
                        .setCancelable(false)
                        .setPositiveButton(R.string.block,
                                (dialog, id) -> {
                                    isBlock = true;
                                    presenter.blockUser(getArguments().getString("user_id"));
                                })
                        .setNegativeButton(R.string.cancel,
                                (dialog, id) -> dialog.cancel());
                AlertDialog alert11 = builder.create();
                alert11.show();
            }
        }).show(getFragmentManager(), "User option");


        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to the child first, since the child handles its own payment request code.
        if (stickersFragmentChild != null)
            stickersFragmentChild.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showMessage(String message) {
        // Presenter messages are shown by the child; if the child does not exist yet, they are
        // dropped.
        if (stickersFragmentChild != null)
            stickersFragmentChild.showMessage(message);
    }

    @Override
    public void updateLikeList(List<StickerEntity> list) {
        // Each page of stickers from the presenter goes to the child, which either builds or
        // extends its grid.
        if (stickersFragmentChild != null)
            stickersFragmentChild.setAdapter(list);
    }


    @Override
    public void showAlertMessage(@StringRes int title, @StringRes int msg) {
        // The message resource is resolved to text here, while the title stays a resource id.
        toolbar.showErrorMessage(title, getString(msg));
    }
}
