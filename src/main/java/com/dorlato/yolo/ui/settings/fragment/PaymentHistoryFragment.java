/*
 * Hosts the payment history screen: bindData sets a back toolbar and, on its first run, creates a
 * PaymentHistoryFragmentChild that shares this fragment's presenter and opens it. As the
 * AddMoneyView, this fragment forwards showMessage and updateWalletList to that child, so
 * presenter results end up in the child's list.
 */
package com.dorlato.yolo.ui.settings.fragment;

import com.dorlato.yolo.R;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.di.component.FragmentComponent;
import com.dorlato.yolo.model.WalletHistory;
import com.dorlato.yolo.ui.base.BaseFragment;
import com.dorlato.yolo.ui.settings.presenter.AddMoneyPresenter;
import com.dorlato.yolo.ui.settings.view.AddMoneyView;

import java.util.List;

public class PaymentHistoryFragment extends BaseFragment<AddMoneyPresenter, AddMoneyView> implements AddMoneyView {

    /**
     * Stays null until the first bindData; until then, forwarded messages and lists are dropped.
     */
    PaymentHistoryFragmentChild paymentHistoryFragmentChild;

    @Override
    protected void inject(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    protected int createLayout() {
        return R.layout.payment_history_fragment;
    }

    @Override
    protected void bindData() {
        toolbar.setToolbarModeBack(getString(R.string.payment_history), false);
        // The null check keeps a repeat bindData from opening a second child.
        if (paymentHistoryFragmentChild == null) {
            paymentHistoryFragmentChild = PaymentHistoryFragmentChild.newInstance(presenter);
            openChildFragment(paymentHistoryFragmentChild);
        }
    }

    @Override
    public void showMessage(String message) {
        if (paymentHistoryFragmentChild != null)
            paymentHistoryFragmentChild.showMessage(message);
    }

    @Override
    public void updateWalletList(List<WalletHistory> list) {
        if (paymentHistoryFragmentChild != null)
            paymentHistoryFragmentChild.updateWalletList(list);
    }

    @Override
    public void setupAmount(UserEntity entity) {

    }

    @Override
    protected AddMoneyView createView() {
        return this;
    }
}
