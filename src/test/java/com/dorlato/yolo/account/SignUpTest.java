/*
 * Signs up through SignUpFragment. The first test fills every field but reuses a registered email,
 * then expects the server's refusal toast. It checks that a mismatched confirmation is marked, and
 * that a valid retry opens MainActivity with the entered details in the session. The second test
 * gets the form from a Facebook log-in whose picture is a PNG on the server. It checks that the
 * photo was uploaded under user_profile and can be read back. signedOut clears the facebook.*
 * properties after each test.
 */
package com.dorlato.yolo.account;

import android.app.Activity;

import com.dorlato.yolo.Launch;
import com.dorlato.yolo.R;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.ui.activity.MainActivity;
import com.dorlato.yolo.ui.authentication.fragment.LoginFragment;
import com.dorlato.yolo.ui.authentication.fragment.SignUpFragment;
import com.dorlato.yolo.ui.home.fragment.HomeFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign up from the login screen, without and with a profile photo. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    @BeforeClass
    public static void backend() {
        Launch.server();
    }

    @After
    public void signedOut() {
        // These properties are process-wide, so a social identity left set would change what other
        // tests' log-in buttons do.
        for (String key : new String[]{"facebook.id", "facebook.token", "facebook.email", "facebook.name", "facebook.picture"})
            System.clearProperty(key);
    }

    @Test
    public void signUpWithoutPhotoOpensHome() {
        // The nanoTime suffix keeps both the user name and the email built from it unused on the
        // server.
        String name = "new" + System.nanoTime();
        UserEntity taken = Accounts.registered("taken");
        Activity start = Launch.startApp();
        Accounts.click(Accounts.shown(start, LoginFragment.class), R.id.textViewSignUp);
        SignUpFragment signUp = Accounts.shown(start, SignUpFragment.class);
        Accounts.type(signUp, R.id.editTextUserName, name);
        // The email of an already registered account, so the first attempt must be refused.
        Accounts.type(signUp, R.id.editTextEmail, taken.getEmail());
        Accounts.click(signUp, R.id.viewCode);
        // Philippines gives the "+63" code checked at the end.
        Accounts.pick("Philippines");
        Accounts.type(signUp, R.id.editTextPhone, "9171234567");
        Accounts.type(signUp, R.id.editTextPassword, "secret1");
        Accounts.type(signUp, R.id.editTextConfirmPassword, "secret1");
        Accounts.click(signUp, R.id.radioButtonFemale);
        Accounts.click(signUp, R.id.buttonSignUp);
        Launch.waitFor("the refusal", () -> "This email is already registered".equals(ShadowToast.getTextOfLatestToast()));
        // A retry is checked again: a mismatched confirmation is marked.
        Accounts.type(signUp, R.id.editTextConfirmPassword, "secret2");
        Accounts.click(signUp, R.id.buttonSignUp);
        // This step shows no toast and starts no screen, so pending work is settled before the
        // field's error text is read.
        Launch.settle();
        assertEquals(signUp.getString(R.string.password_mismatch), Accounts.error(signUp, R.id.textInputConfirmPassword));
        Accounts.type(signUp, R.id.editTextConfirmPassword, "secret1");
        // A fresh email, together with the matching confirmation typed above, makes this attempt
        // succeed.
        Accounts.type(signUp, R.id.editTextEmail, name + "@example.com");
        Accounts.click(signUp, R.id.buttonSignUp);

        Activity home = started();
        assertEquals(MainActivity.class, home.getClass());
        Accounts.shown(home, HomeFragment.class);
        UserEntity user = Accounts.session().getUser();
        assertEquals(name, user.getUserName());
        assertEquals("+63", user.getCountryCode());
        assertEquals("9171234567", user.getPhoneNumber());
        assertEquals("F", user.getGender());
        // "S" is the login type an email sign-up must store.
        assertEquals("S", user.getLoginType());
    }

    @Test
    public void signUpWithSocialPhotoUploadsIt() throws Exception {
        String name = "pic" + System.nanoTime();
        System.setProperty("facebook.id", name);
        System.setProperty("facebook.token", "token-" + name);
        System.setProperty("facebook.email", name + "@example.com");
        System.setProperty("facebook.name", name);
        System.setProperty("facebook.picture", Launch.server().baseUrl() + "/media-bucket/yolo/stickers/1.png");
        Activity start = Launch.startApp();
        Accounts.click(Accounts.shown(start, LoginFragment.class), R.id.buttonFaceBook);
        SignUpFragment signUp = Accounts.shown(start, SignUpFragment.class);
        Accounts.allow(start);
        Accounts.loaded();
        Accounts.click(signUp, R.id.buttonSignUp);

        assertEquals(MainActivity.class, started().getClass());
        String photo = Accounts.session().getUser().getProfileImage();
        // The social picture is uploaded under user_profile with a name beginning "pngEntity"; the
        // message shows the actual URL on failure.
        assertTrue(photo, photo.startsWith(Launch.server().baseUrl() + "/media-bucket/yolo/user_profile/pngEntity"));
        try (InputStream in = new URL(photo).openStream()) {
            // Reading one byte proves the uploaded photo's URL serves content.
            assertTrue(in.read() != -1);
        }
    }

    /**
     * Waits until the app queues an activity start, then opens it through Launch.next.
     */
    private static Activity started() {
        Launch.waitFor("the next screen", () -> shadowOf(Launch.app()).peekNextStartedActivity() != null);
        return Launch.next();
    }
}
