/*
 * Retrofit declaration of the account, profile, search, relationship and wallet endpoints. Each
 * method POSTs its argument as JSON to a path relative to the base URL and returns a Single that,
 * once subscribed, emits the decoded ResponseBody or an error. Its method names and parameters do
 * not line up one-to-one with UserRepository. That interface takes a bare String for user details
 * and wallet history, where these calls expect UserDetails and WalletListingModel bodies.
 */
package com.dorlato.yolo.data.service;

import com.dorlato.yolo.data.entity.ResponseBody;
import com.dorlato.yolo.data.entity.SearchEntity;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.model.AddWallet;
import com.dorlato.yolo.model.BlockListingModel;
import com.dorlato.yolo.model.BlockUnBlockUser;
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

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * signUpUser and logInUser both send a User and differ only by path. getUserList, getPlaceList and
 * getTagList all post a SearchUser to service/search and differ only in the reply type Gson
 * builds: SearchEntity, Place or Tag. The reply is decoded into whichever type the called method
 * names, and fields with no matching JSON name stay null. logOutUser sends no body.
 * updateUserStatus and blockUser both decode their data as a UserEntity, while addWallet decodes
 * its data as User.
 */
public interface UserService {
    /**
     * SignUp User new account.
     */
    @POST("user/signup")
    Single<ResponseBody<UserEntity>> signUpUser (@Body User sginCred);
    /**
     * Log In User.
     */
    @POST("user/login")
    Single<ResponseBody<UserEntity>> logInUser (@Body User logInCred);
    /**
     * to reset password.
     */
    @POST("user/change_password")
    Single<ResponseBody> reSetPassword (@Body ChangePassword changePassword);

    /**
     * to forgot password.
     */
    @POST("user/forgot_password")
    Single<ResponseBody> forgotPassword (@Body ForgotPassword forgotPassword);


    /**
     * to update profile.
     */
    @POST("user/edit_profile")
    Single<ResponseBody<UserEntity>> updateProfile (@Body User updateProfile);

    /**
     * Logout user.
     */
    @POST("user/logout")
    Single<ResponseBody> logOutUser();


    /**
     * for update device info.
     */
    @POST("user/update_device_info")
    Single<ResponseBody<UserEntity>> updateDeviceInfo (@Body DeviceInfo deviceInfo);

    /**
     * for search user places.
     */
    @POST("service/search")
    Single<ResponseBody<List<SearchEntity>>> getUserList (@Body SearchUser userList);

    /**
     * get user details.
     */
    @POST("user/user_details")
    Single<ResponseBody<UserEntity>> getUserDetails (@Body UserDetails details);

    /**
     * update status unfollowing following.
     */
    @POST("follower_following/user_relationship")
    Single<ResponseBody<UserEntity>> updateUserStatus (@Body UserStatus userStatus);

    /**
     * for fetch follow List.
     */
    @POST("follower_following/list")
    Single<ResponseBody<List<UserEntity>>> getFollowList (@Body FollowList followList);


    /**
     * for fetch block List.
     */
    @POST("block_unblock/list")
    Single<ResponseBody<List<UserEntity>>> blockUserList (@Body BlockListingModel blockListingModel);


    /**
     * to fetch place List.
     */
    @POST("service/search")
    Single<ResponseBody<List<Place>>> getPlaceList (@Body SearchUser userList);

    /**
     * to fetch tag List.
     */
    @POST("service/search")
    Single<ResponseBody<List<Tag>>> getTagList (@Body SearchUser userList);


    /**
     * to add wallet.
     */
    @POST("user/add_wallet")
    Single<ResponseBody<User>> addWallet (@Body AddWallet wallet);

    /**
     * to block or unblock user.
     */
    @POST("block_unblock/block_unblock")
    Single<ResponseBody<UserEntity>> blockUser (@Body BlockUnBlockUser blockunblock);

    /**
     * to fetch wallet History.
     */

    @POST("user/wallet_history")
    Single<ResponseBody<List<WalletHistory>>> walletHistory (@Body WalletListingModel walletListingModel);

}
