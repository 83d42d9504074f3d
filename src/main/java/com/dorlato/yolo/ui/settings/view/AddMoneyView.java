/*
 * Contract a presenter uses to push WalletHistory entries and a UserEntity for amount display, and
 * to ask whether the view is visible.
 */
package com.dorlato.yolo.ui.settings.view;

import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.model.WalletHistory;
import com.dorlato.yolo.ui.base.RootView;

import java.util.List;

public interface AddMoneyView extends RootView {
    public void updateWalletList(List<WalletHistory> walletHistories);
    public void setupAmount(UserEntity userEntity);
    boolean isVisible();
}
