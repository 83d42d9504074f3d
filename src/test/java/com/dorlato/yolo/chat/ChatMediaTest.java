/*
 * Checks that a gallery image, a camera shot and a bought sticker each reach a chat as messages,
 * with the right type, content and friend entry. Each test signs up two members through Chat and
 * opens the other user's profile chat as whoever was signed in last. Media buttons start with
 * their permissions denied, so tapAllowed drives the request first and then grants it. Uploads and
 * sends run in the app's services, so Launch.runServices must come before any wait for the
 * message, and the database is reset before and after every test.
 */
package com.dorlato.yolo.chat;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorlato.yolo.Launch;
import com.dorlato.yolo.R;
import com.dorlato.yolo.data.entity.StickerEntity;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.di.Injector;
import com.dorlato.yolo.model.AddWallet;
import com.dorlato.yolo.model.StickerList;
import com.dorlato.yolo.model.firebase.FireBaseFriend;
import com.dorlato.yolo.model.firebase.FireBaseMessage;
import com.dorlato.yolo.service.ChatMediaService;
import com.dorlato.yolo.ui.activity.MainActivity;
import com.dorlato.yolo.ui.chat.adapter.ChatAdapter;
import com.dorlato.yolo.ui.chat.fragment.ChatFragment;
import com.dorlato.yolo.ui.settings.fragment.StickersFragment;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An image and a bought sticker sent in a chat. */
@RunWith(RobolectricTestRunner.class)
public class ChatMediaTest {

    /**
     * Runs once before any test; the tests later compare uploaded URLs against this server's
     * baseUrl.
     */
    @BeforeClass
    public static void backend() {
        Launch.server();
    }

    @Before
    public void emptyDatabase() {
        FirebaseDatabase.resetForTests();
        // Denying all three first means the first tap on a media button asks for permissions
        // instead of opening a picker, which tapAllowed relies on.
        shadowOf(Launch.app()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
    }

    /** The first tap asks for storage, camera and audio; the person allows them and taps again. */
    private static void tapAllowed(ChatFragment chat, int id) {
        chat.getView().findViewById(id).performClick();
        // All three permissions must be asked for in one request; any other count fails here.
        assertEquals(3, shadowOf(chat.getActivity()).getLastRequestedPermission().requestedPermissions.length);
        // The permission request is itself started for a result, so taking it off the queue leaves
        // the next entry for whatever the second tap starts.
        shadowOf(chat.getActivity()).getNextStartedActivityForResult();
        // Runs what the first tap posted before the grant, so the second tap is handled as a fresh
        // click.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Launch.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
        chat.getView().findViewById(id).performClick();
    }

    /**
     * Index 0 is the first message in the adapter's list; the list must already exist, as after
     * Chat.showing.
     */
    private static FireBaseMessage message(ChatFragment chat, int index) {
        return ((ChatAdapter) Chat.messages(chat).getAdapter()).getList().get(index);
    }

    /** Runs what the last click posted (butterknife re-enables all clicks through a post), then drops this test's listeners. */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        FirebaseDatabase.resetForTests();
    }

