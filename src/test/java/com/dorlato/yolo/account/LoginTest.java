/*
 * Drives an email log-in through the real screens against the test backend. A user is registered
 * first, the app starts at LoginFragment, the registered email and "secret1" are typed, and the
 * log-in button is clicked. The test then expects MainActivity showing HomeFragment, with the
 * session holding the same user id as the registered account.
 */
package com.dorlato.yolo.account;

import android.app.Activity;

import com.dorlato.yolo.Launch;
import com.dorlato.yolo.R;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.ui.activity.MainActivity;
import com.dorlato.yolo.ui.authentication.fragment.LoginFragment;
import com.dorlato.yolo.ui.home.fragment.HomeFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Log in with email and password from the login screen the launcher opens. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @BeforeClass
    public static void backend() {
        Launch.server();
    }

    @Test
    public void emailLoginOpensHome() {
        UserEntity user = Accounts.registered("login");
        Activity start = Launch.startApp();
        LoginFragment login = Accounts.shown(start, LoginFragment.class);
        Accounts.type(login, R.id.editTextEmail, user.getEmail());
        Accounts.type(login, R.id.editTextPassword, "secret1");
        Accounts.click(login, R.id.buttonLogin);
        // The log-in answer arrives asynchronously, so the test polls until the app has queued the
        // next activity start before taking it.
        Launch.waitFor("the home screen", () -> shadowOf(Launch.app()).peekNextStartedActivity() != null);
        Activity home = Launch.next();
        assertEquals(MainActivity.class, home.getClass());
        Accounts.shown(home, HomeFragment.class);
        assertEquals(user.getUserId(), Accounts.session().getUser().getUserId());
    }
}
