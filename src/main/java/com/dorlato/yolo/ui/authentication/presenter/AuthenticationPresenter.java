/*
 * Runs the sign-in, sign-up, profile-update and password-change screens through the view, the
 * inherited navigator and a UserRepository. Network actions build a User or ChangePassword,
 * subscribe to a repository single, and on success hide the view's loader and either start the
 * main activity with byFinishingAll or go back. When a profile image value is set, it is uploaded
 * first, and the string the upload returns replaces it before the user is sent. Facebook and
 * Google logins that fail with server code 11 hand the social account to the view instead of
 * reporting an error.
 */
package com.dorlato.yolo.ui.authentication.presenter;

import android.app.Activity;
import android.os.Bundle;

import com.dorlato.yolo.R;
import com.dorlato.yolo.application.Yolo;
import com.dorlato.yolo.core.SubscribeWithView;
import com.dorlato.yolo.data.entity.ResponseBody;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.data.repository.UserRepository;
import com.dorlato.yolo.exception.ServerException;
import com.dorlato.yolo.model.ChangePassword;
import com.dorlato.yolo.model.User;
import com.dorlato.yolo.ui.authentication.view.AuthenticationView;
import com.dorlato.yolo.ui.base.BasePresenter;
import com.dorlato.yolo.ui.listener.ItemEventListener;
import com.dorlato.yolo.utils.Country;
import com.dorlato.yolo.utils.FaceBookUtils;
import com.facebook.FacebookException;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.gson.Gson;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AuthenticationPresenter extends BasePresenter<AuthenticationView> {

    @Inject
    UserRepository userRepository;

    /**
     * Holds the latest subscription made by updateUserProfile, so that a repeated call can dispose
     * the earlier chain before it starts a new one.
     */
    Disposable disposable;

    /**
     * Returns a bare instance; userRepository and navigator are only set when the injector fills
     * them.
     */
    public static AuthenticationPresenter newInstance() {
        return new AuthenticationPresenter();
    }

    @Inject
    public AuthenticationPresenter() {
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }

    public void openSignUpFragment() {
        navigator.openSignUpFragment().replace(true);
    }

    /**
     * Logs in by email and password with login type "S". Only onSuccess is overridden, so failures
     * take whatever handling SubscribeWithView gives the view.
     */
    public void doUserLogin(String email, String password) {
        view.showLoader();
        User user = new User.UserBuilder()
                .setEmail(email)
                .setPassword(password)
                .setLogin_type("S")
                .build();

        userRepository.loginuser(user)
                .subscribe(new SubscribeWithView<ResponseBody<UserEntity>>(view) {
                    @Override
                    public void onSuccess(ResponseBody<UserEntity> response) {
                        view.hideLoader();
                        navigator.startMainActivity()
                                .byFinishingAll()
                                .start();
                    }
                });
    }

    /**
     * Goes to the main activity without any repository call.
     */
    public void doLogin() {
        navigator.startMainActivity().byFinishingAll().start();
    }

    /**
     * Signs a new user up; the view's loader stays on until the last request succeeds.
     */
    public void doLogin(User user) {

        view.showLoader();
        // Both null and empty skip the upload, so an empty image value goes straight to sign-up.
        if (user.getProfile_image() != null && !user.getProfile_image().isEmpty()) {

            userRepository.uploadImage(user.getProfile_image())
                    .subscribe(new SubscribeWithView<String>(view) {
                        @Override
                        public void onSuccess(String resp) {
                            // The value returned by the upload replaces the image value in the
                            // same User object, so signUpUser sends the uploaded result.
                            user.setProfile_image(resp);

                            userRepository.signUpUser(user)
                                    .subscribe(new SubscribeWithView<ResponseBody<UserEntity>>(view) {
                                        @Override
                                        public void onSuccess(ResponseBody<UserEntity> val) {
                                            view.hideLoader();

                                            navigator.startMainActivity().byFinishingAll().start();
                                        }
                                    });

                        }
                    });

        } else {

            // With no image, sign-up runs directly with the user as given.
            userRepository.signUpUser(user).subscribe(new SubscribeWithView<ResponseBody<UserEntity>>(view) {
                @Override
                public void onSuccess(ResponseBody<UserEntity> val) {
                    view.hideLoader();

                    navigator.startMainActivity().byFinishingAll().start();
                }

            });
        }
    }


    public void doFaceBookLogIn() {
        view.showLoader();
        FaceBookUtils.getFaceBookUtils().doFbLogin(view.getContext(), new FaceBookUtils.FbCallback() {
            @Override
            public void onSuccess(final FaceBookUtils.FBUserData loginUser) {

                // A social login sends only email, type "F" and the Facebook id, with no password.
                User user = new User.UserBuilder()
                        .setEmail(loginUser.getEmail())
                        .setLogin_type("F")
                        .setSocial_id(loginUser.getId())
                        .build();

                userRepository.loginuser(user)
                        .subscribe(new SingleObserver<ResponseBody<UserEntity>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onSuccess(ResponseBody<UserEntity> response) {
                                view.hideLoader();

                                navigator.startMainActivity()
                                        .byFinishingAll()
                                        .start();
                            }

                            @Override
                            public void onError(Throwable e) {
                                view.hideLoader();
                                if (e instanceof ServerException) {
                                    // For code 11 the loader is hidden and the view gets the
                                    // Facebook data to continue with; any other ServerException,
                                    // or any other error, goes to view.onError.
                                    if (((ServerException) e).getCode() == 11) {
                                        view.updateFaceBookData(loginUser);
                                    } else {
                                        view.onError(e);
                                    }
                                } else {
                                    view.onError(e);
                                }

                            }
                        });

            }

            // Cancelling the Facebook dialog or a Facebook error only hides the loader, with no
            // message shown.
            @Override
            public void onCancel() {
                view.hideLoader();
            }

            @Override
            public void onError(FacebookException error) {
                view.hideLoader();
            }
        });
    }

    public void openSignUpFragment(FaceBookUtils.FBUserData data) {
        Bundle bundle = new Bundle();
        // The sign-up fragment must read the Facebook data back from the "fb_user" key as JSON.
        bundle.putString("fb_user", new Gson().toJson(data));
        navigator.openSignUpFragment().setBundle(bundle).replace(true);
    }


    public void openSignUpFragment(GoogleSignInAccount account) {

        User user = new User.UserBuilder()
                .setSocial_id(account.getId())
                .setLogin_type("G")
                .setProfile_image(account.getPhotoUrl() != null ? account.getPhotoUrl().toString() : "")
                .setEmail(account.getEmail())
                .setUser_name(account.getDisplayName())
                .build();

        Bundle bundle = new Bundle();
        // The sign-up fragment reads this serialized User from the "google_user" key.
        bundle.putString("google_user", new Gson().toJson(user));
        navigator.openSignUpFragment().setBundle(bundle).replace(true);
    }

    public void doGoogleLogIn() {


    }

    /**
     * Mirrors the Facebook path with type "G" and the Google id. This method does not show the
     * loader, but it hides it on both success and error.
     */
    public void doGoogleLogin(final GoogleSignInAccount acct) {
        User user = new User.UserBuilder()
                .setEmail(acct.getEmail())
                .setLogin_type("G")
                .setSocial_id(acct.getId())
                .build();

        userRepository.loginuser(user)
                .subscribe(new SingleObserver<ResponseBody<UserEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(ResponseBody<UserEntity> response) {
                        view.hideLoader();

                        navigator.startMainActivity()
                                .byFinishingAll()
                                .start();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoader();
                        if (e instanceof ServerException) {
                            // For code 11 the view receives the Google account itself rather than
                            // an error.
                            if (((ServerException) e).getCode() == 11) {
                                view.updateGoogleData(acct);
                            } else {
                                view.onError(e);
                            }
                        } else {
                            view.onError(e);
                        }
                    }


                });

    }

    public void updateUserProfile(User user) {
        // Cancels a pending upload or update from an earlier call, so that only the latest request
        // can show a message, post to the bus and go back.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        view.showLoader();
        if (user.getProfile_image() != null && !user.getProfile_image().isEmpty()) {
            userRepository.uploadImage(user.getProfile_image())
                    .subscribe(new SubscribeWithView<String>(view) {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // The field tracks the upload first and is then replaced by the update
                            // subscription, so it always points at the stage in progress.
                            disposable = d;
                        }

                        @Override
                        public void onSuccess(String resp) {

                            user.setProfile_image(resp);

                            userRepository.updateProfile(user)
                                    .subscribe(new SubscribeWithView<ResponseBody<UserEntity>>(view) {
                                        @Override
                                        public void onSubscribe(Disposable d) {
                                            disposable = d;
                                        }

                                        @Override
                                        public void onSuccess(ResponseBody<UserEntity> response) {
                                            view.hideLoader();
                                            view.showMessage(R.string.title_success, response.message);
                                            // Publishes the updated UserEntity on the app-wide bus
                                            // for any subscribers before leaving the screen.
                                            Yolo.getBus().post(response.data);
                                            navigator.goBack();
                                        }
                                    });

                        }
                    });

        } else {

            userRepository.updateProfile(user)
                    .subscribe(new SubscribeWithView<ResponseBody<UserEntity>>(view) {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable = d;
                        }

                        @Override
                        public void onSuccess(ResponseBody<UserEntity> response) {
                            view.hideLoader();
                            view.showMessage(R.string.title_success, response.message);
                            Yolo.getBus().post(response.data);
                            navigator.goBack();
                        }
                    });
        }
    }


    public void openCodelisting(Activity activity, ItemEventListener itemEventListener) {

        // The list comes from getcountriescode(), and its title comes from the country_code string
        // resource.
        showBottomSheetDialog(activity, getcountriescode(), Yolo.getContext().getString(R.string.country_code), itemEventListener,true);
    }


    /**
     * Builds display entries as "code - name"; for example, code "+44" and name "Spain" give "+44
     * - Spain".
     */
    public List<String> getcountriescode() {
        List<Country> countries = Country.readJsonOfCountries();
        List<String> countrylist = new ArrayList<>();
        // A null country list yields an empty result instead of failing.
        if (countries != null) {
            for (Country country : countries) {
                String e = country.getCode() + " - " + country.getName();
                // Duplicate entries are dropped, and the first occurrence keeps its place in the
                // file order.
                if (!e.trim().isEmpty() && !countrylist.contains(e))
                    countrylist.add(e);
            }
        }
        return countrylist;
    }

    /**
     * Sends the old and new password and goes back after the success message.
     */
    public void resetPassword(String old_pwd, String new_pwd) {
        view.showLoader();
        userRepository.resetPassword(new ChangePassword(old_pwd,new_pwd)).subscribe(new SubscribeWithView<ResponseBody>(view){
            @Override
            public void onSuccess(ResponseBody response) {
                view.hideLoader();
                view.showMessage(R.string.title_success,response.message);
                navigator.goBack();

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.hideLoader();
                // Server errors show their own message under the error title; all other errors go
                // to view.onError.
                if(e instanceof ServerException){
                    view.showMessage(R.string.title_error,e.getMessage());
                } else {
                    view.onError(e);
                }


            }
        });
    }
}
