package com.dorlato.yolo.post;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.dorlato.yolo.Launch;
import com.dorlato.yolo.R;
import com.dorlato.yolo.data.entity.PostEntity;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.fcm.MyFirebaseMessagingService;
import com.dorlato.yolo.ui.home.fragment.PostFragment;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 19: the post page, opened by post_id from a post notification; its options by ownership. */
@RunWith(RobolectricTestRunner.class)
public class PostPageTest {

    @BeforeClass
    public static void backend() {
        Launch.server();
    }

    /** A "post" push, then a tap on its notification: MainActivity opens PostFragment by post_id. */
    static PostFragment openByNotification(String postId) {
        // each notification's PendingIntent takes the clock's millisecond as its request code
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        RemoteMessage push = new RemoteMessage.Builder("yolo@fcm.googleapis.com").addData("message",
                "{\"flag\":\"post\",\"post_id\":\"" + postId + "\",\"message\":\"Someone liked a post\"}").build();
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(push);
        List<Notification> shown = shadowOf((NotificationManager) Launch.app()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        try {
            shown.get(shown.size() - 1).contentIntent.send();
        } catch (android.app.PendingIntent.CanceledException e) {
            throw new AssertionError(e);
        }
        FragmentActivity screen = (FragmentActivity) Launch.next();
        Launch.waitFor("the post page", () -> Launch.current(screen, R.id.mainContainer) instanceof PostFragment);
        return (PostFragment) Launch.current(screen, R.id.mainContainer);
    }

    @Test
    public void opensPostByIdWithItsDetails() {
        UserEntity owner = Launch.signUp("owner");
        PostEntity post = Launch.post("Pine trees #pines", "Baguio");
        Launch.signUp("viewer");
        Launch.startApp();

        PostFragment page = openByNotification(post.getPostId());
        Launch.waitFor("the details", () -> Launch.screenText(page.getView()).contains(owner.getUserName()));
        String text = Launch.screenText(page.getView());
        assertTrue(text, text.contains("Pine trees #pines"));
        assertTrue(text, text.contains("Baguio"));
        assertTrue(text, text.contains("0 "));
    }

    /** Own post: edit and delete, no report. Another's post: only report. */
    @Test
    public void optionsDependOnTheOwner() {
        Launch.signUp("other");
        PostEntity others = Launch.post("Not mine", "");
        Launch.signUp("me");
        PostEntity mine = Launch.post("Mine", "");
        Launch.startApp();

        assertEquals("[Report]", options(openByNotification(others.getPostId())));
        assertEquals("[Edit, Delete]", options(openByNotification(mine.getPostId())));
    }

    /** Taps the options icon and lists the options the dialog shows. */
    static String options(PostFragment page) {
        Launch.waitFor("the post", () -> Launch.screenText(page.getView()).length() > 0);
        page.getView().findViewById(R.id.imageViewOption).performClick();
        Launch.waitFor("the options", () -> page.getFragmentManager().findFragmentByTag("Edit post") != null);
        View dialog = ((DialogFragment) page.getFragmentManager().findFragmentByTag("Edit post")).getView();
        List<String> shown = new java.util.ArrayList<>();
        for (int id : new int[]{R.id.textViewEdit, R.id.textViewDelete, R.id.textViewReport}) {
            if (dialog.findViewById(id).getVisibility() == View.VISIBLE)
                shown.add(((android.widget.TextView) dialog.findViewById(id)).getText().toString());
        }
        ((DialogFragment) page.getFragmentManager().findFragmentByTag("Edit post")).dismiss();
        return shown.toString();
    }
}