    @Test
    public void pickedImageIsUploadedThenSent() throws Exception {
        // Ann is signed up last, so she is the one who opens Bob's profile and sends.
        UserEntity bob = Chat.member("bob");
        UserEntity ann = Chat.member("ann");
        ChatFragment chat = Chat.openFromProfile(bob.getUserId());
        MainActivity main = (MainActivity) chat.getActivity();
        tapAllowed(chat, R.id.textViewPhoto);

        Launch.waitFor("the gallery", () -> shadowOf(main).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult gallery = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        // Known bytes in a cache file let the uploaded copy be compared byte for byte after
        // download.
        File photo = new File(main.getCacheDir(), "beach.jpg");
        byte[] bytes = "a photo of the beach".getBytes("UTF-8");
        Files.write(photo.toPath(), bytes);
        // Hands the file's URI back as the picker's data, as a gallery would.
        shadowOf(main).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        // The upload runs in a service, so the message only appears once services have run.
        Launch.runServices();
        Chat.showing(chat, 1);
        FireBaseMessage sent = message(chat, 0);
        assertEquals("i", sent.getType());
        // The message text is the upload URL, so it must sit under the server's media bucket path.
        assertTrue(sent.getText(), sent.getText().startsWith(Launch.server().baseUrl() + "/media-uploads-bucket/yolo/post_media/"));
        try (InputStream in = new URL(sent.getText()).openStream()) {
            assertArrayEquals(bytes, readAll(in));
        }
        // Bob's entry about Ann, friend/<bob>/<ann>, carries the summary Bob sees in his chat
        // list.
        FireBaseFriend bobsEntry = Launch.firebase(Chat.friend(bob, ann), FireBaseFriend.class);
        // An image is summarised with a fixed label, not with its URL.
        assertEquals("\uD83D\uDCF7 Image", bobsEntry.lastMessage);
        // Bob has not opened the chat, so his unread count is exactly one.
        assertEquals("1", bobsEntry.unReadCount);

        // Child 0 exists only because Chat.showing measured and laid out the list.
        Chat.messages(chat).getChildAt(0).findViewById(R.id.imageViewPost).performClick();
        Intent viewer = shadowOf(Launch.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals(sent.getText(), viewer.getDataString());
    }

    @Test
    public void cancelledPickSendsNothingAndACameraShotIsSent() throws Exception {
        UserEntity bob = Chat.member("bob");
        Chat.member("ann");
        ChatFragment chat = Chat.openFromProfile(bob.getUserId());
        MainActivity main = (MainActivity) chat.getActivity();
        tapAllowed(chat, R.id.textViewPhoto);
        Launch.waitFor("the gallery", () -> shadowOf(main).peekNextStartedActivityForResult() != null);
        // A cancelled pick returns no data intent.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        // After the cancel no upload service may be among those run.
        assertFalse(Launch.runServices().stream().anyMatch(service -> service instanceof ChatMediaService));

        // Permissions were granted by tapAllowed in this test, so this tap opens the camera
        // directly.
        chat.getView().findViewById(R.id.textViewCamera).performClick();
        Launch.waitFor("the camera", () -> shadowOf(main).peekNextStartedActivityForResult() != null);
        Intent camera = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The shot is written under external Pictures with the output URI's last path segment,
        // where the capture intent told the camera to save it.
        Files.write(new File(main.getExternalFilesDir("Pictures"), output.getLastPathSegment()).toPath(), "a shot".getBytes("UTF-8"));
        // Camera results carry no data; the app reads the file behind EXTRA_OUTPUT.
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
        Launch.runServices();
        Chat.showing(chat, 1);
        assertTrue(message(chat, 0).getText().startsWith(Launch.server().baseUrl() + "/media-uploads-bucket/yolo/post_media/IMG_"));
    }

    @Test
    public void boughtStickerIsSentAsAChatMessage() {
        UserEntity ann = Chat.member("ann");
        // Puts 20.00 into Ann's wallet so she can afford the sticker.
        Launch.await(Injector.INSTANCE.getApplicationComponent().provideDemoRepository()
                .addWallet(new AddWallet("20.00", "ORDER" + ann.getUserId(), "PAY" + ann.getUserId(), "S")));
        UserEntity bob = Chat.member("bob");
        // Bob's sign-up left him in the session; this logs Ann back in before she opens Bob's
        // chat.
        Chat.as(ann);
        ChatFragment chat = Chat.openFromProfile(bob.getUserId());
        MainActivity main = (MainActivity) chat.getActivity();
        tapAllowed(chat, R.id.textViewStickers);

        // Polls through stickers(), which returns null until the grid and its adapter exist, so
        // the check never dereferences a missing view.
        Launch.waitFor("the stickers", () -> Launch.current(main, R.id.mainContainer) instanceof StickersFragment
                && stickers(main) != null && stickers(main).getAdapter().getItemCount() > 0);
        heart(main).findViewById(R.id.buttonbuy).performClick();
        // A finished purchase hides the buy button; until then tapping the image would not send.
        Launch.waitFor("the purchase", () -> heart(main).findViewById(R.id.buttonbuy).getVisibility() == View.GONE);
        heart(main).findViewById(R.id.imageViewPost).performClick();

        Launch.runServices();
        // Sending returns to a new chat fragment, so the earlier reference is not used.
        ChatFragment back = Chat.shown(main);
        Chat.showing(back, 1);
        FireBaseMessage sent = message(back, 0);
        assertEquals("s", sent.getType());
        // A sticker message stores the sticker as JSON; the first grid cell is expected to be
        // captioned Heart.
        assertEquals("Heart", new Gson().fromJson(sent.getText(), StickerEntity.class).getCaption());
        assertEquals("Sticker", Launch.firebase(Chat.friend(bob, ann), FireBaseFriend.class).lastMessage);
        // Once the bought sticker has been sent, the list requested as "my", "1" must come back
        // empty.
        assertTrue(Launch.await(Injector.INSTANCE.getApplicationComponent().provideServiceRepository()
                .getStickerList(new StickerList("my", "1"))).data.isEmpty());
    }

    private static RecyclerView stickers(MainActivity main) {
        View screen = Launch.current(main, R.id.mainContainer).getView();
        RecyclerView grid = screen == null ? null : (RecyclerView) screen.findViewById(R.id.my_recycler_view);
        return grid == null || grid.getAdapter() == null ? null : grid;
    }

    /** The first sticker of the grid, as it is shown now. */
    private static View heart(MainActivity main) {
        // Without a measure and layout the RecyclerView has no child views, and getChildAt(0)
        // would be null.
        RecyclerView grid = stickers(main);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 5000);
        return grid.getChildAt(0);
    }

    private static byte[] readAll(InputStream in) throws Exception {
        // The buffer holds 65536 bytes; reading stops at end of stream or once the buffer is full,
        // and the copy keeps only the bytes read.
        byte[] buffer = new byte[1 << 16];
        int n = 0;
        // read returns -1 at end of stream, which ends the loop; n is the running total of bytes
        // read.
        for (int r; (r = in.read(buffer, n, buffer.length - n)) > 0; ) n += r;
        return Arrays.copyOf(buffer, n);
    }
}
