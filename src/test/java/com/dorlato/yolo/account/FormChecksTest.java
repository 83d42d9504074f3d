/*
 * Drives each account form through its screens, one failing field at a time, and reads the error
 * that field's TextInputLayout shows. Around the local checks it counts the server's calls on that
 * form's endpoint and asserts the count did not move, so each failed check sent nothing. It then
 * sends a request the server refuses and waits for the refusal where the app shows it: a toast, a
 * field error or an alert dialog. Every submit goes through submit, which clicks, lets posted work
 * run, then reads one field's error.
 */
package com.dorlato.yolo.account;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.dorlato.yolo.Launch;
import com.dorlato.yolo.R;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.ui.activity.MainActivity;
import com.dorlato.yolo.ui.authentication.fragment.EditProfileFragment;
import com.dorlato.yolo.ui.authentication.fragment.LoginFragment;
import com.dorlato.yolo.ui.authentication.fragment.ResetPasswordFragment;
import com.dorlato.yolo.ui.authentication.fragment.SignUpFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The checks of the account forms: an empty or invalid field shows its error and nothing is sent;
 * a request the server refuses shows the server's message and the form stays.
 */
@RunWith(RobolectricTestRunner.class)
public class FormChecksTest {

    @BeforeClass
    public static void backend() {
        Launch.server();
    }

    @Test
    public void loginChecksThenTakesUserName() {
        UserEntity user = Accounts.registered("form");
        // Taken before the app starts, so the later equality covers every tap in between.
        int sent = Launch.server().calls("user/login");
        LoginFragment login = Accounts.shown(Launch.startApp(), LoginFragment.class);
        // With both fields empty, the email field's error is the one read.
        assertEquals(login.getString(R.string.blank_email_user_name), submit(login, R.id.buttonLogin, R.id.textInputEmail));
        Accounts.type(login, R.id.editTextEmail, user.getUserName());
        assertEquals(login.getString(R.string.blank_password), submit(login, R.id.buttonLogin, R.id.textInputPassword));
        assertEquals(sent, Launch.server().calls("user/login"));

        // The password is now filled in but wrong, so the request reaches the server, whose
        // refusal comes back as a toast.
        Accounts.type(login, R.id.editTextPassword, "wrong1");
        Accounts.click(login, R.id.buttonLogin);
        Launch.waitFor("the refusal", () -> "Invalid email or password".equals(ShadowToast.getTextOfLatestToast()));
        Accounts.type(login, R.id.editTextPassword, "secret1");
        Accounts.click(login, R.id.buttonLogin);
        // The login starts the home activity instead of swapping fragments, so the test waits for
        // a recorded activity start and then builds it with next.
        Launch.waitFor("the home screen", () -> shadowOf(Launch.app()).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class, Launch.next().getClass());
    }

    @Test
    public void signUpChecksEachField() {
        // registered leaves the session empty, so the app opens on login, and this user's email is
        // already on the server for the final refusal.
        UserEntity taken = Accounts.registered("taken");
        int sent = Launch.server().calls("user/signup");
        Activity start = Launch.startApp();
        Accounts.click(Accounts.shown(start, LoginFragment.class), R.id.textViewNewHere);
        SignUpFragment signUp = Accounts.shown(start, SignUpFragment.class);
        int button = R.id.buttonSignUp;
        assertEquals(signUp.getString(R.string.blank_name), submit(signUp, button, R.id.textInputUserName));
        Accounts.type(signUp, R.id.editTextUserName, "jo hn");
        // The space in "jo hn" is what fails here; the blank error no longer shows once the field
        // has text.
        assertEquals(signUp.getString(R.string.valid_name), submit(signUp, button, R.id.textInputUserName));
        // A unique name with no space. For example, a nanoTime of 123456789 gives 123456789 %
        // 100000 = 56789, so the name is "form56789".
        Accounts.type(signUp, R.id.editTextUserName, "form" + System.nanoTime() % 100000);
        assertEquals(signUp.getString(R.string.blank_email), submit(signUp, button, R.id.textInputEmail));
        Accounts.type(signUp, R.id.editTextEmail, "no-at-sign");
        assertEquals(signUp.getString(R.string.valid_email), submit(signUp, button, R.id.textInputEmail));
        Accounts.type(signUp, R.id.editTextEmail, taken.getEmail());
        Accounts.type(signUp, R.id.editTextPhone, "12345");
        assertEquals(signUp.getString(R.string.valid_phone), submit(signUp, button, R.id.textInputPhone));
        // Clearing the phone lets the walk move on, and the next submit is read on the password
        // field.
        Accounts.type(signUp, R.id.editTextPhone, "");
        assertEquals(signUp.getString(R.string.blank_password), submit(signUp, button, R.id.textInputPassword));
        Accounts.type(signUp, R.id.editTextPassword, "12345");
        assertEquals(signUp.getString(R.string.valid_password), submit(signUp, button, R.id.textInputPassword));
        Accounts.type(signUp, R.id.editTextPassword, "secret1");
        assertEquals(signUp.getString(R.string.blank_cpassword), submit(signUp, button, R.id.textInputConfirmPassword));
        Accounts.type(signUp, R.id.editTextConfirmPassword, "secret2");
        assertEquals(signUp.getString(R.string.password_mismatch), submit(signUp, button, R.id.textInputConfirmPassword));
        // None of the eight failing submits above reached user/signup.
        assertEquals(sent, Launch.server().calls("user/signup"));

        Accounts.type(signUp, R.id.editTextConfirmPassword, "secret1");
        Accounts.click(signUp, button);
        // Every field now passes locally, so only the server can refuse, because of the taken
        // email.
        Launch.waitFor("the refusal", () -> "This email is already registered".equals(ShadowToast.getTextOfLatestToast()));
        // Waits until the sign-up form is the fragment in the main container after the refusal.
        Accounts.shown(start, SignUpFragment.class);
    }

