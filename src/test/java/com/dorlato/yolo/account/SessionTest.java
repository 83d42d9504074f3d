/*
 * Checks three session paths. Logging out from Settings and starting with a session the server has
 * already ended must both land on AuthenticationActivity showing LoginFragment. In both cases the
 * intent must carry the log_out extra and no user may be stored; assertLoggedOut holds these
 * shared checks. Opening Settings must also send the device's type, model, maker and IP address to
 * the server.
 */
package com.dorlato.yolo.account;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.support.v7.app.AlertDialog;

import com.dorlato.yolo.Launch;
import com.dorlato.yolo.R;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.di.Injector;
import com.dorlato.yolo.exception.AuthenticationException;
import com.dorlato.yolo.service.ChatService;
import com.dorlato.yolo.ui.activity.AuthenticationActivity;
import com.dorlato.yolo.ui.activity.MainActivity;
import com.dorlato.yolo.ui.authentication.fragment.LoginFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log out from Settings, a session the server no longer knows, device registration. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    @BeforeClass
    public static void backend() {
        Launch.server();
    }

    @Test
    public void logOutFromSettingsOpensLogin() {
        Launch.signUp("logout");
        // Counting calls before the app starts lets the test wait for a new log-out call, even
        // when earlier tests in the run have already made some.
        int sent = Launch.server().calls("user/logout");
        Activity home = Launch.startApp();
        Accounts.click(Accounts.openSettings(home), R.id.textViewLogout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertLoggedOut();
        // The server ends the session too: the token that the device keeps is refused.
        Launch.waitFor("the server's log-out", () -> Launch.server().calls("user/logout") > sent);
        // A second log-out with the token the device kept must fail. assertThrows hands back the
        // AssertionError from Launch.await, and its cause is the repository's error.
        assertTrue(assertThrows(AssertionError.class, () -> Launch.await(Injector.INSTANCE.getApplicationComponent()
                .provideDemoRepository().logoutUser())).getCause() instanceof AuthenticationException);
        // Logging out must also stop the chat service, so the next stopped service has to be
        // ChatService.
        assertEquals(ChatService.class.getName(), shadowOf(Launch.app()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void expiredSessionOpensLogin() {
        Launch.signUp("expiry");
        // The session ends on the server (as a log-out elsewhere does); the device still holds it.
        Launch.await(Injector.INSTANCE.getApplicationComponent().provideDemoRepository().logoutUser());
        String token = Accounts.session().getUserSession();
        // The device still holds a session, so the app first opens MainActivity; only the server's
        // refusal then sends it to the login screen.
        assertEquals(MainActivity.class, Launch.startApp().getClass());

        assertLoggedOut();
        // The stored token stays as it was while the user is cleared.
        assertEquals(token, Accounts.session().getUserSession());
    }

    @Test
    public void settingsRegistersDevice() {
        UserEntity user = Launch.signUp("device");
        Accounts.openSettings(Launch.startApp());
        // Device details are sent asynchronously after Settings opens, so this polls the server's
        // record until it has model_name.
        Launch.waitFor("the device information", () -> Launch.server().device(user.getEmail()).containsKey("model_name"));
        Map<String, String> device = Launch.server().device(user.getEmail());
        assertEquals("A", device.get("device_type"));
        assertEquals(Build.MODEL, device.get("model_name"));
        assertEquals(Build.MANUFACTURER, device.get("device_name"));
        assertEquals(MainActivity.getLocalIpAddress(), device.get("ip"));
    }

    private static void assertLoggedOut() {
        // peekNextStartedActivity reads the queued intent without removing it, so its log_out
        // extra can be checked before Launch.next opens that activity.
        Launch.waitFor("the login screen", () -> shadowOf(Launch.app()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(Launch.app()).peekNextStartedActivity();
        assertTrue(intent.getBooleanExtra("log_out", false));
        Activity login = Launch.next();
        assertEquals(AuthenticationActivity.class, login.getClass());
        Accounts.shown(login, LoginFragment.class);
        assertNull(Accounts.session().getUser());
    }
}
