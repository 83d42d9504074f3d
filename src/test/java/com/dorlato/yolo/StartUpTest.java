/*
 * Checks where the launcher start leads. With no signed-in user the app lands on
 * AuthenticationActivity showing LoginFragment; once Launch.signUp has left a user in the session,
 * it lands on MainActivity showing HomeFragment. Both tests go through Launch.startApp, which
 * needs the server's host, port and S3 settings in place.
 */
package com.dorlato.yolo;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import com.dorlato.yolo.di.Injector;
import com.dorlato.yolo.model.User;
import com.dorlato.yolo.ui.activity.AuthenticationActivity;
import com.dorlato.yolo.ui.activity.MainActivity;
import com.dorlato.yolo.ui.authentication.fragment.LoginFragment;
import com.dorlato.yolo.ui.home.fragment.HomeFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The program's start: the launcher opens StartUpActivity, which routes by the stored user. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    /**
     * Runs once before the tests, so the server settings are set in this sandbox before the app
     * first builds its URLs.
     */
    @BeforeClass
    public static void backend() {
        Launch.server();
    }

    @Test
    public void withoutUserOpensLogin() {
        Activity screen = Launch.startApp();
        assertEquals(AuthenticationActivity.class, screen.getClass());
        assertTrue(Launch.current((FragmentActivity) screen, R.id.mainContainer) instanceof LoginFragment);
        // Only prints the login screen's visible texts and hints to the test output; it checks
        // nothing.
        System.out.println("Screen of " + screen.getClass().getSimpleName() + ":\n"
                + Launch.screenText(screen.getWindow().getDecorView()));
    }

    @Test
    public void withStoredUserOpensHome() {
        // The signup goes through the app's repository, so the session already holds a user when
        // the start screen routes.
        Launch.signUp("start");
        Activity screen = Launch.startApp();
        assertEquals(MainActivity.class, screen.getClass());
        assertTrue(Launch.current((FragmentActivity) screen, R.id.mainContainer) instanceof HomeFragment);
    }
}
