/*
 * Drives post creation from gallery photos, video files and the device camera, through the photo
 * editor, place, tag and sharing steps, to the post at the top of the home feed. Media files are
 * written to the emulated external storage before the create tab opens, so its gallery lists them.
 * The helpers chain as a user would: openCreate, throughEditor, tag any number of times, then
 * post, which reads the stored PostEntity back from the post repository. Each step waits for the
 * fragment in mainContainer, and clickMenu presses the toolbar's single action to move on. Place
 * and sharing sign-ins read system properties set by a test, which the @After method clears with
 * the Facebook token.
 */
package com.dorlato.yolo.create;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlato.yolo.Launch;
import com.dorlato.yolo.R;
import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.data.entity.PostEntity;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.di.Injector;
import com.dorlato.yolo.model.PostList;
import com.dorlato.yolo.model.TagUser;
import com.dorlato.yolo.ui.home.fragment.HomeFragment;
import com.dorlato.yolo.ui.post.fragment.AllPhotosFragment;
import com.dorlato.yolo.ui.post.fragment.CreatePostFragment;
import com.dorlato.yolo.ui.post.fragment.TagFragment;
import com.facebook.AccessToken;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A post made from the device's media, shown in the feed. */
@RunWith(RobolectricTestRunner.class)
public class CreatePostTest {

    /**
     * Every key a test may set; signOut clears each one after every test so values do not leak
     * into later tests.
     */
    private static final String[] SETTINGS = {"places.name", "places.lat", "places.lng", "twitter.token",
            "twitter.secret", "facebook.id", "facebook.token"};

    @BeforeClass
    public static void backend() {
        Launch.server();
    }

    @After
    public void signOut() {
        for (String setting : SETTINGS) {
            System.clearProperty(setting);
        }
        // The Facebook sign-in sets a current token, which would otherwise stay set for the next
        // test.
        AccessToken.setCurrentAccessToken(null);
    }

