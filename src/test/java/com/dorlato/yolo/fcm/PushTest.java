/*
 * Feeds data messages to the app's Firebase messaging service and follows each posted notification
 * to the screen its tap opens. deliver() builds the message from key and value pairs and calls
 * onMessageReceived on a newly created service. It checks that the service sent its broadcast and
 * returns the notification that was not there before the call. tap() fires that notification's
 * intent and reads the fragment the next MainActivity shows in mainContainer. Tests sign up and
 * start the app before delivering, so each push reaches a running app with a session user.
 */
package com.dorlato.yolo.fcm;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.dorlato.yolo.Launch;
import com.dorlato.yolo.R;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.ui.activity.MainActivity;
import com.dorlato.yolo.ui.chat.fragment.ChatFragment;
import com.dorlato.yolo.ui.home.fragment.HomeFragment;
import com.dorlato.yolo.ui.home.fragment.PostFragment;
import com.dorlato.yolo.ui.user.fragment.ProfileFragment;
import com.dorlato.yolo.ui.user.fragment.UserProfileFragment;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A pushed message of each kind becomes a notification whose tap opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @BeforeClass
    public static void backend() {
        Launch.server();
    }

    private static NotificationManager notifications() {
        return (NotificationManager) Launch.app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Delivers a data message to the app's messaging service a second after the last one, as
     * Firebase does; the notification it posted or replaced, on a channel the app made at start.
     */
    private static Notification deliver(String... keysAndValues) {
        Bundle data = new Bundle();
        // Arguments are read as key, value pairs; an odd count throws
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < keysAndValues.length; i += 2)
            data.putString(keysAndValues[i], keysAndValues[i + 1]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Notification does not override equals, so contains compares objects, and a replacement
        // that is a new object counts as new even under an old id.
        List<Notification> before = shadowOf(notifications()).getAllNotifications();
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        // The service's broadcast is expected at index 0; clearing the list afterwards keeps index
        // 0 right for the next delivery.
        assertEquals("Yolo.fcm.message", shadowOf(Launch.app()).getBroadcastIntents().get(0).getAction());
        shadowOf(Launch.app()).clearBroadcastIntents();
        for (Notification posted : shadowOf(notifications()).getAllNotifications()) {
            if (!before.contains(posted)) {
                assertTrue("no channel " + posted.getChannelId(), notifications().getNotificationChannel(posted.getChannelId()) != null);
                return posted;
            }
        }
        throw new AssertionError("no notification");
    }

    /** Taps the notification; the screen MainActivity then shows. */
    private static Fragment tap(Notification notification) throws Exception {
        // send() fires the PendingIntent, which starts MainActivity; Launch.next() yields that
        // started activity.
        notification.contentIntent.send();
        Activity main = Launch.next();
        assertEquals(MainActivity.class, main.getClass());
        return Launch.current((FragmentActivity) main, R.id.mainContainer);
    }

    @Test
    public void aChatPushOpensTheChatWhichClearsTheNotification() throws Exception {
        UserEntity sender = Launch.signUp("sender");
        Launch.startApp();
        // The receiver signs up last, so the app starts as the receiver and the push comes from
        // another user.
        Launch.signUp("receiver");
        Launch.startApp();
        Notification chat = deliver("flag", "fire_message", "sender_id", sender.getUserId(),
                "sender_name", sender.getUserName(), "type", "t", "message", "are you there?");
        assertEquals("user_chanel", chat.getChannelId());
        assertEquals(sender.getUserName() + " : are you there?", shadowOf(chat).getContentText());
        // A second message from the same sender; the count below shows it replaced the first
        // notification rather than adding one.
        chat = deliver("flag", "fire_message", "sender_id", sender.getUserId(),
                "sender_name", sender.getUserName(), "type", "t", "message", "hello?");
        assertEquals("one notification per chat", 1, shadowOf(notifications()).size());

        Fragment screen = tap(chat);
        assertTrue(screen instanceof ChatFragment);
        assertTrue(screen.getArguments().getString("user").contains(sender.getUserId()));
        // Opening the chat cancels its notification; the wait lets this happen after the screen
        // shows.
        Launch.waitFor("the chat to clear its notification", () -> shadowOf(notifications()).size() == 0);
    }

    @Test
    public void giftAndImagePushesNameTheirKind() {
        Launch.signUp("gifted");
        Launch.startApp();
        // Types s and i show a fixed label after the sender's name in place of the message body.
        assertEquals("Ann : \uD83C\uDF81 Gift", shadowOf(deliver("flag", "fire_message", "sender_id", "9",
                "sender_name", "Ann", "type", "s", "message", "{}")).getContentText());
        assertEquals("Ann : \uD83D\uDCF7 Image", shadowOf(deliver("flag", "fire_message", "sender_id", "8",
                "sender_name", "Ann", "type", "i", "message", "http://x/y.png")).getContentText());
    }

    @Test
    public void userAndPostPushesOpenTheProfileAndThePost() throws Exception {
        UserEntity other = Launch.signUp("followed");
        UserEntity me = Launch.signUp("follower");
        Launch.startApp();
        // Pushes other than chat carry one message key whose value is JSON holding the flag, an id
        // and the text.
        Notification user = deliver("message", "{\"flag\":\"user\",\"user_id\":\"" + other.getUserId() + "\",\"message\":\"Bo follows you\"}");
        assertEquals("user_chanel", user.getChannelId());
        assertEquals("Bo follows you", shadowOf(user).getContentText());
        Fragment profile = tap(user);
        assertTrue(profile instanceof ProfileFragment);
        assertEquals(other.getUserId(), profile.getArguments().getString("user_id"));

        // A user push that names the session's own user opens UserProfileFragment instead of
        // ProfileFragment.
        assertTrue(tap(deliver("message", "{\"flag\":\"user\",\"user_id\":\"" + me.getUserId() + "\",\"message\":\"You\"}"))
                instanceof UserProfileFragment);

        // A post push goes on a channel of its own and hands post_id to the post screen.
        Notification post = deliver("message", "{\"flag\":\"post\",\"post_id\":\"42\",\"message\":\"Bo liked your post\"}");
        assertEquals("post_chanel", post.getChannelId());
        Fragment details = tap(post);
        assertTrue(details instanceof PostFragment);
        assertEquals("42", details.getArguments().getString("post_id"));
    }

    @Test
    public void plainAndUnreadablePushesOpenTheHomeScreen() throws Exception {
        Launch.signUp("plain");
        Launch.startApp();
        Notification plain = deliver("message", "{\"message\":\"Welcome back\"}");
        assertEquals("user_chanel", plain.getChannelId());
        assertEquals("Welcome back", shadowOf(plain).getContentText());
        assertTrue(tap(plain) instanceof HomeFragment);

        // A body that is not JSON is shown as the string form of the whole data map.
        Notification unreadable = deliver("message", "not json");
        assertEquals("user_chanel", unreadable.getChannelId());
        assertEquals("{message=not json}", shadowOf(unreadable).getContentText());
    }
}
