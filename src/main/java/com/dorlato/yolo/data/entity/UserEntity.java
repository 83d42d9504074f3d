/*
 * Holds one user parsed by Gson, including the user's own followers and following as nested lists
 * of the same type. AppSession stores the signed-in user as this object's JSON with a plain Gson,
 * so every field, the token included, is written to preferences. Equality on userId lets lists
 * find a user from any copy.
 */
package com.dorlato.yolo.data.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A user as the server returns it. Two entities are equal when their user ids are equal.
 */
public class UserEntity {

    @Expose
    @SerializedName("user_id")
    private String userId;

    @Expose
    @SerializedName("user_name")
    private String userName;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("profile_image")
    private String profileImage;

    @Expose
    @SerializedName("country_code")
    private String countryCode;

    @Expose
    @SerializedName("phone_number")
    private String phoneNumber;

    @Expose
    @SerializedName("gender")
    private String gender;

    @Expose
    @SerializedName("location")
    private String location;

    @Expose
    @SerializedName("login_type")
    private String loginType;

    /**
     * Saved along with the rest of the user when AppSession stores it; getToken is its only
     * accessor.
     */
    @Expose
    @SerializedName("token")
    private String token;

    @Expose
    @SerializedName("is_celebrity")
    private String isCelebrity;

    @Expose
    @SerializedName("is_follow")
    private String isFollow;

    /**
     * A boxed Double that is null when wallet is missing from the JSON; unboxing getWallet() then
     * throws NullPointerException. setWallet takes a primitive, so it can never put null back.
     */
    @Expose
    @SerializedName("wallet")
    private Double wallet;

    /**
     * Primitive counts read as 0 when the JSON leaves them out, so 0 cannot tell a missing value
     * from a real zero.
     */
    @Expose
    @SerializedName("total_followers")
    private int totalFollowers;

    @Expose
    @SerializedName("total_following")
    private int totalFollowing;

    @Expose
    @SerializedName("remain_followers")
    private int remainFollowers;

    @Expose
    @SerializedName("remain_following")
    private int remainFollowing;

    /**
     * Nested users of this same type; null when absent from the JSON.
     */
    @Expose
    @SerializedName("followers")
    private List<UserEntity> followers;

    @Expose
    @SerializedName("following")
    private List<UserEntity> following;

    public String getUserId() {
        return userId;
    }

    /**
     * Returns this so a caller can set the id and pass the object on in one expression, as in new
     * UserEntity().setUserId(id).
     */
    public UserEntity setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getEmail() {
        return email;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getGender() {
        return gender;
    }

    public String getLocation() {
        return location;
    }

    public String getLoginType() {
        return loginType;
    }

    public String getToken() {
        return token;
    }

    public String getIsCelebrity() {
        return isCelebrity;
    }

    public String getIsFollow() {
        return isFollow;
    }

    /**
     * Flags are strings; this class does not define which values they take.
     */
    public void setIsFollow(String isFollow) {
        this.isFollow = isFollow;
    }

    public Double getWallet() {
        return wallet;
    }

    public void setWallet(double wallet) {
        this.wallet = wallet;
    }

    public int getTotalFollowers() {
        return totalFollowers;
    }

    public int getTotalFollowing() {
        return totalFollowing;
    }

    public int getRemainFollowers() {
        return remainFollowers;
    }

    public int getRemainFollowing() {
        return remainFollowing;
    }

    public List<UserEntity> getFollowers() {
        return followers;
    }

    public List<UserEntity> getFollowing() {
        return following;
    }

    @Override
    public boolean equals(Object o) {
        // A user without an id equals nothing, itself included, so indexOf and contains never find
        // it.
        return o instanceof UserEntity && userId != null && userId.equals(((UserEntity) o).userId);
    }

    @Override
    public int hashCode() {
        // Consistent with equals; users without an id all hash to 0.
        return userId == null ? 0 : userId.hashCode();
    }
}
