/*
 * Lets the user top up a wallet. It shows the current balance from the session, checks a typed
 * amount and starts a payment activity for a result. When that activity returns RESULT_OK for this
 * request code, the returned order, amount, transaction and status extras become an AddWallet, and
 * the presenter records it. bindData does the first display and asks the presenter to update
 * device info. setupAmount is also the view callback through which the presenter can pass a newer
 * user.
 */
package com.dorlato.yolo.ui.user.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorlato.yolo.R;
import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.di.component.FragmentComponent;
import com.dorlato.yolo.model.AddWallet;
import com.dorlato.yolo.model.WalletHistory;
import com.dorlato.yolo.ui.activity.DragonPayActivity;
import com.dorlato.yolo.ui.base.BaseFragment;
import com.dorlato.yolo.ui.settings.presenter.AddMoneyPresenter;
import com.dorlato.yolo.ui.settings.view.AddMoneyView;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class AddMoneyFragment extends BaseFragment<AddMoneyPresenter, AddMoneyView> implements AddMoneyView {
    @BindView(R.id.textViewBalance)
    AppCompatTextView textViewBalance;
    @BindView(R.id.editTextAmount)
    TextInputEditText editTextAmount;
    /**
     * Request code that ties the payment result back to onActivityResult; results for other
     * request codes are ignored there.
     */
    private final int PAYMENT_REQUEST = 29;
    @Inject
    Session session ;

    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void bindData() {
        toolbar.setToolbarModeBack(getString(R.string.add_money), false);
        setupAmount(session.getUser()); ;
        setHasOptionsMenu(false);
        presenter.updateDeviceInfo();
    }

    @Override
    public void setupAmount(UserEntity userEntity) {
        // A missing user or wallet shows a balance of zero instead of failing. For a wallet of
        // 12.5, the float 12.5 and the currency string fill the available_balance format.
        if(userEntity != null && userEntity.getWallet() != null){
            textViewBalance.setText(
                    getString(R.string.available_balance,
                            getString(R.string.currency),
                            ( userEntity.getWallet().floatValue())
                    )
            );
        }else{
            textViewBalance.setText(
                    getString(R.string.available_balance,
                            getString(R.string.currency),
                            0f
                    )
            );
        }
    }

    /**
     * This screen shows no wallet history, so the list is ignored.
     */
    @Override
    public void updateWalletList(List<WalletHistory> walletHistories) {
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // A cancelled payment or another request code leaves the amount field and the wallet
        // unchanged.
        if (requestCode == PAYMENT_REQUEST && resultCode == Activity.RESULT_OK) {
            String orderId = data.getStringExtra("order_id");
            String amount = data.getStringExtra("amount");
            String trascationId = data.getStringExtra("transaction_id");
            String paymentStatus = data.getStringExtra("payment_status");
            editTextAmount.getText().clear();


            AddWallet addWallet = new AddWallet(amount, orderId, trascationId, paymentStatus);
            presenter.addWalletMoney(addWallet);
        }
    }
    @Override
    protected int createLayout() {
        return R.layout.add_money_fragment;
    }

    @Override
    protected AddMoneyView createView() {
        return this;
    }

    @OnClick(R.id.buttonLogin)
    public void onViewClicked() {
        // Empty input shows the enter_amount error. Other input is parsed as a double, and zero or
        // a negative value shows the same error.
        if(!editTextAmount.getText().toString().isEmpty()){
            double payAmount = Double.valueOf(editTextAmount.getText().toString());
            if(payAmount > 0){
                Intent intent = new Intent(getActivity(), DragonPayActivity.class);
                // The amount is sent as text with two decimals in the English locale, so 7.5
                // becomes "7.50" with a dot whatever the device locale is.
                intent.putExtra("amount", String.format(Locale.ENGLISH,"%.2f", payAmount));
                // The order id is the current thread's running time in milliseconds, as text.
                intent.putExtra("OrderId", String.valueOf(SystemClock.currentThreadTimeMillis()));
                startActivityForResult(intent, PAYMENT_REQUEST);
            }else{
                showMessage(R.string.title_error,getString(R.string.enter_amount) );
            }

        }else{
            showMessage(R.string.title_error,getString(R.string.enter_amount) );
        }
    }
}
