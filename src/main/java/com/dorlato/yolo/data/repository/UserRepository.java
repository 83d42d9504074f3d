package com.dorlato.yolo.data.repository;

import com.dorlato.yolo.data.entity.ResponseBody;
import com.dorlato.yolo.data.entity.SearchEntity;
import com.dorlato.yolo.data.entity.UserEntity;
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
import com.dorlato.yolo.model.UserStatus;
import com.dorlato.yolo.model.WalletHistory;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;

/**
 * Front for UserService, but the names and signatures differ. loginuser, resetPassword,
 * logoutUser, getSearchList and blockList map to logInUser, reSetPassword, logOutUser, getUserList
 * and blockUserList. getUserDetails and walletHistory take a bare String, which the implementation
 * must wrap in UserDetails or WalletListingModel before calling the service. uploadImage returns a
 * String and has no UserService endpoint. UserService.blockUser has no counterpart here.
 */
public interface UserRepository {
    /**
     * SignUp User new account.
     */
    Single<ResponseBody<UserEntity>> signUpUser(User user);

    /**
     * Log In User.
     */
    Single<ResponseBody<UserEntity>> loginuser(User user);

    /**
     * to reset password.
     */
    Single<ResponseBody> resetPassword(ChangePassword changePassword);

    /**
     * to forgot password.
     */
    Single<ResponseBody> forgotPassword(ForgotPassword forgotPassword);

    /**
     * to update profile.
     */
    Single<ResponseBody<UserEntity>> updateProfile(User updateProfile);

    /**
     * for send image on server.
     */
    Single<String> uploadImage(String filePath);

    /**
     * Logout user.
     */
    Single<ResponseBody> logoutUser();

    /**
     * for update device info.
     */
    Single<ResponseBody<UserEntity>> updateDeviceInfo(@Body DeviceInfo userAccountList);

    /**
     * for search user places.
     */
    Single<ResponseBody<List<SearchEntity>>> getSearchList(SearchUser searchList);

    /**
     * get user details.
     */
    Single<ResponseBody<UserEntity>> getUserDetails(String userId);

    /**
     * update status unfollowing following.
     */
    Single<ResponseBody<UserEntity>> updateUserStatus(UserStatus userStatus);


    /**
     * for fetch follow List.
     */
    Single<ResponseBody<List<UserEntity>>> getFollowList(FollowList followList);

    /**
     * for fetch block List.
     */
    Single<ResponseBody<List<UserEntity>>> blockList(BlockListingModel blockListingModel);

    /**
     * to fetch place list.
     */
    Single<ResponseBody<List<Place>>> getPlaceList(SearchUser searchList);

    /**
     * to fetch tag list.
     */
    Single<ResponseBody<List<Tag>>> getTagList(SearchUser searchList);

    /**
     * to add wallet money.
     */
    Single<ResponseBody<User>> addWallet(AddWallet addWallet);


    /**
     * to fetch wallet history.
     */
    Single<ResponseBody<List<WalletHistory>>> walletHistory(String wallet);
}
