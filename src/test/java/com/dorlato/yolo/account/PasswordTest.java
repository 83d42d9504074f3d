/*
 * Covers both password flows. The forgot-password test opens the dialog from the login screen's
 * link and sends a registered email. It then expects an AlertDialog whose message contains that
 * email, with the input dialog gone. The change test signs up a user, changes "secret1" to
 * "secret2" through Settings and waits for Settings to return. It then asks the server, through
 * the app's repository, which of the two passwords still logs in.
 */
package com.dorlato.yolo.account;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.dorlato.yolo.Launch;
import com.dorlato.yolo.R;
import com.dorlato.yolo.data.entity.ResponseBody;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.data.repository.UserRepository;
import com.dorlato.yolo.di.Injector;
import com.dorlato.yolo.model.User;
import com.dorlato.yolo.ui.authentication.fragment.LoginFragment;
import com.dorlato.yolo.ui.authentication.fragment.ResetPasswordFragment;
import com.dorlato.yolo.ui.settings.fragment.SettingsFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Ask for a forgotten password from the login screen; change the password from Settings. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    @BeforeClass
    public static void backend() {
        Launch.server();
    }

    @Test
    public void forgotPasswordShowsServerAnswer() {
        UserEntity user = Accounts.registered("forgot");
        Activity start = Launch.startApp();
        Accounts.click(Accounts.shown(start, LoginFragment.class), R.id.textViewForgotPassword);
        DialogFragment dialog = forgotPasswordDialog(start);
        Accounts.type(dialog, R.id.editTextEmail, user.getEmail());
        Accounts.click(dialog, R.id.buttonLogin);
        // The server's answer comes back asynchronously, so the test polls until the latest dialog
        // shown is an AlertDialog.
        Launch.waitFor("the answer", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog answer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) answer.findViewById(android.R.id.message)).getText().toString().contains(user.getEmail()));
        // Either state counts as dismissed: the fragment may still be in the middle of its removal
        // when this runs, or already detached.
        assertTrue(dialog.isRemoving() || !dialog.isAdded());
    }

    @Test
    public void changePasswordFromSettings() {
        UserEntity user = Launch.signUp("change");
        Activity home = Launch.startApp();
        Accounts.click(Accounts.openSettings(home), R.id.textViewChangePassword);
        ResetPasswordFragment reset = Accounts.shown(home, ResetPasswordFragment.class);
        Accounts.type(reset, R.id.editTextCurrentPassword, "secret1");
        Accounts.type(reset, R.id.editTextNewPassword, "secret2");
        Accounts.type(reset, R.id.editTextConfirmPassword, "secret2");
        Accounts.click(reset, R.id.buttonReset);
        // Settings coming back marks the change as finished, so the server is only queried after
        // this point.
        Accounts.shown(home, SettingsFragment.class);

        // The old password must now be refused and the new one accepted; the test expects response
        // code 0 for the first and 1 for the second.
        assertEquals(0, login(user.getEmail(), "secret1").responseCode);
        assertEquals(1, login(user.getEmail(), "secret2").responseCode);
    }

    /**
     * The link's click may not add the dialog at once, so this polls the support fragment manager
     * for the tag "Forgot Password" and returns that fragment; the casts rely on the activity
     * being a FragmentActivity.
     */
    static DialogFragment forgotPasswordDialog(Activity start) {
        Launch.waitFor("the dialog", () -> ((FragmentActivity) start).getSupportFragmentManager().findFragmentByTag("Forgot Password") != null);
        return (DialogFragment) ((FragmentActivity) start).getSupportFragmentManager().findFragmentByTag("Forgot Password");
    }

    /** The server's answer to a log-in, through the app's repository. */
    static ResponseBody<UserEntity> login(String email, String password) {
        UserRepository users = Injector.INSTANCE.getApplicationComponent().provideDemoRepository();
        User user = new User.UserBuilder().setEmail(email).setPassword(password).setLogin_type("S").build();
        // onErrorReturn turns a failed call into an empty ResponseBody. A refusal then gives a
        // body whose code the caller compares, instead of an AssertionError from Launch.await.
        return Launch.await(users.loginuser(user).onErrorReturn(e -> new ResponseBody<>()));
    }
}
