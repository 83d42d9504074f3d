// Stand-in for the Facebook Login flow (facebook-login's LoginManager with Facebook's own login
// screen, and the Graph "me" request for the profile), which needs Facebook's servers. logIn
// answers on the main looper with the account the run gives through the system properties
// facebook.id and facebook.token (both needed) plus facebook.email, facebook.name and
// facebook.picture, and cancels when they are not given. Like the real flow, a login makes its
// token the current AccessToken, so the Facebook SDK must be initialized (otherwise: onError).
package com.facebook.login;

import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public final class FacebookLogin {

    private FacebookLogin() {
    }

    public interface Callback {

        /** profile holds the "me" fields: id, name, email and picture (an address), as given. */
        void onSuccess(AccessToken accessToken, JSONObject profile);

        void onCancel();

        void onError(FacebookException error);
    }

    public static void logIn(final Callback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String id = System.getProperty("facebook.id");
                String token = System.getProperty("facebook.token");
                if (id == null || id.isEmpty() || token == null || token.isEmpty()) {
                    callback.onCancel();
                    return;
                }
                AccessToken accessToken;
                try {
                    accessToken = new AccessToken(token, FacebookSdk.getApplicationId(), id, null, null, null, null, null, null);
                    AccessToken.setCurrentAccessToken(accessToken);
                } catch (FacebookException e) {
                    callback.onError(e);
                    return;
                }
                // Only the fields given: org.json would read an absent one back as "null".
                Map<String, Object> profile = new HashMap<>();
                profile.put("id", id);
                for (String field : new String[]{"name", "email", "picture"})
                    if (System.getProperty("facebook." + field) != null)
                        profile.put(field, System.getProperty("facebook." + field));
                callback.onSuccess(accessToken, new JSONObject(profile));
            }
        });
    }
}
