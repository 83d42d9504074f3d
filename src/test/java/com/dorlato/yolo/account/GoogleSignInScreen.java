package com.dorlato.yolo.account;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stands in for Google's sign-in screen (play-services-auth's SignInHubActivity, which needs Google
 * Play services): it answers the sign-in intent that the app started for a result the way that
 * screen does, with the extras googleSignInAccount and googleSignInStatus, for the account the run
 * gives through the settings google.id, google.email and google.name; it cancels when google.id is
 * not given.
 */
final class GoogleSignInScreen {

    private GoogleSignInScreen() {
    }

    /** Answers the app's sign-in request. */
    static void answer(Activity host) {
        Intent request = Accounts.request(host, intent -> intent.getComponent() != null
                && intent.getComponent().getClassName().endsWith(".SignInHubActivity"));
        String id = System.getProperty("google.id");
        if (id == null || id.isEmpty()) {
            shadowOf(host).receiveResult(request, Activity.RESULT_CANCELED,
                    new Intent().putExtra("googleSignInStatus", new Status(12501)));
            return;
        }
        try {
            JSONObject account = new JSONObject().put("id", id).put("email", System.getProperty("google.email"))
                    .put("displayName", System.getProperty("google.name")).put("expirationTime", "" + Long.MAX_VALUE / 2000)
                    .put("obfuscatedIdentifier", id).put("grantedScopes", new JSONArray().put("email"));
            // zaa is how the library reads back an account from its stored JSON form.
            shadowOf(host).receiveResult(request, Activity.RESULT_OK, new Intent()
                    .putExtra("googleSignInAccount", GoogleSignInAccount.zaa(account.toString()))
                    .putExtra("googleSignInStatus", Status.RESULT_SUCCESS));
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }
}
