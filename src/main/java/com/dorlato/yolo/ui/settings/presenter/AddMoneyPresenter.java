/*
 * Runs the wallet screen. It loads the transaction history, submits a top-up and credits the
 * balance cached in the session, and registers this device's push token and hardware details with
 * the server. Each request subscribes through SubscribeWithView bound to the attached view, and
 * results reach the screen through view callbacks. A top-up that gets any success callback ends by
 * reloading the history with type "1", whatever response code came back.
 */
package com.dorlato.yolo.ui.settings.presenter;

import android.os.Build;

import com.dorlato.yolo.R;
import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.core.SubscribeWithView;
import com.dorlato.yolo.data.entity.ResponseBody;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.data.repository.ServiceRepository;
import com.dorlato.yolo.data.repository.UserRepository;
import com.dorlato.yolo.model.AddWallet;
import com.dorlato.yolo.model.DeviceInfo;
import com.dorlato.yolo.model.User;
import com.dorlato.yolo.model.WalletHistory;
import com.dorlato.yolo.ui.activity.MainActivity;
import com.dorlato.yolo.ui.base.BasePresenter;
import com.dorlato.yolo.ui.settings.view.AddMoneyView;
import com.dorlato.yolo.utils.DebugLog;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.List;

import javax.inject.Inject;

public class AddMoneyPresenter extends BasePresenter<AddMoneyView> {

    /**
     * The three fields are set after the constructor returns, so nothing in the constructor may
     * use them.
     */
    @Inject
    UserRepository userRepository;

    @Inject
    ServiceRepository serviceRepository;

    @Inject
    Session session;

    @Inject
    public AddMoneyPresenter() {

    }

    /**
     * Fetches the history filtered by txn_type. Only a responseCode of 1 reaches the view. Any
     * other code is just logged, and the shown list stays as it was.
     */
    public void walletHistory(String txn_type) {

        userRepository.walletHistory(txn_type).subscribe(new SubscribeWithView<ResponseBody<List<WalletHistory>>>(view) {
            @Override
            public void onSuccess(ResponseBody<List<WalletHistory>> response) {
                if (response.responseCode == 1) {
                    DebugLog.e("wallet history success");


                    view.updateWalletList(response.data);

                } else DebugLog.e("wallet history failed");
            }
        });
    }

    /**
     * Posts the top-up. On responseCode 1 it shows the server's message and may credit the local
     * balance. Either way, the history is reloaded afterwards.
     */
    public void addWalletMoney(AddWallet addWallet) {

        userRepository.addWallet(addWallet).subscribe(new SubscribeWithView<ResponseBody<User>>(view) {
            @Override
            public void onSuccess(ResponseBody<User> response) {
                if (response.responseCode == 1) {

                    view.showMessage(R.string.title_success, response.message);

                    // Credit the wallet balance held in the session
                    if (addWallet.getPayment_status().equalsIgnoreCase("S")) {
                        // A missing wallet counts as 0.0. For example, a wallet of 50.0 and an
                        // amount of "25.5" gives 75.5.
                        double amount = session.getUser().getWallet() != null ? session.getUser().getWallet() : 0.0;
                        amount = amount + (Double.valueOf(addWallet.getAmount()));
                        // The changed entity is written back with setUser, so the session holds
                        // the new balance before setupAmount renders it.
                        UserEntity userEntity = session.getUser();
                        userEntity.setWallet(amount);
                        session.setUser(userEntity);
                        view.setupAmount(userEntity);
                    }
                    DebugLog.e("add wallet success");

                } else DebugLog.e("add wallet failed");

                // Sits outside the responseCode check, so the list refreshes even when the server
                // refused the top-up. "1" is passed as the txn_type filter.
                walletHistory("1");
            }
        });
    }

    /**
     * Sends device details built locally. The Firebase token fills both device_id and
     * device_token, and device_type is the fixed code "A".
     */
    public void updateDeviceInfo() {

        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.device_id = FirebaseInstanceId.getInstance().getToken();
        deviceInfo.device_token = FirebaseInstanceId.getInstance().getToken();
        deviceInfo.device_name = Build.MANUFACTURER;
        deviceInfo.device_type = "A";
        deviceInfo.os_version = Build.VERSION.RELEASE;
        deviceInfo.model_name = Build.MODEL;
        deviceInfo.ip = MainActivity.getLocalIpAddress();

        userRepository.updateDeviceInfo(deviceInfo).subscribe(new SubscribeWithView<ResponseBody<UserEntity>>(view) {
            @Override
            public void onSuccess(ResponseBody<UserEntity> response) {
                if (response.responseCode == 1) {
                    // The visibility check stops a late response from updating a hidden screen.
                    // Here the amount shown comes from the response data, not from the session.
                    if (view.isVisible())
                        view.setupAmount(response.data);
                }
            }
        });
    }

    /**
     * None of the lifecycle hooks does anything in this presenter.
     */
    @Override
    public void destroy() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }
}
