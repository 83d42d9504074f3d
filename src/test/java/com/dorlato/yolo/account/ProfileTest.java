/*
 * Edits every profile field through EditProfileFragment, opened from Settings, and checks the
 * result in three places: the server's user details, the toolbar header and the Firebase user
 * record. The photo comes from a gallery request, answered with a PNG that is copied from the
 * server into a local file. The place comes from the place picker, driven by the places.* system
 * properties that the test sets and noPlace clears. option and find walk a dialog's view tree to
 * click an entry by its text.
 */
package com.dorlato.yolo.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorlato.yolo.Launch;
import com.dorlato.yolo.R;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.di.Injector;
import com.dorlato.yolo.ui.authentication.fragment.EditProfileFragment;
import com.dorlato.yolo.ui.settings.fragment.SettingsFragment;
import com.google.android.gms.location.places.ui.PlacePickerActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Edit the profile from Settings (photo from the gallery, name, code, phone, gender, place). */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @BeforeClass
    public static void backend() {
        Launch.server();
    }

    @After
    public void noPlace() {
        // System properties are process-wide, so clearing them after every test keeps this place
        // from reaching other tests in the same JVM.
        for (String key : new String[]{"places.name", "places.lat", "places.lng"})
            System.clearProperty(key);
    }

    @Test
    public void editProfileUpdatesServerAndToolbar() throws Exception {
        UserEntity before = Launch.signUp("edit");
        Activity home = Launch.startApp();
        Accounts.click(Accounts.openSettings(home), R.id.textViewEditProfile);
        EditProfileFragment edit = Accounts.shown(home, EditProfileFragment.class);

        Accounts.click(edit, R.id.imageViewProfile);
        Launch.waitFor("the photo chooser", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        option(ShadowDialog.getLatestDialog(), "Gallery").performClick();
        // Choosing "Gallery" starts an ACTION_GET_CONTENT request for a result; the test answers
        // it directly with a file URI, as a gallery app would.
        Intent gallery = Accounts.request(home, intent -> Intent.ACTION_GET_CONTENT.equals(intent.getAction()));
        shadowOf(home).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(home))));

        // The suffix keeps names apart between runs while staying short; for example, a nanoTime
        // of 123456789 gives 123456789 % 100000 = 56789, so the name is "renamed56789".
        String name = "renamed" + System.nanoTime() % 100000;
        Accounts.type(edit, R.id.editTextUserName, name);
        Accounts.click(edit, R.id.viewCode);
        // Japan's dialling code "+81" is what the server record must show at the end.
        Accounts.pick("Japan");
        Accounts.type(edit, R.id.editTextPhone, "8012345678");
        Accounts.click(edit, R.id.radioButtonFemale);
        // The picked place is taken from these properties when the picker runs, so they must be
        // set before the location view is clicked.
        System.setProperty("places.name", "Makati");
        System.setProperty("places.lat", "14.5547");
        System.setProperty("places.lng", "121.0244");
        Accounts.click(edit, R.id.viewLocation);
        Accounts.runForResult(home, PlacePickerActivity.class);
        Accounts.click(edit, R.id.buttonSignUp);

        // Settings reappearing means the save has gone through. The header is still polled
        // afterwards because the toolbar name may update later.
        Accounts.shown(home, SettingsFragment.class);
        TextView header = home.findViewById(R.id.collapsingProfile).findViewById(R.id.textViewUserName);
        Launch.waitFor("the toolbar", () -> name.equals(header.getText().toString()));
        UserEntity after = Launch.await(Injector.INSTANCE.getApplicationComponent().provideDemoRepository()
                .getUserDetails(before.getUserId())).data;
        assertEquals(name, after.getUserName());
        assertEquals("+81", after.getCountryCode());
        assertEquals("8012345678", after.getPhoneNumber());
        assertEquals("F", after.getGender());
        assertEquals("Makati", after.getLocation());
        // The uploaded photo gets a fresh name under user_profile beginning with "pick_", so only
        // the prefix is checked; the message shows the actual URL on failure.
        assertTrue(after.getProfileImage(), after.getProfileImage().startsWith(Launch.server().baseUrl() + "/media-bucket/yolo/user_profile/pick_"));
        assertEquals(name, Launch.firebase("user/" + before.getUserId(), Map.class).get("name"));
    }

    /**
     * Returns the last TextView in the dialog whose text equals the given text, because find
     * overwrites the reference on every match. When nothing matches it returns null, and the
     * caller's performClick then throws a NullPointerException.
     */
    private static View option(Dialog dialog, String text) {
        AtomicReference<View> found = new AtomicReference<>();
        find(dialog.getWindow().getDecorView(), text, found);
        return found.get();
    }

    /**
     * Depth-first walk over the whole tree. contentEquals compares characters with any
     * CharSequence, so styled text still matches the plain string.
     */
    private static void find(View view, String text, AtomicReference<View> found) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()))
            found.set(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                find(((ViewGroup) view).getChildAt(i), text, found);
    }

    /** A picture in the gallery: a PNG that the server holds. */
    private static File picture(Activity activity) throws Exception {
        // The file lives in the app's own external files folder; REPLACE_EXISTING lets repeated
        // runs overwrite an earlier gallery.png.
        File file = new File(activity.getExternalFilesDir(null), "gallery.png");
        try (InputStream in = new URL(Launch.server().baseUrl() + "/media-bucket/yolo/stickers/2.png").openStream()) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file;
    }
}
