/*
 * Robolectric tests of the feed's like controls, run against a backend that Launch.server starts
 * once for the class. Each test checks the row's counter text right after the tap, then polls the
 * server through Rows.waitForLikes until it holds the same count and liked flag. likedPostRow
 * builds the shared fixture and fills the poster, fan and post fields, which later assertions
 * read. The list tests go on from the row's counter to LikeListFragment and from there to a
 * profile.
 */
package com.dorlato.yolo.feed;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorlato.yolo.Launch;
import com.dorlato.yolo.R;
import com.dorlato.yolo.data.entity.PostEntity;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.di.Injector;
import com.dorlato.yolo.model.PostSatus;
import com.dorlato.yolo.model.UserStatus;
import com.dorlato.yolo.ui.home.fragment.HomeFragmentChild;
import com.dorlato.yolo.ui.post.fragment.LikeListFragment;
import com.dorlato.yolo.ui.user.fragment.ProfileFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Like and unlike a post in the feed, and see who liked it. */
@RunWith(RobolectricTestRunner.class)
public class LikeTest {

    /**
     * Set by likedPostRow, or directly by likersListLoadsTheNextPage. JUnit builds a new instance
     * for each test, so these fields never carry over between tests.
     */
    private UserEntity poster;
    private UserEntity fan;
    private PostEntity post;

    /**
     * Runs once before the first test, so every test in the class shares one backend.
     */
    @BeforeClass
    public static void backend() {
        Launch.server();
    }

    /** A post by one user that another already liked, and a viewer who follows its maker. */
    private View likedPostRow() {
        poster = Launch.signUp("liked");
        post = Launch.createPost("like me", "P");
        fan = Launch.signUp("fan");
        // The like is sent through the repository while the session still belongs to fan. The
        // counter therefore starts at 1 and is not liked for the viewer who signs up next.
        Launch.await(Injector.INSTANCE.getApplicationComponent().providePostRepository().upDateLike(new PostSatus(post.getPostId(), "1")));
        Launch.signUp("liker");
        // Following the maker puts the post into the viewer's feed, as its only row, at position
        // 0.
        Launch.relate(poster.getUserId(), UserStatus.Status.follow);
        return Rows.row(FeedTest.openFeed().myRecyclerView, 0);
    }

    @Test
    public void singleTapsLikeAndUnlikeWithCounts() {
        View row = likedPostRow();
        assertEquals("1 Like", Rows.text(row, R.id.textViewLikeCounter));

        // The counter text changes before the server answers, which is why the assertion comes
        // before the wait.
        row.findViewById(R.id.imageViewLike).performClick();
        assertEquals("2 Likes", Rows.text(row, R.id.textViewLikeCounter));
        // On the server, the viewer's like makes the count 2, and the liked flag for the session's
        // user is "1".
        Rows.waitForLikes(post.getPostId(), "2", "1");

        // A second single tap takes the like back: the count returns to 1 and the flag to "0".
        row.findViewById(R.id.imageViewLike).performClick();
        assertEquals("1 Like", Rows.text(row, R.id.textViewLikeCounter));
        Rows.waitForLikes(post.getPostId(), "1", "0");
    }

    /** A single tap on the picture only shows its tags; a double tap likes; another double tap keeps the like. */
    @Test
    public void doubleTapLikesButNeverUnlikes() {
        View row = likedPostRow();
        View card = row.findViewById(R.id.cardView);
        Launch.tap(card);
        // Idling 600 ms after the lone tap keeps it from pairing with the next tap as a double
        // tap.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(View.VISIBLE, row.findViewById(R.id.frameCreatePost).getVisibility());
        assertEquals("1 Like", Rows.text(row, R.id.textViewLikeCounter));

        Launch.tap(card);
        Launch.tap(card);
        assertEquals("2 Likes", Rows.text(row, R.id.textViewLikeCounter));
        Rows.waitForLikes(post.getPostId(), "2", "1");
        // This idle separates the two double taps, so the next pair starts a new gesture.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));

        Launch.tap(card);
        Launch.tap(card);
        assertEquals("2 Likes", Rows.text(row, R.id.textViewLikeCounter));
        // The counter has stayed at 2. Idling before the server check gives a delayed unlike the
        // chance to show up as 2/0.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
        Rows.waitForLikes(post.getPostId(), "2", "1");
    }

    @Test
    public void likeCounterOpensTheLikersNewestFirst() {
        View row = likedPostRow();
        row.findViewById(R.id.imageViewLike).performClick();
        // The wait makes sure the likers list fetched next already holds the viewer's like.
        Rows.waitForLikes(post.getPostId(), "2", "1");

        row.findViewById(R.id.textViewLikeCounter).performClick();
        Launch.settle();
        FragmentActivity main = (FragmentActivity) row.getContext();
        LikeListFragment likes = (LikeListFragment) Launch.current(main, R.id.mainContainer);
        // Fan, the older liker, appears last, so once the name shows the list has loaded.
        Launch.waitFor("the likers", () -> Launch.screenText(likes.getView()).contains(fan.getUserName()));
        String screen = Launch.screenText(likes.getView());
        // the newest liker first
        assertTrue(screen, screen.indexOf(Injector.INSTANCE.getApplicationComponent().session().getUser().getUserName())
                < screen.indexOf(fan.getUserName()));

        RecyclerView list = likes.getView().findViewById(R.id.my_recycler_view);
        // Row 1 is fan, the second and older liker. Tapping it replaces the list with that user's
        // profile.
        Launch.tap(Rows.row(list, 1));
        Launch.settle();
        assertTrue(Launch.current(main, R.id.mainContainer) instanceof ProfileFragment);
    }

    @Test
    public void likersListLoadsTheNextPage() {
        poster = Launch.signUp("liked");
        post = Launch.createPost("like me", "P");
        // Eleven users each like once, for a count of 11, which is one more than the first page of
        // 10 the list shows.
        for (int i = 0; i < 11; i++) {
            Launch.signUp("fan");
            Launch.await(Injector.INSTANCE.getApplicationComponent().providePostRepository().upDateLike(new PostSatus(post.getPostId(), "1")));
        }
        // The viewer does not like the post, so the full list holds exactly the 11 fans.
        Launch.signUp("viewer");
        Launch.relate(poster.getUserId(), UserStatus.Status.follow);
        View row = Rows.row(FeedTest.openFeed().myRecyclerView, 0);
        row.findViewById(R.id.textViewLikeCounter).performClick();
        Launch.settle();
        View likes = Launch.current((FragmentActivity) row.getContext(), R.id.mainContainer).getView();
        // likers returns null until the list has an adapter, so the condition can be polled before
        // the screen is built.
        Launch.waitFor("the first page", () -> likers(likes) != null && likers(likes).getAdapter().getItemCount() == 10);
        // Scrolling to position 9, the last row of the first page, triggers the load of the next
        // page; that page adds the one remaining liker.
        likers(likes).scrollToPosition(9);
        Launch.waitFor("the second page", () -> likers(likes).getAdapter().getItemCount() == 11);
    }

    /**
     * Returns null unless both the list view and its adapter exist, so callers can test for null
     * and not fail on a half-built screen.
     */
    private static RecyclerView likers(View likes) {
        RecyclerView list = likes.findViewById(R.id.my_recycler_view);
        return list == null || list.getAdapter() == null ? null : list;
    }
}
