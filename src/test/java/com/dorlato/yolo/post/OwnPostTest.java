/*
 * Robolectric tests in which users delete or edit their own posts, starting from the app's profile
 * grid. The delete test confirms through the dialog, then checks three things: the grid shrinks,
 * only the deleted post's media address stops answering, and the server lists the one post left.
 * The edit test changes the caption, tags a friend via tag, saves, and reads the post back from
 * the server with details. status, tag and details are package-private statics, and tag needs the
 * edit screen to be current when it is called.
 */
package com.dorlato.yolo.post;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.dorlato.yolo.Launch;
import com.dorlato.yolo.R;
import com.dorlato.yolo.data.entity.PostEntity;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.di.Injector;
import com.dorlato.yolo.model.CreatePost;
import com.dorlato.yolo.model.UserPostList;
import com.dorlato.yolo.ui.activity.SearchUserActivity;
import com.dorlato.yolo.ui.home.fragment.HomeFragment;
import com.dorlato.yolo.ui.post.fragment.CreatePostFragment;
import com.dorlato.yolo.ui.post.fragment.TagFragment;
import com.dorlato.yolo.ui.user.fragment.UserProfileFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Delete and edit one's own post from its page. */
@RunWith(RobolectricTestRunner.class)
public class OwnPostTest {

    /**
     * Starts the backend once for the class.
     */
    @BeforeClass
    public static void backend() {
        Launch.server();
    }

    @Test
    public void deletesOwnPost() {
        UserEntity me = Launch.signUp("deleter");
        // Both posts belong to the session's user and have no place.
        PostEntity kept = Launch.post("Keep me", "");
        PostEntity deleted = Launch.post("Delete me", "");
        FragmentActivity screen = (FragmentActivity) Launch.startApp();

        // This picks Delete on the post captioned "Delete me". The positive button of the dialog
        // that follows confirms it.
        PostScreens.chooseOption(PostScreens.openFromProfileGrid(screen, 0, 2), "Delete me", R.id.textViewDelete);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();

        // After the delete, the app goes back to the profile.
        Launch.waitFor("the profile again", () -> Launch.current(screen, R.id.mainContainer) instanceof UserProfileFragment);
        RecyclerView grid = Launch.current(screen, R.id.mainContainer).getView().findViewById(R.id.my_recycler_view);
        // Only "Keep me" should remain in the grid.
        Launch.waitFor("the row removed", () -> grid.getAdapter().getItemCount() == 1);
        // The media removal finishes after the screen changes, so the address is polled until it
        // answers 404.
        Launch.waitFor("the media deleted from S3", () -> status(deleted.getPostMedia()) == 404);
        // A 200 here shows that the delete removed only its own post's media.
        assertEquals(200, status(kept.getPostMedia()));
        List<PostEntity> left = Launch.await(Injector.INSTANCE.getApplicationComponent().providePostRepository()
                .getUserPostList(new UserPostList(me.getUserId(), "1", "0"))).data;
        assertEquals(1, left.size());
        assertEquals(kept.getPostId(), left.get(0).getPostId());
    }

    /**
     * Returns the HTTP status without throwing on 404, since getResponseCode reports error codes
     * as numbers. The connection is closed in finally. Any I/O failure becomes an AssertionError,
     * so callers need no throws clause.
     */
    static int status(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                return connection.getResponseCode();
            } finally {
                connection.disconnect();
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void editsOwnPostCaptionAndTags() {
        // friend signs up first so the search can find them later. editor signs up last, and so
        // makes and owns the post.
        UserEntity friend = Launch.signUp("friend");
        Launch.signUp("editor");
        PostEntity post = Launch.post("Old caption", "Sagada");
        FragmentActivity screen = (FragmentActivity) Launch.startApp();

        PostScreens.chooseOption(PostScreens.openFromProfileGrid(screen, 0, 1), "Old caption", R.id.textViewEdit);
        Launch.waitFor("the edit screen", () -> Launch.current(screen, R.id.mainContainer) instanceof CreatePostFragment);
        View edit = Launch.current(screen, R.id.mainContainer).getView();
        android.widget.EditText caption = edit.findViewById(R.id.editTextCaption);
        assertEquals("Old caption", caption.getText().toString());
        caption.setText("New caption #terraces");
        tag(screen, edit, friend.getUserName());
        // Menu item 0 saves the edit, after which the app shows HomeFragment.
        shadowOf(screen).clickMenuItem(0);

        Launch.waitFor("home", () -> Launch.current(screen, R.id.mainContainer) instanceof HomeFragment);
        PostEntity saved = details(post.getPostId());
        assertEquals("New caption #terraces", saved.getCaption());
        assertEquals("Sagada", saved.getLocation());
        // Exactly one tag was added, and it must be the friend.
        assertEquals(1, saved.getUserTag().size());
        assertEquals(friend.getUserId(), saved.getUserTag().get(0).getUser_id());
    }

    /** Tag people: a tap on the photo, the person picked in the search, then Done. */
    static void tag(FragmentActivity screen, View edit, String name) {
        edit.findViewById(R.id.linearTag).performClick();
        Launch.waitFor("the tag screen", () -> Launch.current(screen, R.id.mainContainer) instanceof TagFragment);
        // Only an ACTION_UP at (40, 60) is sent, standing for a tap on the photo at that point.
        // The tap opens the people search for a result.
        Launch.current(screen, R.id.mainContainer).getView().findViewById(R.id.imageViewCreatePost)
                .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 40, 60, 0));
        // Robolectric only records the started activity. The test builds SearchUserActivity from
        // the recorded intent and drives it directly.
        ShadowActivity.IntentForResult search = shadowOf(screen).getNextStartedActivityForResult();
        FragmentActivity picker = Robolectric.buildActivity(SearchUserActivity.class, search.intent).setup().get();
        Launch.waitFor("the people list", () -> Launch.current(picker, R.id.mainContainer) != null);
        ((android.widget.EditText) Launch.current(picker, R.id.mainContainer).getView().findViewById(R.id.editTextSearch)).setText(name);
        RecyclerView people = Launch.current(picker, R.id.mainContainer).getView().findViewById(R.id.my_recycler_view);
        // Typing the full name must narrow the list to one person before that row is tapped.
        Launch.waitFor("the person", () -> people.getAdapter() != null && people.getAdapter().getItemCount() == 1);
        Launch.row(people, 0).performClick();
        // The picker's result code and data are handed back to the screen by hand, as the system
        // would after the picker finishes.
        shadowOf(screen).receiveResult(search.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Launch.waitFor("the label", () -> Launch.screenText(Launch.current(screen, R.id.mainContainer).getView()).contains(name));
        // Menu item 0 on the tag screen is Done, which returns to the edit screen.
        shadowOf(screen).clickMenuItem(0);
        Launch.waitFor("the edit screen", () -> Launch.current(screen, R.id.mainContainer) instanceof CreatePostFragment);
    }

    /**
     * Rows.onServer does the same lookup but is package-private in another package, so this
     * package has its own copy.
     */
    static PostEntity details(String postId) {
        CreatePost request = new CreatePost();
        request.setPost_id(postId);
        return Launch.await(Injector.INSTANCE.getApplicationComponent().providePostRepository().getPostDetails(request)).data;
    }
}
