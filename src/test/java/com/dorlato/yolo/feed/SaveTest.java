/*
 * One Robolectric test follows a save from the feed to the server, then through the profile tab
 * and Settings to the saved posts list, where it takes the save back. menuItem walks the window's
 * view tree to find a toolbar action by its title.
 */
package com.dorlato.yolo.feed;

import android.support.v4.app.FragmentActivity;
import android.support.v7.view.menu.ActionMenuItemView;
import android.view.View;
import android.view.ViewGroup;

import com.dorlato.yolo.Launch;
import com.dorlato.yolo.R;
import com.dorlato.yolo.data.entity.PostEntity;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.model.UserStatus;
import com.dorlato.yolo.ui.home.fragment.BookMarkFragment;
import com.dorlato.yolo.ui.home.fragment.HomeFragmentChild;
import com.dorlato.yolo.ui.settings.fragment.SettingsFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Save a post from the feed, see it among the saved posts (Settings), unsave it there. */
@RunWith(RobolectricTestRunner.class)
public class SaveTest {

    /**
     * Starts the backend once for the class.
     */
    @BeforeClass
    public static void backend() {
        Launch.server();
    }

    @Test
    public void savedPostsListOnlyTheSavedAndUnsaveRemovesTheRow() {
        UserEntity poster = Launch.signUp("saved");
        PostEntity kept = Launch.createPost("kept", "P");
        // The second post is one the test never saves. Because "kept" was created first, it sits
        // at row 1, below the newer post.
        Launch.createPost("passed over", "P");
        Launch.signUp("saver");
        Launch.relate(poster.getUserId(), UserStatus.Status.follow);
        HomeFragmentChild feed = FeedTest.openFeed();
        View row = Rows.row(feed.myRecyclerView, 1);
        assertEquals("kept", FeedTest.posts(feed.myRecyclerView).get(1).getCaption());
        Launch.tap(row.findViewById(R.id.imageViewBookmark));
        // The bookmark tap returns at once, so the test polls the server until the post's saved
        // flag reads "1".
        Launch.waitFor("the save", () -> Rows.onServer(kept.getPostId()).getIsSaved().equals("1"));

        FragmentActivity main = (FragmentActivity) row.getContext();
        Launch.tap(main.findViewById(R.id.frameLayoutProfile));
        Launch.settle();
        Launch.tap(menuItem(main.getWindow().getDecorView(), "Settings"));
        Launch.settle();
        assertTrue(Launch.current(main, R.id.mainContainer) instanceof SettingsFragment);
        Launch.tap(main.findViewById(R.id.textViewRecent));
        Launch.settle();
        BookMarkFragment saved = (BookMarkFragment) Launch.current(main, R.id.mainContainer);
        Launch.waitFor("the saved posts", () -> saved.myRecyclerView.getAdapter() != null);
        // Only one of the poster's two posts was saved, so the list must hold that post and
        // nothing else.
        assertEquals(1, FeedTest.posts(saved.myRecyclerView).size());
        assertEquals("kept", FeedTest.posts(saved.myRecyclerView).get(0).getCaption());

        Launch.tap(Rows.row(saved.myRecyclerView, 0).findViewById(R.id.imageViewBookmark));
        // The row leaves the adapter straight away. The server's flag is only checked afterwards,
        // by polling.
        assertEquals(0, saved.myRecyclerView.getAdapter().getItemCount());
        Launch.waitFor("the unsave", () -> Rows.onServer(kept.getPostId()).getIsSaved().equals("0"));
    }

    /** The toolbar's action item with that title. */
    private static View menuItem(View view, String title) {
        // contentEquals compares the title as a CharSequence, so a styled title still matches
        // plain text.
        if (view instanceof ActionMenuItemView && title.contentEquals(((ActionMenuItemView) view).getItemData().getTitle())) {
            return view;
        }
        // Depth-first, in child order; the first match wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = menuItem(((ViewGroup) view).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        // With no match anywhere in the subtree, the caller gets null.
        return null;
    }
}
