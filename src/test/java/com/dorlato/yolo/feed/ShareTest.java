/*
 * Tests of the share buttons on a feed row, each checking the ACTION_SEND intent the app starts.
 * Before each test, the provider's cached folders are emptied and a receiving activity is
 * registered, so the share has a place to go. sent polls for that intent. The intent is checked in
 * three ways: its text must equal the post's media address, its stream URI must carry the app's
 * provider authority, and read must find exactly MEDIA in the file behind that URI. The photo test
 * goes through the storage permission request; the video test grants storage before tapping.
 */
package com.dorlato.yolo.feed;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;

import com.dorlato.yolo.Launch;
import com.dorlato.yolo.R;
import com.dorlato.yolo.data.entity.PostEntity;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.model.UserStatus;
import com.dorlato.yolo.ui.home.fragment.HomeFragmentChild;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Share a post's media with another app through the FileProvider. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    /**
     * The bytes the shared file must hold, compared byte for byte in both tests.
     */
    private static final byte[] MEDIA = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10};

    @BeforeClass
    public static void backend() {
        Launch.server();
    }

    /**
     * Another app on the device that takes shared images. FileProvider keeps the folders it resolved
     * in a static cache, while Robolectric gives every test new folders: the cache is emptied first.
     */
    @Before
    public void shareTarget() throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // This component name belongs to no installed app. It only gives the share intent one
        // matching target.
        ComponentName target = new ComponentName("com.example.share", "com.example.share.ShareActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            // addDataType declares a checked exception. The literal here is well formed, so the
            // exception is rethrown as AssertionError rather than declared on the method.
            filter.addDataType("image/*");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new AssertionError(e);
        }
        // The activity must be known to the package manager before an intent filter can be added
        // for it.
        shadowOf(Launch.app().getPackageManager()).addActivityIfNotPresent(target);
        shadowOf(Launch.app().getPackageManager()).addIntentFilterForActivity(target, filter);
    }

    @Test
    public void sharePhotoAfterAllowingStorage() throws IOException {
        HomeFragmentChild feed = feedOf("P");
        PostEntity post = FeedTest.posts(feed.myRecyclerView).get(0);
        FragmentActivity main = (FragmentActivity) feed.getActivity();
        // Storage has not been granted yet, so the tap asks for permission instead of sharing.
        Launch.tap(Rows.row(feed.myRecyclerView, 0).findViewById(R.id.imageViewShare));

        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(true, Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // Granting on the shadow application alone does not call the activity back. The test
        // therefore grants the permissions and then delivers the result itself, using the same
        // request code.
        shadowOf(Launch.app()).grantPermissions(asked.requestedPermissions);
        // One PERMISSION_GRANTED entry per requested permission, matching the array lengths the
        // callback expects.
        int[] granted = new int[asked.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);

        Intent share = sent();
        assertEquals(post.getPostMedia(), share.getStringExtra(Intent.EXTRA_TEXT));
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.dorlato.yolo.provider", stream.getAuthority());
        assertArrayEquals(MEDIA, read(stream));
    }

    /** With storage allowed, a video row shares its thumbnail with the video's address as the text. */
    @Test
    public void shareVideoWithStorageAllowed() throws IOException {
        // Granting before the tap means no request is made, and the share goes ahead at once.
        shadowOf(Launch.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeFragmentChild feed = feedOf("V");
        PostEntity post = FeedTest.posts(feed.myRecyclerView).get(0);
        // On a video row the test taps textViewShare, not imageViewShare as in the photo test.
        Launch.tap(Rows.row(feed.myRecyclerView, 0).findViewById(R.id.textViewShare));

        Intent share = sent();
        assertEquals(post.getPostMedia(), share.getStringExtra(Intent.EXTRA_TEXT));
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(true, stream.getPath().endsWith(".jpg"));
        assertArrayEquals(MEDIA, read(stream));
    }

    /**
     * A new poster makes one post of the given media type, and a new user follows them. Row 0 of
     * the feed opened last is that post.
     */
    private static HomeFragmentChild feedOf(String mediaType) {
        UserEntity poster = Launch.signUp("shared");
        Launch.createPost("share me", mediaType);
        Launch.signUp("sharer");
        Launch.relate(poster.getUserId(), UserStatus.Status.follow);
        return FeedTest.openFeed();
    }

    private static Intent sent() {
        // The lambda can only capture effectively final variables, so the intent found during
        // polling is handed out through this holder.
        AtomicReference<Intent> sent = new AtomicReference<>();
        Launch.waitFor("the share", () -> {
            // getNextStartedActivity removes each intent it returns, so any other activity started
            // before the share is skipped on a later poll.
            sent.set(shadowOf(Launch.app()).getNextStartedActivity());
            return sent.get() != null && Intent.ACTION_SEND.equals(sent.get().getAction());
        });
        return sent.get();
    }

    /** The file the provider's external_files path names: the app's external files folder. */
    private static byte[] read(Uri uri) throws IOException {
        // Checking the first segment is what makes the prefix strip below valid. For example, the
        // path "/external_files/a.jpg" becomes "a.jpg", which is then resolved under
        // getExternalFilesDir(null).
        assertEquals("external_files", uri.getPathSegments().get(0));
        return Files.readAllBytes(new File(Launch.app().getExternalFilesDir(null),
                uri.getPath().substring("/external_files/".length())).toPath());
    }
}
