/*
 * Checks social log-in for both providers, with each identity given through system properties. A
 * new identity reaches SignUpFragment with the email filled in and locked, the name filled in and
 * no password field. After a phone number is typed it signs up. Once the device session is
 * cleared, the same button logs straight in to MainActivity. GoogleSignInScreen answers the Google
 * button's request. With no identity set, neither button may send a log-in or leave the login
 * screen.
 */
package com.dorlato.yolo.account;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.dorlato.yolo.Launch;
import com.dorlato.yolo.R;
import com.dorlato.yolo.ui.activity.MainActivity;
import com.dorlato.yolo.ui.authentication.fragment.LoginFragment;
import com.dorlato.yolo.ui.authentication.fragment.SignUpFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Facebook and Google log-in; an account the server does not know yet (code 11) signs up first. */
@RunWith(RobolectricTestRunner.class)
public class SocialLoginTest {

    @BeforeClass
    public static void backend() {
        Launch.server();
    }

    @After
    public void signedOut() {
        // Clearing every provider's properties after each test keeps one test's identity out of
        // the next, including cancelledSignInsSendNothing, which needs none set.
        for (String key : new String[]{"facebook.id", "facebook.token", "facebook.email", "facebook.name", "google.id", "google.email", "google.name"})
            System.clearProperty(key);
    }

    @Test
    public void facebookNewAccountSignsUpThenLogsIn() {
        String name = "fb" + System.nanoTime();
        System.setProperty("facebook.id", name);
        System.setProperty("facebook.token", "token-" + name);
        System.setProperty("facebook.email", name + "@example.com");
        System.setProperty("facebook.name", name);
        signUpThroughSocial(R.id.buttonFaceBook, null, name);
        // The stored login type tells the providers apart: "F" here, "G" for the Google account
        // below.
        assertEquals("F", Accounts.session().getUser().getLoginType());

        // Only the device forgets the session while the server keeps the account, so this time the
        // button leads straight to a log-in instead of sign-up.
        Accounts.session().clearSession();
        Accounts.click(Accounts.shown(Launch.startApp(), LoginFragment.class), R.id.buttonFaceBook);
        assertEquals(MainActivity.class, startedNext().getClass());
    }

    @Test
    public void googleNewAccountSignsUpThenLogsIn() {
        String name = "gg" + System.nanoTime();
        System.setProperty("google.id", name);
        System.setProperty("google.email", name + "@example.com");
        System.setProperty("google.name", name);
        signUpThroughSocial(R.id.buttonGoogle, true, name);
        assertEquals("G", Accounts.session().getUser().getLoginType());

        Accounts.session().clearSession();
        Activity start = Launch.startApp();
        Accounts.click(Accounts.shown(start, LoginFragment.class), R.id.buttonGoogle);
        GoogleSignInScreen.answer(start);
        assertEquals(MainActivity.class, startedNext().getClass());
    }

    @Test
    public void cancelledSignInsSendNothing() {
        // Counting log-in calls beforehand lets the test prove that none was added, whatever
        // earlier tests sent.
        int sent = Launch.server().calls("user/login");
        Activity start = Launch.startApp();
        LoginFragment login = Accounts.shown(start, LoginFragment.class);
        Accounts.click(login, R.id.buttonFaceBook);
        Accounts.loaded();
        Accounts.click(login, R.id.buttonGoogle);
        // No google.id is set, so GoogleSignInScreen answers with RESULT_CANCELED.
        GoogleSignInScreen.answer(start);
        Accounts.loaded();
        assertEquals(sent, Launch.server().calls("user/login"));
        Accounts.shown(start, LoginFragment.class);
        // Nothing may be queued to start: the app stays on the login screen.
        assertEquals(null, shadowOf(Launch.app()).peekNextStartedActivity());
    }

    /**
     * google is only checked for null: any non-null value means the Google sign-in request must be
     * answered. The Facebook test passes null, the Google test passes true.
     */
    private static void signUpThroughSocial(int button, Boolean google, String name) {
        Activity start = Launch.startApp();
        Accounts.click(Accounts.shown(start, LoginFragment.class), button);
        if (google != null) {
            GoogleSignInScreen.answer(start);
        }
        SignUpFragment signUp = Accounts.shown(start, SignUpFragment.class);
        EditText email = (EditText) Accounts.view(signUp, R.id.editTextEmail);
        assertEquals(name + "@example.com", email.getText().toString());
        // The email comes from the provider, so the form must not let it be edited.
        assertFalse(email.isEnabled());
        assertEquals(name, ((EditText) Accounts.view(signUp, R.id.editTextUserName)).getText().toString());
        // A social account needs no password, so the password field is hidden.
        assertEquals(View.GONE, Accounts.view(signUp, R.id.textInputPassword).getVisibility());
        Accounts.type(signUp, R.id.editTextPhone, "9171234567");
        Accounts.click(signUp, R.id.buttonSignUp);
        assertEquals(MainActivity.class, startedNext().getClass());
    }

    /**
     * Same wait as in the other tests: poll for a queued activity start, then open it through
     * Launch.next.
     */
    private static Activity startedNext() {
        Launch.waitFor("the next screen", () -> shadowOf(Launch.app()).peekNextStartedActivity() != null);
        return Launch.next();
    }
}
