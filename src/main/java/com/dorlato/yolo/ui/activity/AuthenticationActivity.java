package com.dorlato.yolo.ui.activity;

import com.dorlato.yolo.data.repository.UserRepository;
import com.dorlato.yolo.di.component.ActivityComponent;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import javax.inject.Inject;

/**
 * Host of the login and sign-up screens, shown full screen.
 */
public class AuthenticationActivity extends ToolbarActivity {

    @Inject
    UserRepository userRepository;

    private GoogleSignInClient mGoogleSignInClient;

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    void openFirstFragment() {
        setToolbarModeFullScreen(false);
        openLogin().replace(false);
        // After a log out the Google account is signed out too, so the next sign-in asks again.
        if (getIntent().getBooleanExtra("log_out", false))
            getmGoogleSignInClient().signOut();
    }

    @Override
    void setNavDrawerFragment() {

    }

    /**
     * Google sign-in client asking for the email address, made on first use.
     */
    public GoogleSignInClient getmGoogleSignInClient() {
        if (mGoogleSignInClient == null) {
            GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .build();
            mGoogleSignInClient = GoogleSignIn.getClient(this, options);
        }
        return mGoogleSignInClient;
    }
}