    @Test
    public void photoFromGalleryWithPlaceTagAndSharingShowsInFeed() throws IOException {
        UserEntity friend = Launch.signUp("friend");
        // The maker is signed up last, so it is the user who makes the post.
        Launch.signUp("maker");
        // Saved under DCIM/Camera so the gallery lists it as the newest image.
        photo(new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/beach.jpg"));
        // The place picker and both sign-ins read these properties.
        System.setProperty("places.name", "Boracay");
        System.setProperty("places.lat", "11.96");
        System.setProperty("places.lng", "121.92");
        System.setProperty("twitter.token", "tw-token");
        System.setProperty("twitter.secret", "tw-secret");
        System.setProperty("facebook.id", "fb-1");
        System.setProperty("facebook.token", "fb-token");
        FragmentActivity main = openCreate();
        View create = throughEditor(main);

        ((EditText) create.findViewById(R.id.editTextCaption)).setText("Sunset #beach");
        create.findViewById(R.id.textViewLocation).performClick();
        // The location screen started by the tap is handed back to the post screen as its result.
        Launch.returnResult(main, Launch.next());
        assertEquals("Boracay", ((TextView) create.findViewById(R.id.textViewLocation)).getText().toString());
        // Tags the friend at (100, 80) and returns to the post screen.
        create = tag(main, create, 100, 80, friend.getUserName());
        assertEquals(friend.getUserName(), ((TextView) create.findViewById(R.id.textViewTagName)).getText().toString());
        create.findViewById(R.id.switchTwitter).performClick();
        create.findViewById(R.id.switchFaceBook).performClick();
        Session session = Injector.INSTANCE.getApplicationComponent().session();
        // Sharing needs both sign-ins finished: the Twitter token in the session and a current
        // Facebook token.
        Launch.waitFor("the sign-ins", () -> "tw-token".equals(session.getTwitterTocken()) && AccessToken.getCurrentAccessToken() != null);

        PostEntity post = post(main);
        String feed = Launch.screenText(main.findViewById(R.id.mainContainer));
        assertTrue(feed, feed.contains("Sunset #beach") && feed.contains("Boracay"));
        assertEquals("P", post.getMediaType());
        // The photo edited in the editor is uploaded under a filter_yolo name.
        assertTrue(post.getPostMedia(), post.getPostMedia().contains("/yolo/post_media/filter_yolo"));
        // One share request for the post, naming both networks.
        assertEquals(Collections.singletonList(Arrays.asList("facebook", "twitter")), Launch.server().sharesOf(post.getPostId()));
    }

    @Test
    public void videoAtTheSizeLimitIsRefusedASmallerOneGoesOnAsVideo() throws IOException {
        Launch.signUp("filmer");
        // A 2048-byte file, modified at 1000 ms after the epoch.
        File clip = video(new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/clip.mp4"), 2048, 1000);
        Device.playable(clip);
        // Far larger, and newer at 2000 ms, so the gallery selects it first and Next is refused
        // for its size.
        video(new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/long.mp4"), 31000000, 2000);
        FragmentActivity main = openCreate();
        clickMenu(main);
        assertEquals(main.getString(R.string.file_size_alert), ShadowToast.getTextOfLatestToast());
        // The refusal keeps the user on the media screen.
        assertTrue(Launch.current(main, R.id.mainContainer) instanceof AllPhotosFragment);

        RecyclerView grid = Launch.current(main, R.id.mainContainer).getView().findViewById(R.id.my_recycler_view);
        // The second cell is the small clip.
        grid.getChildAt(1).performClick();
        clickMenu(main);
        // Videos skip the photo editor, so no activity is started.
        assertNull("no editor for videos", shadowOf(Launch.app()).peekNextStartedActivity());
        Launch.waitFor("the post screen", () -> Launch.current(main, R.id.mainContainer) instanceof CreatePostFragment);
        View create = Launch.current(main, R.id.mainContainer).getView();
        // Tagging and Twitter sharing are hidden for a video.
        assertEquals(View.GONE, create.findViewById(R.id.linearTag).getVisibility());
        assertEquals(View.GONE, create.findViewById(R.id.linearTwitter).getVisibility());
        ((EditText) create.findViewById(R.id.editTextCaption)).setText("Waves");
        PostEntity post = post(main);
        assertEquals("V", post.getMediaType());
        // A video is uploaded under its own file name, with a separate thumbnail.
        assertTrue(post.getPostMedia(), post.getPostMedia().endsWith("/yolo/post_media/" + clip.getName()));
        assertTrue(post.getPostMediaThumb(), post.getPostMediaThumb().contains("/yolo/post_media/thumb/thumb_"));
    }

    @Test
    @Config(shadows = {Device.ShootingCamera.class, Device.RecordingMediaRecorder.class})
    public void cameraShotIsASquarePhotoRecordedClipAVideo() {
        Launch.signUp("shooter");
        // Gives the device a back camera for the shadowed camera to open.
        Device.backCamera();
        FragmentActivity main = openCreate();
        View tabs = Launch.current(main, R.id.mainContainer).getView();
        tabs.findViewById(R.id.frameLayoutCamera).performClick();
        // Capture takes a shot, which still goes through the photo editor.
        press(tabs, "Capture");
        Launch.waitFor("the photo editor", () -> shadowOf(Launch.app()).peekNextStartedActivity() != null);
        Launch.returnResult(main, Launch.next());
        Launch.waitFor("the post screen", () -> Launch.current(main, R.id.mainContainer) instanceof CreatePostFragment);
        Launch.waitFor("the shot", () -> ((ImageView) Launch.current(main, R.id.mainContainer).getView()
                .findViewById(R.id.imageViewCreatePost)).getDrawable() != null);
        ((EditText) Launch.current(main, R.id.mainContainer).getView().findViewById(R.id.editTextCaption)).setText("Shot");
        PostEntity photo = post(main);
        // The camera shot is stored as a square 480 by 480 photo.
        assertEquals("P 480x480", photo.getMediaType() + " " + photo.getWidth() + "x" + photo.getHeight());

        // The create button starts over on the media screen.
        main.findViewById(R.id.imageViewCreatePost).performClick();
        Launch.waitFor("the media screen", () -> Launch.current(main, R.id.mainContainer) instanceof AllPhotosFragment);
        tabs = Launch.current(main, R.id.mainContainer).getView();
        tabs.findViewById(R.id.frameLayoutVideo).performClick();
        // Record then Stop gives a clip that goes straight to the post screen without the editor.
        press(tabs, "Record");
        press(tabs, "Stop");
        Launch.waitFor("the post screen", () -> Launch.current(main, R.id.mainContainer) instanceof CreatePostFragment);
        ((EditText) Launch.current(main, R.id.mainContainer).getView().findViewById(R.id.editTextCaption)).setText("Clip");
        assertEquals("V", post(main).getMediaType());
    }

    @Test
    public void tagsKeepTheirPlaceOnThePhoto() throws IOException {
        UserEntity ann = Launch.signUp("ann");
        UserEntity bob = Launch.signUp("bob");
        Launch.signUp("tagger");
        photo(new File(Environment.getExternalStorageDirectory(), "Pictures/party.jpg"));
        FragmentActivity main = openCreate();
        // Ann is tagged near the left edge at (10, 80).
        View create = tag(main, throughEditor(main), 10, 80, ann.getUserName());
        // Ann's label comes back when Bob is tagged near the other edge, and is saved again from there.
        create = tag(main, create, 310, 60, bob.getUserName());
        // With two tags the label shows a count instead of a name.
        assertEquals("2 People", ((TextView) create.findViewById(R.id.textViewTagName)).getText().toString());

        List<TagUser> tags = post(main).getUserTag();
        assertEquals(2, tags.size());
        // The order of stored tags isn't fixed, so Ann's is found by id.
        TagUser first = tags.get(0).getUser_id().equals(ann.getUserId()) ? tags.get(0) : tags.get(1);
        TagUser second = first == tags.get(0) ? tags.get(1) : tags.get(0);
        // In image pixels: the photo is 480 px wide on the screen's width.
        float scale = 480f / main.getWindow().getDecorView().getWidth();
        // With a 1080 px wide screen the scale is 0.444, so (10, 80) is saved near (4.4, 35.6) and
        // (310, 60) near (137.8, 26.7), each within 1 px.
        assertEquals(10 * scale, Float.parseFloat(first.getX_axis()), 1);
        assertEquals(80 * scale, Float.parseFloat(first.getY_axis()), 1);
        assertEquals(310 * scale, Float.parseFloat(second.getX_axis()), 1);
        assertEquals(60 * scale, Float.parseFloat(second.getY_axis()), 1);
    }

    /** Signed in, from the launcher to the create-post tab with the storage and camera permissions given. */
    private static FragmentActivity openCreate() {
        // Granted before launch so the media screen opens without a permission request.
        shadowOf(Launch.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        FragmentActivity main = (FragmentActivity) Launch.startApp();
        // The bottom bar's create button opens the media screen.
        main.findViewById(R.id.imageViewCreatePost).performClick();
        Launch.waitFor("the media screen", () -> Launch.current(main, R.id.mainContainer) instanceof AllPhotosFragment);
        return main;
    }

    /** Next on the gallery's newest image, through the photo editor, to the post screen. */
    private static View throughEditor(FragmentActivity main) {
        View photos = Launch.current(main, R.id.mainContainer).getView();
        // Next only works once the gallery's preview has its image.
        Launch.waitFor("the gallery's newest image", () -> ((ImageView) photos.findViewById(R.id.imageViewPost)).getDrawable() != null);
        clickMenu(main);
        Launch.waitFor("the photo editor", () -> shadowOf(Launch.app()).peekNextStartedActivity() != null);
        // The editor started by Next is handed back as done.
        Launch.returnResult(main, Launch.next());
        Launch.waitFor("the post screen", () -> Launch.current(main, R.id.mainContainer) instanceof CreatePostFragment);
        return Launch.current(main, R.id.mainContainer).getView();
    }

    /** Post, then the home tab with the new post on top of the feed. */
    private static PostEntity post(FragmentActivity main) {
        // On the post screen the single action is Post.
        clickMenu(main);
        Launch.waitFor("the home tab", () -> Launch.current(main, R.id.mainContainer) instanceof HomeFragment);
        // The first post of the "down" list is taken as the one just made.
        PostEntity post = Launch.await(Injector.INSTANCE.getApplicationComponent().providePostRepository()
                .getPostList(new PostList("down"))).data.get(0);
        // The feed is ready once its text contains that caption.
        Launch.waitFor("the post in the feed", () -> Launch.screenText(main.findViewById(R.id.mainContainer)).contains(post.getCaption()));
        return post;
    }

    /** A 640x480 JPEG where the device keeps its photos. */
    private static void photo(File file) throws IOException {
        // Parents are created because the camera and picture folders may not exist on fresh
        // storage.
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        // A solid colour is enough; only the size and format matter.
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** A clip file of the given length, last changed at the given time. */
    private static File video(File file, long length, long modified) throws IOException {
        file.getParentFile().mkdirs();
        // setLength gives the file its size without writing content.
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(length);
        }
        // The time is in ms since the epoch and sets which file the gallery treats as newest.
        file.setLastModified(modified);
        return file;
    }

    /** The toolbar's only action (Next, Done, Post). */
    private static void clickMenu(FragmentActivity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The action exists only after the screen inflates its menu.
        Launch.waitFor("the toolbar action", () -> toolbar.getMenu().size() > 0);
        toolbar.getMenu().performIdentifierAction(toolbar.getMenu().getItem(0).getItemId(), 0);
        // Runs what the action posted, so the next screen is reached.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The camera tab's button with that label, once the camera shows its preview. */
    private static void press(View tabs, String label) {
        shadowOf(Looper.getMainLooper()).idle();
        // The camera draws nothing until its surfaces are shown.
        Device.showSurfaces(tabs);
        ArrayList<View> found = new ArrayList<>();
        tabs.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        // The label must match exactly one view, or the click could hit the wrong button.
        assertEquals(label, 1, found.size());
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** From the post screen: tap the tag screen's photo at (x, y), pick the named user, Done; the post screen again. */
    private static View tag(FragmentActivity main, View create, float x, float y, String name) {
        create.findViewById(R.id.linearTag).performClick();
        Launch.waitFor("the tag screen", () -> Launch.current(main, R.id.mainContainer) instanceof TagFragment);
        View image = Launch.current(main, R.id.mainContainer).getView().findViewById(R.id.imageViewCreatePost);
        Launch.waitFor("the photo to tag", () -> ((ImageView) image).getDrawable() != null);
        // Labels of people tagged before come back half a second after the photo.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Down and up at the same time and place make a tap rather than a drag.
        long now = SystemClock.uptimeMillis();
        image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        // The tap starts the user search screen.
        FragmentActivity search = (FragmentActivity) Launch.next();
        ((EditText) search.findViewById(R.id.editTextSearch)).setText(name);
        Fragment list = Launch.current(search, R.id.mainContainer);
        RecyclerView rows = list.getView().findViewById(R.id.my_recycler_view);
        // The search must narrow to exactly the one named user.
        Launch.waitFor("the found user", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1
                && Launch.screenText(rows).contains(name));
        rows.getChildAt(0).performClick();
        // Picking a row finishes the search with that user as its result.
        assertTrue(search.isFinishing());
        // Hands the search result to the tag screen.
        Launch.returnResult(main, search);
        // Done on the tag screen returns to the post screen.
        clickMenu(main);
        Launch.waitFor("the post screen again", () -> Launch.current(main, R.id.mainContainer) instanceof CreatePostFragment);
        return Launch.current(main, R.id.mainContainer).getView();
    }
}
