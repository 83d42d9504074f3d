// Stand-in for Twitter Kit (com.twitter.sdk.android.core.identity, not served): TwitterAuthClient.
// Twitter's sign-in can't run here: authorize answers, on the main looper, with the account the
// run gives through the system properties twitter.token and twitter.secret, and fails as a
// cancelled sign-in when they are not given. No activity is started, so nothing needs to be
// passed back through onActivityResult.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterAuthClient {

    // One sign-in at a time; the app ends a stuck one through authState.endAuthorize().
    private final AuthState authState = new AuthState();

    public void authorize(Activity activity, final Callback<TwitterSession> callback) {
        if (authState.inProgress) {
            callback.failure(new TwitterException("Authorize already in progress"));
            return;
        }
        authState.inProgress = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                authState.endAuthorize();
                String token = System.getProperty("twitter.token");
                String secret = System.getProperty("twitter.secret");
                if (token == null || token.isEmpty() || secret == null || secret.isEmpty()) {
                    callback.failure(new TwitterException("Authorization cancelled"));
                } else {
                    callback.success(new Result<>(new TwitterSession(new TwitterAuthToken(token, secret))));
                }
            }
        });
    }

    public static final class AuthState {
        boolean inProgress;

        public void endAuthorize() {
            inProgress = false;
        }
    }
}
