package com.dorlato.yolo.utils;

import android.content.Context;

import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.login.FacebookLogin;

import org.json.JSONObject;

/**
 * Facebook sign-in for the login and share screens. A successful login leaves its token as the
 * current AccessToken and hands the profile over as FBUserData.
 */
public class FaceBookUtils {

    private static FaceBookUtils faceBookUtils;

    public static synchronized FaceBookUtils getFaceBookUtils() {
        if (faceBookUtils == null) {
            faceBookUtils = new FaceBookUtils();
        }
        return faceBookUtils;
    }

    /**
     * Logs in and answers on the main thread; fields the account does not share stay null.
     */
    public void doFbLogin(Context context, final FbCallback fbCallback) {
        FacebookLogin.logIn(new FacebookLogin.Callback() {
            @Override
            public void onSuccess(AccessToken accessToken, JSONObject profile) {
                fbCallback.onSuccess(new FBUserData(profile.optString("id", null), profile.optString("name", null),
                        profile.optString("email", null), profile.optString("picture", null)));
            }

            @Override
            public void onCancel() {
                fbCallback.onCancel();
            }

            @Override
            public void onError(FacebookException error) {
                fbCallback.onError(error);
            }
        });
    }

    public interface FbCallback {

        void onSuccess(FBUserData fbUserData);

        void onCancel();

        void onError(FacebookException error);
    }

    /**
     * The Facebook profile; sign-up carries it as JSON (Gson) under "fb_user".
     */
    public static class FBUserData {

        private String id;
        private String name;
        private String email;
        private String pictureUrl;

        public FBUserData(String id, String name, String email, String pictureUrl) {
            this.id = id;
            this.name = name;
            this.email = email;
            this.pictureUrl = pictureUrl;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }
    }
}
