/*
 * Covers the chat list, a two-way text chat in one room, unread counts and notifications,
 * blocking, and the other user's online status. Tests switch the signed-in user with Chat.as and
 * check both the screens and the database nodes they write, friend/<owner>/<other> and
 * message/<room>. Background work advances only when a test calls Launch.runServices or idles the
 * main looper, so each assertion about stored data follows such a step or a waitFor. The database
 * is reset before and after every test so no listener or node carries over.
 */
package com.dorlato.yolo.chat;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dorlato.yolo.Launch;
import com.dorlato.yolo.R;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.model.firebase.FireBaseFriend;
import com.dorlato.yolo.model.firebase.FireBaseUser;
import com.dorlato.yolo.ui.activity.MainActivity;
import com.dorlato.yolo.ui.chat.fragment.ChatFragment;
import com.dorlato.yolo.ui.chat.fragment.ChatListFragment;
import com.dorlato.yolo.ui.user.fragment.ProfileFragment;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The chat list, a text chat between two users, chat notifications. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @BeforeClass
    public static void backend() {
        // Brought up once for the whole class rather than per test.
        Launch.server();
    }

    @Before
    public void emptyDatabase() {
        FirebaseDatabase.resetForTests();
    }

    /** Runs what the last click posted (butterknife re-enables all clicks through a post), then drops this test's listeners. */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        FirebaseDatabase.resetForTests();
    }

    @Test
    public void chatListShowsTheNewChatAndOpensIt() {
        UserEntity bob = Chat.member("bob");
        UserEntity ann = Chat.member("ann");
        // Ann, signed up last, sends Bob the first message from his profile.
        Chat.send(Chat.openFromProfile(bob.getUserId()), "Hello Bob");

        // Bob logs in and the app restarts from the launcher, so his chat list is loaded fresh.
        MainActivity main = Chat.as(bob);
        View row = Chat.chatList(main, 1).getChildAt(0);
        // A row reads as the sender's name and the last message on two lines.
        assertEquals(ann.getUserName() + "\nHello Bob", Launch.screenText(row));
        // The icon is shown while the chat has unread messages and disappears once it is read.
        assertEquals(View.VISIBLE, row.findViewById(R.id.imageViewIcon).getVisibility());
        row.performClick();
        assertTrue(Chat.showing(Chat.shown(main), 1).startsWith("Hello Bob"));

        // Back from the chat to the list; the row is rebuilt from the entry the open chat reset.
        main.onBackPressed();
        View read = Chat.chatList(main, 1).getChildAt(0);
        assertEquals(View.GONE, read.findViewById(R.id.imageViewIcon).getVisibility());
    }

    @Test
    public void twoUsersChatInTheSameRoom() {
        UserEntity bob = Chat.member("bob");
        UserEntity ann = Chat.member("ann");
        ChatFragment annChat = Chat.openFromProfile(bob.getUserId());
        // Bob's app was started once by Chat.member, so he shows as active.
        String title = Launch.screenText(annChat.getActivity().findViewById(R.id.toolbar));
        assertTrue(title, title.contains(bob.getUserName()) && title.contains("Active now"));
        Chat.send(annChat, "Hello Bob");

        Chat.as(bob);
        ChatFragment bobChat = Chat.openFromProfile(ann.getUserId());
        // Bob opening Ann's profile lands in the same room, so Ann's message is already there.
        assertTrue(Chat.showing(bobChat, 1).startsWith("Hello Bob"));
        Chat.send(bobChat, "Hi Ann");

        Chat.as(ann);
        String both = Chat.showing(Chat.openFromProfile(bob.getUserId()), 2);
        // With (?s) the dots also match line breaks, so this only checks that Hello Bob comes
        // before Hi Ann.
        assertTrue(both, both.matches("(?s)Hello Bob\n.*Hi Ann\n.*"));
        // Chat.room orders the two ids, so Ann and Bob get the same key in either order; with ids
        // "7" and "12", "7" sorts higher as text and the key hashes "7_12".
        Map<?, ?> room = Launch.firebase("message/" + Chat.room(ann, bob), Map.class);
        // Both messages were stored as two children of the one room node.
        assertEquals(2, room.size());
    }

    @Test
    public void unreadChatIsNotifiedAndTheTapOpensIt() {
        UserEntity bob = Chat.member("bob");
        UserEntity ann = Chat.member("ann");
        Chat.send(Chat.openFromProfile(bob.getUserId()), "Are you there?");
        Launch.runServices();
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) Launch.app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The sender's own message must not notify on her device.
        assertTrue("no notice of one's own message", shadowOf(manager).getAllNotifications().isEmpty());

        Chat.as(bob);
        Launch.runServices();
        // The notification id is the same room hash used for the message node.
        int id = Chat.room(ann, bob);
        Launch.waitFor("the notification", () -> shadowOf(manager).getNotification(id) != null);
        Notification notification = shadowOf(manager).getNotification(id);
        assertEquals("chat_chanel", notification.getChannelId());
        assertEquals(ann.getUserName() + " : Are you there?", shadowOf(notification).getContentText().toString());

        // Opening the intent saved in the notification stands in for the tap.
        MainActivity main = (MainActivity) Launch.open(shadowOf(notification.contentIntent).getSavedIntent());
        assertTrue(Chat.showing(Chat.shown(main), 1).startsWith("Are you there?"));
        // Opening the chat cancels its notification.
        Launch.waitFor("the notification gone", () -> shadowOf(manager).getNotification(id) == null);
        // Reading the chat resets Bob's unread count to "0" in the database.
        assertEquals("0", Launch.firebase(Chat.friend(bob, ann), FireBaseFriend.class).unReadCount);
    }

    @Test
    public void unreadCountGrowsPerMessageUntilTheChatIsOpened() {
        UserEntity bob = Chat.member("bob");
        UserEntity ann = Chat.member("ann");
        ChatFragment chat = Chat.openFromProfile(bob.getUserId());
        Chat.send(chat, "one");
        Chat.send(chat, "two");
        FireBaseFriend bobsEntry = Launch.firebase(Chat.friend(bob, ann), FireBaseFriend.class);
        // Each message adds one to the receiver's count, kept as text.
        assertEquals("2", bobsEntry.unReadCount);
        assertEquals("two", bobsEntry.lastMessage);
        // Text messages are stored with type "t".
        assertEquals("t", bobsEntry.messageType);
        // The sender's own entry is not counted up.
        assertEquals("0", Launch.firebase(Chat.friend(ann, bob), FireBaseFriend.class).unReadCount);

        Chat.as(bob);
        Chat.showing(Chat.openFromProfile(ann.getUserId()), 2);
        // Bob's open chat resets the count, but only after the write lands, hence the wait.
        Launch.waitFor("bob's count reset", () -> "0".equals(Launch.firebase(Chat.friend(bob, ann), FireBaseFriend.class).unReadCount));
    }

    /** A chat with a user who has never opened the app waits, inactive, until that user's node is written. */
    @Test
    public void chatWithAUserNotYetInTheDatabaseWaitsForThem() {
        // signUp without starting the app writes no user/<id> node for Bob, unlike Chat.member.
        UserEntity bob = Launch.signUp("bob");
        Chat.member("ann");
        MainActivity main = Chat.profile(bob.getUserId());
        main.findViewById(R.id.buttonChat).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ChatFragment chat = (ChatFragment) Launch.current(main, R.id.mainContainer);
        // No message list exists before the other user's first snapshot, so messages returns null.
        assertNull(Chat.messages(chat));
        assertEquals(main.getString(R.string.inactive), ((TextView) main.findViewById(R.id.textViewStatus)).getText().toString());
        shadowOf(Launch.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
        // Even with permissions granted, the sticker button does nothing while the other user is
        // missing.
        chat.getView().findViewById(R.id.textViewStickers).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(chat, Launch.current(main, R.id.mainContainer));

        // Writing Bob's node by hand is what lets the waiting chat load its list.
        FirebaseDatabase.getInstance().getReference().child("user/" + bob.getUserId())
                .setValue(new FireBaseUser(null, bob.getUserName(), bob.getUserId(), true, "" + System.currentTimeMillis(), null, "0"));
        Chat.send(Chat.shown(main), "Hello Bob");
    }

    @Test
    public void blockingFromTheChatRemovesBothChatEntries() {
        UserEntity bob = Chat.member("bob");
        UserEntity ann = Chat.member("ann");
        ChatFragment first = Chat.openFromProfile(bob.getUserId());
        Chat.send(first, "Hello Bob");
        MainActivity main = (MainActivity) first.getActivity();
        Chat.chatList(main, 1).getChildAt(0).performClick();
        ChatFragment chat = Chat.shown(main);

        // The first menu item opens the "User option" dialog.
        shadowOf(main).clickMenuItem(0);
        Chat.dialog(main, "User option").findViewById(R.id.textViewBlockUser).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Blocking deletes both users' friend entries; the wait is on Ann's, then Bob's is
        // checked.
        Launch.waitFor("the entries removed", () -> Launch.firebase(Chat.friend(ann, bob), FireBaseFriend.class) == null);
        assertNull(Launch.firebase(Chat.friend(bob, ann), FireBaseFriend.class));

        Chat.send(chat, "Still there?");
        // The send still shows in the list, which Chat.send waits for, but the room keeps only the
        // first message.
        assertEquals(1, Launch.firebase("message/" + Chat.room(ann, bob), Map.class).size());
        main.onBackPressed();
        // With no entries left, the chat list shows its empty text.
        Launch.waitFor("the empty chat list", () -> Launch.current(main, R.id.mainContainer) instanceof ChatListFragment
                && "No messages yet".equals(Launch.screenText(Launch.current(main, R.id.mainContainer).getView())));
        MainActivity profile = Chat.profile(bob.getUserId());
        profile.findViewById(R.id.buttonChat).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // For a blocked user the chat button leaves the profile in place.
        assertTrue(Launch.current(profile, R.id.mainContainer) instanceof ProfileFragment);
    }

    @Test
    public void otherUserStaysActiveWhileTheirAppRunsAndIsOfflineOnceItCloses() {
        UserEntity bob = Launch.signUp("bob");
        // An activity built for Bob while he is signed in stays running, so he is online during
        // the rest of the test.
        ActivityController<MainActivity> bobsApp = Robolectric.buildActivity(MainActivity.class).setup();
        Chat.member("ann");
        ChatFragment chat = Chat.openFromProfile(bob.getUserId());
        TextView status = chat.getActivity().findViewById(R.id.textViewStatus);
        assertEquals("Active now", status.getText().toString());
        shadowOf(Launch.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
        // Opening the stickers and going back leaves and returns to the chat screen.
        chat.getView().findViewById(R.id.textViewStickers).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        chat.getActivity().onBackPressed();
        // More than a minute passes; Bob stays active as long as his activity is alive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("Active now", status.getText().toString());

        // Destroying Bob's activity is what takes him offline.
        bobsApp.pause().stop().destroy();
        Launch.waitFor("bob offline", () -> "Offline".equals(status.getText().toString()));
    }
}
