/*
 * Implements the user account calls over UserService as RxJava Singles, each wrapped by the
 * inherited execute. Several methods add side effects in doOnSuccess, which runs before the
 * subscriber's success callback. They store the returned UserEntity, id and token in the shared
 * Session, and some mirror the profile into the Firebase Realtime Database under user/<id>.
 * updateUserStatus also posts bus events and removes Firebase friend entries before the request is
 * even subscribed. The session field is injected after construction, so it must not be used from
 * the constructor.
 */
package com.dorlato.yolo.data.datasource;

import com.dorlato.yolo.application.Yolo;
import com.dorlato.yolo.core.AppExecutors;
import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.data.entity.ResponseBody;
import com.dorlato.yolo.data.entity.SearchEntity;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.data.repository.UserRepository;
import com.dorlato.yolo.data.service.UserService;
import com.dorlato.yolo.model.AddWallet;
import com.dorlato.yolo.model.BlockListingModel;
import com.dorlato.yolo.model.ChangePassword;
import com.dorlato.yolo.model.DeviceInfo;
import com.dorlato.yolo.model.FollowList;
import com.dorlato.yolo.model.ForgotPassword;
import com.dorlato.yolo.model.Place;
import com.dorlato.yolo.model.SearchUser;
import com.dorlato.yolo.model.Tag;
import com.dorlato.yolo.model.User;
import com.dorlato.yolo.model.UserDetails;
import com.dorlato.yolo.model.UserStatus;
import com.dorlato.yolo.model.WalletHistory;
import com.dorlato.yolo.model.WalletListingModel;
import com.dorlato.yolo.model.firebase.FireBaseUser;
import com.dorlato.yolo.model.ottbus.ProfileUpdateRequest;
import com.dorlato.yolo.model.ottbus.UserBusModel;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.iid.FirebaseInstanceId;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UserDataSource extends BaseDataSource implements UserRepository {
    private final UserService userService;
    @Inject
    Session session;

    @Inject
    public UserDataSource(AppExecutors appExecutors, UserService userService) {
        super(appExecutors);
        this.userService = userService;
    }

    @Override
    public Single<ResponseBody<UserEntity>> signUpUser(User user) {
        // Marks the device type as "A" and attaches the current Firebase instance token before
        // sending, which changes the caller's own User object.
        user.setDevice_type("A");
        user.setDevice_token(FirebaseInstanceId.getInstance().getToken());
        return execute(userService.signUpUser(user))
                .doOnSuccess(s -> {
                    // Only a responseCode of 1 counts as success here. Any other code leaves the
                    // Session untouched, though the Single still succeeds with that body.
                    if (s.responseCode == 1) {
                        // User, id and token are all written before the subscriber's onSuccess
                        // runs, so code in that callback already sees the signed-in session.
                        session.setUser(s.data);
                        session.setUserId(s.data.getUserId());
                        session.setUserSession(s.data.getToken());
                    }
                });
    }

    @Override
    public Single<ResponseBody<UserEntity>> updateProfile(User user) {
        return execute(userService.updateProfile(user))
                .doOnSuccess(s -> {
                    if (s.responseCode == 1) {
                        session.setUser(s.data);
                        UserEntity data = s.data;
                        // Builds the Firebase record from the returned profile, with the current
                        // time in milliseconds as a decimal string and the device's current
                        // Firebase token. It then overwrites the node at user/<id>, and setValue
                        // drops any children not present in this object.
                        FireBaseUser fireBaseUser = new FireBaseUser(data.getProfileImage(), data.getUserName(), data.getUserId(), true, System.currentTimeMillis() + "", FirebaseInstanceId.getInstance().getToken(), data.getIsCelebrity());
                        FirebaseDatabase.getInstance().getReference().child("user/" + data.getUserId()).setValue(fireBaseUser);
                    }
                });
    }

    @Override
    public Single<ResponseBody<UserEntity>> loginuser(User user) {
        // Sets the same device fields as signUpUser, and on responseCode 1 makes the same three
        // Session writes.
        user.setDevice_type("A");
        user.setDevice_token(FirebaseInstanceId.getInstance().getToken());
        return execute(userService.logInUser(user))
                .doOnSuccess(s -> {
                    if (s.responseCode == 1) {
                        session.setUser(s.data);
                        session.setUserId(s.data.getUserId());
                        session.setUserSession(s.data.getToken());
                    }
                });
    }

    @Override
    public Single<ResponseBody> logoutUser() {
        return execute(userService.logOutUser());
    }

    @Override
    public Single<String> uploadImage(String path) {
        // The upload starts only when the Single is subscribed and uses the user_profile folder
        // prefix. The string emitted is whatever uploads3 hands to its callback.
        return Single.create(emitter -> uploads3("yolo/user_profile/", path, emitter::onSuccess));
    }

    @Override
    public Single<ResponseBody> forgotPassword(ForgotPassword forgotPassword) {
        return execute(userService.forgotPassword(forgotPassword));
    }

    @Override
    public Single<ResponseBody> resetPassword(ChangePassword changePassword) {
        return execute(userService.reSetPassword(changePassword));
    }

    @Override
    public Single<ResponseBody<List<SearchEntity>>> getSearchList(SearchUser searchUser) {
        return execute(userService.getUserList(searchUser));
    }

    @Override
    public Single<ResponseBody<List<Tag>>> getTagList(SearchUser searchUser) {
        return execute(userService.getTagList(searchUser));
    }

    @Override
    public Single<ResponseBody<List<Place>>> getPlaceList(SearchUser searchUser) {
        return execute(userService.getPlaceList(searchUser));
    }

    @Override
    public Single<ResponseBody<UserEntity>> getUserDetails(String userId) {
        return execute(userService.getUserDetails(new UserDetails(userId)))
                .doOnSuccess(s->{
                    if(s.responseCode==1) {
                        // The Session and the user/<id> Firebase node are refreshed only when the
                        // fetched user is the signed-in one, with ids compared case-insensitively.
                        // Other users' profiles pass through unchanged.
                        if(s.data.getUserId().equalsIgnoreCase(session.getUser().getUserId())) {
                            session.setUser(s.data);
                            UserEntity data = s.data;
                            FireBaseUser fireBaseUser = new FireBaseUser(data.getProfileImage(), data.getUserName(), data.getUserId(),
                                    true, System.currentTimeMillis() + "",
                                    FirebaseInstanceId.getInstance().getToken(), data.getIsCelebrity());
                            FirebaseDatabase.getInstance().getReference()
                                    .child("user/" + data.getUserId()).setValue(fireBaseUser);
                        }
                    }
                });
    }

    @Override
    public Single<ResponseBody<UserEntity>> updateUserStatus(UserStatus userStatus) {
        // This bus post and the Firebase writes below run when the method is called, not when the
        // Single is subscribed, and before the server answers. The UserBusModel carries only the
        // target id and a type derived from the status string.
        Yolo.getBus().post(new UserBusModel(new UserEntity().setUserId(userStatus.getUser_id()), UserBusModel.Type.getType(userStatus.getStatus())));
        // For a block, both directions of the friendship are removed, friend/<me>/<them> and
        // friend/<them>/<me>. setValue(null) deletes each node.
        if (userStatus.getStatus().equalsIgnoreCase(UserStatus.Status.block.toString())) {
            FirebaseDatabase.getInstance().getReference().child("friend/" + session.getUser().getUserId() + "/" + userStatus.getUser_id()).setValue(null);
            FirebaseDatabase.getInstance().getReference().child("friend/" + userStatus.getUser_id() + "/" + session.getUser().getUserId()).setValue(null);
        }
        return execute(userService.updateUserStatus(userStatus)).doOnSuccess(s -> {
            // The Session user is replaced only when the server returns data with responseCode 1.
            // ProfileUpdateRequest is posted after any successful response, so listeners reload
            // that user's profile either way.
            if (s.responseCode == 1 && s.data != null) {
                session.setUser(s.data);
            }
            Yolo.getBus().post(new ProfileUpdateRequest(userStatus.getUser_id()));
        });
    }

    @Override
    public Single<ResponseBody<List<UserEntity>>> getFollowList(FollowList followList) {
        return execute(userService.getFollowList(followList));
    }

    @Override
    public Single<ResponseBody<List<UserEntity>>> blockList(BlockListingModel blockListingModel) {
        return execute(userService.blockUserList(blockListingModel));
    }

    @Override
    public Single<ResponseBody<List<WalletHistory>>> walletHistory(String date) {
        // The second field of WalletListingModel is always sent as an empty string.
        return execute(userService.walletHistory(new WalletListingModel(date, "")));
    }

    @Override
    public Single<ResponseBody<UserEntity>> updateDeviceInfo(DeviceInfo deviceInfo) {
        // Like the other methods, the doOnSuccess is attached after execute, so it runs on the main
        // thread, where a log-out runs too: an answer arriving after a log-out must not sign the
        // user in again.
        return execute(userService.updateDeviceInfo(deviceInfo)).doOnSuccess(s -> {
            if (s.responseCode == 1 && s.data != null && session.getUser() != null) {
                session.setUser(s.data);
            }
        });
    }

    @Override
    public Single<ResponseBody<User>> addWallet(AddWallet addWallet) {
        return execute(userService.addWallet(addWallet));
    }
}
