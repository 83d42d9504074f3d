/*
 * Presenter for the stickers screen: it loads the sticker list into the view, buys a sticker and
 * reports the result through a caller-supplied callback, tops up the wallet, and offers report and
 * block actions on a user. Network methods subscribe at once through SubscribeWithView and
 * override onSuccess (blockUser overrides onSubscribe as well), so failure handling is whatever
 * that class does with the view. Both repositories must be injected before any network call.
 */
package com.dorlato.yolo.ui.settings.presenter;

import android.os.Bundle;

import com.dorlato.yolo.R;
import com.dorlato.yolo.core.SubscribeWithView;
import com.dorlato.yolo.data.entity.ResponseBody;
import com.dorlato.yolo.data.entity.StickerEntity;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.data.repository.ServiceRepository;
import com.dorlato.yolo.data.repository.UserRepository;
import com.dorlato.yolo.model.AddWallet;
import com.dorlato.yolo.model.StickerList;
import com.dorlato.yolo.model.StickerModel;
import com.dorlato.yolo.model.User;
import com.dorlato.yolo.model.UserStatus;
import com.dorlato.yolo.ui.base.BasePresenter;
import com.dorlato.yolo.ui.settings.view.StickersView;
import com.dorlato.yolo.utils.DebugLog;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class StickersPresenter extends BasePresenter<StickersView> {

    @Inject
    UserRepository userRepository;
    @Inject
    ServiceRepository serviceRepository;

    @Inject
    public StickersPresenter() {
    }

    /**
     * postId is stored as the user id of a fresh UserEntity, which Gson serialises to JSON under
     * the "user" key.
     */
    public void reportUser(String postId) {
        UserEntity userEntity = new UserEntity();
        userEntity.setUserId(postId);
        Bundle bundle = new Bundle();
        bundle.putString("user", new Gson().toJson(userEntity));
        // The current screen is popped before the report screen is opened.
        navigator.goBack();
        navigator.openReportSubmitFragment().setBundle(bundle).replace(true);
    }

    /**
     * Both overrides are empty, so a successful block leaves the view unchanged.
     */
    public void blockUser(String id) {
        userRepository.updateUserStatus(new UserStatus(id, UserStatus.Status.block)).subscribe(new SubscribeWithView<ResponseBody>(view) {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(ResponseBody responseBody) {

            }
        });
    }

    public interface StickerInterFace {
        public void onBuyDone(StickerEntity stickerEntity);
    }

    public void getStickerList(StickerList list) {
        serviceRepository.getStickerList(list).subscribe(new SubscribeWithView<ResponseBody<List<StickerEntity>>>(view) {
            @Override
            public void onSuccess(ResponseBody<List<StickerEntity>> listResponseBody) {
                view.updateLikeList(listResponseBody.data);
            }
        });
    }

    /**
     * Fixed payment status code; on success the loader is hidden and the callback gets the reply's
     * data, and the purchased alert shows only when responseCode is 1, so a code of 0 reaches the
     * callback with no alert.
     */
    public void buySticker(final StickerEntity stickerEntity, final StickerInterFace stickerInterFace) {
        StickerModel stickerModel = new StickerModel();
        stickerModel.setAmount(stickerEntity.getPrice());
        stickerModel.setStickerId(stickerEntity.getStickerId());
        stickerModel.setPaymentStatus("S");
        view.showLoader();
        serviceRepository.buySticker(stickerModel).subscribe(new SubscribeWithView<ResponseBody<StickerEntity>>(view) {
            @Override
            public void onSuccess(ResponseBody<StickerEntity> stickerEntityResponseBody) {
                view.hideLoader();
                stickerInterFace.onBuyDone(stickerEntityResponseBody.data);
                if (stickerEntityResponseBody.responseCode == 1)
                    view.showAlertMessage(R.string.title_success, R.string.message_purchased_sticker);
            }
        });
    }

    @Override
    public void resume() {

    }

    public void openAddMoneyFragment() {
        navigator.openAddMoneyFragment().replace(true);
    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }

    /**
     * Only logged: responseCode 1 logs success, any other value logs failure, and the view is not
     * touched.
     */
    public void addWalletMoney(AddWallet addWallet) {
        userRepository.addWallet(addWallet).subscribe(new SubscribeWithView<ResponseBody<User>>(view) {
            @Override
            public void onSuccess(ResponseBody<User> userResponseBody) {
                if (userResponseBody.responseCode == 1) {
                    DebugLog.e("add wallet success");
                } else {
                    DebugLog.e("add wallet failed");
                }
            }
        });
    }
}