    @Test
    public void forgotPasswordChecksEmail() {
        int sent = Launch.server().calls("user/forgot_password");
        Activity start = Launch.startApp();
        Accounts.click(Accounts.shown(start, LoginFragment.class), R.id.textViewForgotPassword);
        DialogFragment dialog = PasswordTest.forgotPasswordDialog(start);
        // The forgot password dialog uses the same view ids as the login form, buttonLogin and
        // textInputEmail.
        assertEquals(dialog.getString(R.string.blank_email), submit(dialog, R.id.buttonLogin, R.id.textInputEmail));
        Accounts.type(dialog, R.id.editTextEmail, "nobody");
        assertEquals(dialog.getString(R.string.valid_email), submit(dialog, R.id.buttonLogin, R.id.textInputEmail));
        assertEquals(sent, Launch.server().calls("user/forgot_password"));

        // The nanoTime makes an address no one has signed up with. This server refusal is shown as
        // the email field's error, not as a toast.
        Accounts.type(dialog, R.id.editTextEmail, "nobody" + System.nanoTime() + "@example.com");
        Accounts.click(dialog, R.id.buttonLogin);
        Launch.waitFor("the refusal", () -> "No account is registered with this email".equals(Accounts.error(dialog, R.id.textInputEmail)));
    }

    @Test
    public void changePasswordChecksFields() {
        Launch.signUp("reset");
        Activity home = Launch.startApp();
        Accounts.click(Accounts.openSettings(home), R.id.textViewChangePassword);
        ResetPasswordFragment reset = Accounts.shown(home, ResetPasswordFragment.class);
        // Counted only once the form is open, so opening settings and the form is not part of the
        // check.
        int sent = Launch.server().calls("user/change_password");
        int button = R.id.buttonReset;
        assertEquals(reset.getString(R.string.blank_currant_password), submit(reset, button, R.id.textInputCurrentPassword));
        // "wrong1" is not checked on the device, so the next error read is on the new password
        // field.
        Accounts.type(reset, R.id.editTextCurrentPassword, "wrong1");
        assertEquals(reset.getString(R.string.blank_new_password), submit(reset, button, R.id.textInputNewPassword));
        Accounts.type(reset, R.id.editTextNewPassword, "12345");
        assertEquals(reset.getString(R.string.valid_new_password), submit(reset, button, R.id.textInputNewPassword));
        Accounts.type(reset, R.id.editTextNewPassword, "secret2");
        assertEquals(reset.getString(R.string.blank_cpassword), submit(reset, button, R.id.textInputConfirmPassword));
        Accounts.type(reset, R.id.editTextConfirmPassword, "secret3");
        assertEquals(reset.getString(R.string.password_mismatch), submit(reset, button, R.id.textInputConfirmPassword));
        assertEquals(sent, Launch.server().calls("user/change_password"));

        Accounts.type(reset, R.id.editTextConfirmPassword, "secret2");
        Accounts.click(reset, button);
        // This form shows the server's refusal in an AlertDialog; its text is in the platform's
        // message view.
        Launch.waitFor("the refusal", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Your old password is not correct", message.getText().toString());
        Accounts.shown(home, ResetPasswordFragment.class);
    }

    @Test
    public void editProfileChecksNameAndPlace() {
        Launch.signUp("check");
        Activity home = Launch.startApp();
        Accounts.click(Accounts.openSettings(home), R.id.textViewEditProfile);
        EditProfileFragment edit = Accounts.shown(home, EditProfileFragment.class);
        int sent = Launch.server().calls("user/edit_profile");
        // A fresh signup has no location, so the first submit, with nothing typed, shows the blank
        // location error.
        assertEquals(edit.getString(R.string.blank_location), submit(edit, R.id.buttonSignUp, R.id.textInputLocation));
        // A one-letter name fails the name check even though the location error is still set.
        Accounts.type(edit, R.id.editTextUserName, "x");
        assertEquals(edit.getString(R.string.valid_name), submit(edit, R.id.buttonSignUp, R.id.textInputUserName));
        assertEquals(sent, Launch.server().calls("user/edit_profile"));
    }

    /** Taps the form's button and reads the error that the field then shows. */
    private static String submit(Fragment form, int button, int field) {
        Accounts.click(form, button);
        // The condition is already true after the first pass, so waitFor idles the main looper
        // exactly once and returns. That lets work posted by the click run before the error is
        // read.
        Launch.waitFor("the checks", () -> true);
        return Accounts.error(form, field);
    }
}
