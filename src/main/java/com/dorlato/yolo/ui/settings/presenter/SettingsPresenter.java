/*
 * Presenter behind the settings screen: each method either tells the inherited navigator to
 * replace the current screen with another one, or starts a repository call and routes the reply to
 * the view. Entries that show a web page build a Bundle with "name" and "url" keys, so the about,
 * privacy and terms entries all open one screen. Network calls subscribe at once; some use
 * SubscribeWithView, which is handed the view, and others use a bare SingleObserver that writes
 * the message text to the view itself. Both repositories must be injected before any network
 * method runs.
 */
package com.dorlato.yolo.ui.settings.presenter;

import android.os.Build;
import android.os.Bundle;

import com.dorlato.yolo.R;
import com.dorlato.yolo.application.Yolo;
import com.dorlato.yolo.core.SubscribeWithView;
import com.dorlato.yolo.data.URLFactory;
import com.dorlato.yolo.data.entity.GiftPointEntity;
import com.dorlato.yolo.data.entity.ResponseBody;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.data.repository.ServiceRepository;
import com.dorlato.yolo.data.repository.UserRepository;
import com.dorlato.yolo.exception.ServerException;
import com.dorlato.yolo.model.ContactUs;
import com.dorlato.yolo.model.DeviceInfo;
import com.dorlato.yolo.model.ReportServiceModel;
import com.dorlato.yolo.ui.activity.MainActivity;
import com.dorlato.yolo.ui.base.BasePresenter;
import com.dorlato.yolo.ui.settings.view.SettingsView;
import com.google.firebase.iid.FirebaseInstanceId;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class SettingsPresenter extends BasePresenter<SettingsView> {

    /**
     * Set by field injection after construction; until then it is null, so a network method called
     * on an uninjected instance throws NullPointerException.
     */
    @Inject
    UserRepository userRepository;

    @Inject
    ServiceRepository serviceRepository;

    /**
     * Empty on purpose: the injector builds the presenter with this and then fills the fields.
     */
    @Inject
    public SettingsPresenter() {
    }

    /**
     * Every replace call in this class passes true, so all settings entries open the same way.
     */
    public void openEditProfileFragment(){
        navigator.openEditProfileFragment().replace(true);
    }

    public void openResetPasswordFragment(){
        navigator.openResetPasswordFragment().replace(true);
    }

    public void openStickersFragment(){
        navigator.openStickersFragment().replace(true);
    }

    public void openAboutUsFragment(){
        // A fixed title under "name" and a fixed address under "url"; openPrivacyPolicy and
        // openTermsCondition open the same screen with the same two keys, so the keys must stay in
        // step across all three.
        Bundle bundle = new Bundle();
        bundle.putString("name", "About Us");
        bundle.putString("url", "http://www.vendor-site.example/");
        navigator.openAboutUsFragment().setBundle(bundle).replace(true);
    }

    public void openContactUsFragment(){
        navigator.openContactUsFragment().replace(true);
    }

    /**
     * onSuccess is empty, so a completed logout changes nothing on this screen; any other outcome
     * is left to SubscribeWithView.
     */
    public void logOutUser(){
        userRepository.logoutUser().subscribe(new SubscribeWithView<ResponseBody>(view){
            @Override
            public void onSuccess(ResponseBody responseBody) {

            }
        });
    }

    public  void submiteReport(ReportServiceModel reportServiceModel){
        // A bare SingleObserver, so both outcomes reach the view here: success shows the server's
        // message under the report-success title, failure shows the exception's message under the
        // error title.
        serviceRepository.reportUserPost(reportServiceModel).subscribe(new SingleObserver<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(ResponseBody responseBody) {
                view.showMessage(R.string.title_report_success, responseBody.message);
            }

            @Override
            public void onError(Throwable e) {
                view.showMessage(R.string.title_error, e.getMessage());
            }
        });
    }

    public void openBlockUserList(){
        navigator.openBlockFragment().replace(true);
    }

    public void openRecentActivityFragment(){
        // The recent-activity entry opens the screen the navigator calls openBookMarkFragmentNew.
        navigator.openBookMarkFragmentNew().replace(true);
    }
    /**
     * Hands only the reply's data to the caller's UpdatePointe, so the caller, not the view,
     * decides what to show; the callback runs only on success, since onSuccess is the only
     * override.
     */
    public void loadPoints(final UpdatePointe updatePointe){
        serviceRepository.getPoints().subscribe(new SubscribeWithView<ResponseBody<GiftPointEntity>>(view){
            @Override
            public void onSuccess(ResponseBody<GiftPointEntity> giftPointEntityResponseBody) {
                    updatePointe.onRecivePoint(giftPointEntityResponseBody.data);
            }
        });
    }
    /**
     * Callback for loadPoints, given the GiftPointEntity from the reply.
     */
    public interface UpdatePointe{
        public void onRecivePoint(GiftPointEntity pointEntity);
    }

    /**
     * Unlike submiteReport, both outcomes go to the one-argument showMessage with no title
     * resource.
     */
    public void makeRedeemRequest(){
        serviceRepository.makeRedeemRequest().subscribe(new SingleObserver<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(ResponseBody responseBody) {

                    view.showMessage(responseBody.message);

            }

            @Override
            public void onError(Throwable e) {
                view.showMessage(e.getMessage());
            }
        });
    }

    /**
     * Same screen as openAboutUsFragment, but the title comes from string resources through the
     * application context and the address from URLFactory.
     */
    public void openPrivacyPolicy(){
        Bundle bundle = new Bundle();
        bundle.putString("name", Yolo.getContext().getString(R.string.title_privacy_policy));
        bundle.putString("url", URLFactory.PRIVACY_POLICY_URL);
        navigator.openAboutUsFragment().setBundle(bundle).replace(true);
    }

    /**
     * Only the title resource and URL constant differ from openPrivacyPolicy.
     */
    public void openTermsCondition(){
        Bundle bundle = new Bundle();
        bundle.putString("name", Yolo.getContext().getString(R.string.title_terms_conditions));
        bundle.putString("url", URLFactory.TERMS_CONDITIONS_URL);
        navigator.openAboutUsFragment().setBundle(bundle).replace(true);
    }

    public void submiteRequest(ContactUs contactUs){
        // The loader is shown before subscribing, so both outcome paths below must hide it again.
        view.showLoader();
        serviceRepository.contactUs(contactUs).subscribe(new SubscribeWithView<ResponseBody>(view){
            @Override
            public void onSuccess(ResponseBody responseBody) {
                view.hideLoader();
                view.showMessage(R.string.title_success, responseBody.message);
                // Leaves the contact form only after a successful send; on failure the user stays
                // on it.
                navigator.goBack();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.hideLoader();

                // A ServerException message is shown as text under the error title; any other
                // Throwable is passed whole to view.onError.
                if(e instanceof ServerException)
                    view.showMessage(R.string.title_error, e.getMessage());
                else
                    view.onError(e);

            }
        });
    }
    public  void openAddMoneyFragment(){
        navigator.openAddMoneyFragment().replace(true);
    }

    public void openWalletHistory(){
        navigator.openWalletHistory().replace(true);
    }

    public void updateDeviceInfo(){
        DeviceInfo deviceInfo = new DeviceInfo();
        // device_id and device_token both take the current Firebase instance token, so they hold
        // the same value.
        deviceInfo.device_id = FirebaseInstanceId.getInstance().getToken();
        deviceInfo.device_token = FirebaseInstanceId.getInstance().getToken();
        deviceInfo.device_name = Build.MANUFACTURER;
        deviceInfo.device_type = "A";
        deviceInfo.os_version = Build.VERSION.RELEASE;
        deviceInfo.model_name = Build.MODEL;
        // A static helper on MainActivity, so no activity instance is needed here; the UserEntity
        // in the reply is not used.
        deviceInfo.ip = MainActivity.getLocalIpAddress();
        userRepository.updateDeviceInfo(deviceInfo).subscribe(new SubscribeWithView<ResponseBody<UserEntity>>(view){
            @Override
            public void onSuccess(ResponseBody<UserEntity> userEntityResponseBody) {
            }
        });

    }

    /**
     * Lifecycle hooks from BasePresenter; this presenter holds no state to resume, pause or
     * release.
     */
    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }
}
