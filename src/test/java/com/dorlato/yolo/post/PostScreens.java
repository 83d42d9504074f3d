package com.dorlato.yolo.post;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.dorlato.yolo.Launch;
import com.dorlato.yolo.R;
import com.dorlato.yolo.fcm.MyFirebaseMessagingService;
import com.dorlato.yolo.ui.home.fragment.PostFragment;
import com.dorlato.yolo.ui.home.fragment.SearchFragment;
import com.dorlato.yolo.ui.user.fragment.UserProfileFragment;
import com.google.firebase.messaging.RemoteMessage;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/** Ways a person reaches a post page, and its options popup. */
final class PostScreens {

    private PostScreens() {
    }

    /** A "post" push, then a tap on its notification: MainActivity opens PostFragment by post_id. */
    static PostFragment openByNotification(String postId) {
        // the request code of a notification's PendingIntent is the wall clock's millisecond (app code
        // is not instrumented), and the notifications come back in hash order: the tap is found by post_id
        RemoteMessage push = new RemoteMessage.Builder("yolo@fcm.googleapis.com").addData("message",
                "{\"flag\":\"post\",\"post_id\":\"" + postId + "\",\"message\":\"Someone liked a post\"}").build();
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(push);
        for (Notification shown : shadowOf((NotificationManager) Launch.app()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            if (postId.equals(shadowOf(shown.contentIntent).getSavedIntent().getStringExtra("post_id"))) {
                try {
                    shown.contentIntent.send();
                } catch (PendingIntent.CanceledException e) {
                    throw new AssertionError(e);
                }
            }
        }
        FragmentActivity screen = (FragmentActivity) Launch.next();
        return page(screen);
    }

    /** The own profile tab, then a tap on the grid cell at position. */
    static PostFragment openFromProfileGrid(FragmentActivity screen, int position, int posts) {
        screen.findViewById(R.id.frameLayoutProfile).performClick();
        Launch.row(grid(screen, UserProfileFragment.class, posts), position).performClick();
        return page(screen);
    }

    static PostFragment page(FragmentActivity screen) {
        Launch.waitFor("the post page", () -> Launch.current(screen, R.id.mainContainer) instanceof PostFragment);
        return (PostFragment) Launch.current(screen, R.id.mainContainer);
    }

    /** Waits for the post to show, then opens the options popup. */
    static DialogFragment options(PostFragment page, String caption) {
        Launch.waitFor("the post", () -> Launch.screenText(page.getView()).contains(caption));
        page.getView().findViewById(R.id.imageViewOption).performClick();
        Launch.waitFor("the options", () -> page.getFragmentManager().findFragmentByTag("Edit post") != null);
        return (DialogFragment) page.getFragmentManager().findFragmentByTag("Edit post");
    }

    static void chooseOption(PostFragment page, String caption, int option) {
        options(page, caption).getView().findViewById(option).performClick();
    }

    /** The home menu's search, a tab, then a typed query: the result rows once they arrive. */
    static RecyclerView search(FragmentActivity screen, int tab, String query, int results) {
        if (!(Launch.current(screen, R.id.mainContainer) instanceof SearchFragment)) {
            shadowOf(screen).clickMenuItem(0);
            Launch.waitFor("the search", () -> Launch.current(screen, R.id.mainContainer) instanceof SearchFragment);
        }
        View search = Launch.current(screen, R.id.mainContainer).getView();
        RecyclerView rows = search.findViewById(R.id.my_recycler_view);
        // typing searches after a 500 ms pause, a tab at once: one after the other, so answers never cross
        for (Runnable act : new Runnable[]{() -> ((EditText) search.findViewById(R.id.editTextSearch)).setText(query),
                () -> search.findViewById(tab).performClick()}) {
            Object before = rows.getAdapter();
            act.run();
            Launch.waitFor("the results", () -> rows.getAdapter() != null && rows.getAdapter() != before);
        }
        Launch.waitFor(results + " results", () -> rows.getAdapter().getItemCount() == results);
        return rows;
    }

    /** The grid of posts of that screen, once it is shown and holds that many posts. */
    static RecyclerView grid(FragmentActivity screen, Class<?> shown, int posts) {
        Launch.waitFor(shown.getSimpleName(), () -> shown.isInstance(Launch.current(screen, R.id.mainContainer)));
        RecyclerView grid = Launch.current(screen, R.id.mainContainer).getView().findViewById(R.id.my_recycler_view);
        Launch.waitFor(posts + " posts in the grid", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == posts);
        return grid;
    }
}
