/*
 * Declares what an authentication screen must accept: profile data from a Facebook sign-in or a
 * Google sign-in, on top of the base view callbacks.
 */
package com.dorlato.yolo.ui.authentication.view;

import com.dorlato.yolo.ui.base.RootView;
import com.dorlato.yolo.utils.FaceBookUtils;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public interface AuthenticationView extends RootView {
    void updateFaceBookData(FaceBookUtils.FBUserData fbUserData);
    void updateGoogleData(GoogleSignInAccount acct);
}
