/*
 * Checks the home feed as a follower sees it: order, paging, pull to refresh, video playback, the
 * home tab, back navigation and the prompt for an empty feed. Each test signs up a poster who
 * makes posts, then a viewer who follows the poster. It opens the feed through openFeed(), which
 * CommentTest uses too. feed() finds the list's fragment as a child of HomeFragment, and
 * captions() reads the posts from the adapter's list rather than from the laid-out rows.
 * Launch.logIn switches the session user between the poster, who makes newer posts, and the
 * viewer, who reads them.
 */
package com.dorlato.yolo.feed;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorlato.yolo.Launch;
import com.dorlato.yolo.R;
import com.dorlato.yolo.data.entity.PostEntity;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.model.UserStatus;
import com.dorlato.yolo.ui.home.adapter.HomeAdapter;
import com.dorlato.yolo.ui.home.adapter.HomeVideoHolder;
import com.dorlato.yolo.ui.home.fragment.HomeFragment;
import com.dorlato.yolo.ui.home.fragment.HomeFragmentChild;
import com.dorlato.yolo.ui.post.fragment.AllPhotosFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The home feed of followed users' posts, its pages, pull to refresh and the empty prompt. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    @BeforeClass
    public static void backend() {
        Launch.server();
    }

    @Test
    public void feedShowsFollowedUsersPhotoAndVideoRows() {
        UserEntity poster = Launch.signUp("poster");
        Launch.createPost("first photo", "P");
        Launch.createPost("a video", "V");
        Launch.signUp("viewer");
        Launch.relate(poster.getUserId(), UserStatus.Status.follow);

        HomeFragmentChild feed = openFeed();
        // The video was posted last, so it tops the newest-first feed.
        assertEquals(captions("a video", "first photo"), captions(feed));
        HomeVideoHolder video = (HomeVideoHolder) feed.myRecyclerView.findViewHolderForAdapterPosition(0);
        // The top video row starts playing as soon as the feed shows.
        assertTrue("the video row plays", video.isPlaying());
        assertTrue(Launch.screenText(feed.myRecyclerView).contains(poster.getUserName()));
    }

    /** Pages go newest first; a refresh adds newer posts and renews the shown range but not older posts. */
    @Test
    public void loadMoreAndPullToRefreshKeepNewestFirst() {
        UserEntity poster = Launch.signUp("pager");
        for (int i = 1; i <= 12; i++) {
            Launch.createPost("post " + i, "P");
        }
        UserEntity viewer = Launch.signUp("reader");
        Launch.relate(poster.getUserId(), UserStatus.Status.follow);
        HomeFragmentChild feed = openFeed();
        // Twelve posts, ten to a page: the first page runs from post 12 down to post 3.
        assertEquals(range(12, 3), captions(feed));

        Launch.logIn(poster);
        Launch.createPost("post 13", "P");
        Launch.logIn(viewer);
        // A downward drag, from y 50 to 650, pulls to refresh; post 13 joins the top to give 11
        // rows, while posts 2 and 1 stay unloaded.
        Launch.drag(feed.swipeRefresh, 50, 650);
        Launch.waitFor("the refresh", () -> feed.myRecyclerView.getAdapter().getItemCount() == 11);
        assertEquals(range(13, 3), captions(feed));

        // Index 10 is the last row, post 3; an upward drag from there loads the next page, posts 2
        // and 1, for 13 rows.
        feed.myRecyclerView.scrollToPosition(10);
        Launch.settle();
        Launch.drag(feed.swipeRefresh, 650, 50);
        Launch.waitFor("the next page", () -> feed.myRecyclerView.getAdapter().getItemCount() == 13);
        assertEquals(range(13, 1), captions(feed));
    }

    /** The feed plays the video that is in view, and only that one. */
    @Test
    public void playbackFollowsTheVideoInView() {
        UserEntity poster = Launch.signUp("filmer");
        Launch.createPost("older video", "V");
        Launch.createPost("newer video", "V");
        Launch.signUp("watcher");
        Launch.relate(poster.getUserId(), UserStatus.Status.follow);
        RecyclerView list = openFeed().myRecyclerView;
        HomeVideoHolder newer = (HomeVideoHolder) list.findViewHolderForAdapterPosition(0);
        assertTrue(newer.isPlaying());
        // The still image stays hidden on the row whose video plays.
        assertEquals(View.GONE, newer.itemView.findViewById(R.id.imageViewPost).getVisibility());

        ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(1, 0);
        Launch.settle();
        HomeVideoHolder older = (HomeVideoHolder) list.findViewHolderForAdapterPosition(1);
        assertTrue(older.isPlaying());
        assertTrue(!newer.isPlaying());
    }

    /** The home tab on the feed refreshes it; back from another screen shows the kept feed. */
    @Test
    public void homeTabRefreshesAndBackKeepsTheFeed() {
        UserEntity poster = Launch.signUp("returner");
        Launch.createPost("earlier", "P");
        UserEntity viewer = Launch.signUp("comer");
        Launch.relate(poster.getUserId(), UserStatus.Status.follow);
        HomeFragmentChild feed = openFeed();
        // The activity is kept so the tab and the back key can be used after the feed changes.
        FragmentActivity main = (FragmentActivity) feed.getActivity();
        Launch.logIn(poster);
        Launch.createPost("later", "P");
        Launch.logIn(viewer);

        // Tapping the home tab while the feed shows refreshes it, so the post made meanwhile
        // appears and the count reaches 2.
        Launch.tap(main.findViewById(R.id.frameLayoutHome));
        Launch.waitFor("the refresh", () -> feed.myRecyclerView.getAdapter().getItemCount() == 2);
        assertEquals(captions("later", "earlier"), captions(feed));

        // Opening a post's comments replaces the home screen; back then brings HomeFragment back.
        Launch.tap(Rows.row(feed.myRecyclerView, 0).findViewById(R.id.imageViewComment));
        Launch.settle();
        main.onBackPressed();
        Launch.settle();
        assertTrue(Launch.current(main, R.id.mainContainer) instanceof HomeFragment);
        // The feed is looked up again from the activity, so the checks read what back shows rather
        // than going through the earlier reference.
        HomeFragmentChild back = feed(main);
        Launch.waitFor("the feed again", () -> back.myRecyclerView.getAdapter() != null);
        Launch.settle();
        assertEquals(captions("later", "earlier"), captions(back));
        assertTrue(Launch.screenText(back.myRecyclerView).contains("later"));
    }

    @Test
    public void emptyFeedPromptsToCreateAPost() {
        UserEntity viewer = Launch.signUp("newcomer");
        // The viewer follows nobody, so the feed is empty and the prompt shows with the viewer's
        // name.
        FragmentActivity main = (FragmentActivity) Launch.startApp();
        HomeFragmentChild feed = feed(main);
        View prompt = feed.getView().findViewById(R.id.linearPost);
        Launch.waitFor("the prompt", () -> prompt.getVisibility() == View.VISIBLE);
        assertTrue(Launch.screenText(prompt).contains(viewer.getUserName()));

        // Clicking the prompt's text opens AllPhotosFragment in mainContainer.
        feed.getView().findViewById(R.id.textViewDescripation).performClick();
        Launch.settle();
        assertTrue(Launch.current(main, R.id.mainContainer) instanceof AllPhotosFragment);
    }

    /** Starts the app as the session's user and waits for the first page of the feed. */
    static HomeFragmentChild openFeed() {
        HomeFragmentChild feed = feed((FragmentActivity) Launch.startApp());
        // A set adapter marks the first page as loaded; settling then lays out the rows that
        // callers read.
        Launch.waitFor("the feed", () -> feed.myRecyclerView.getAdapter() != null);
        Launch.settle();
        return feed;
    }

    static HomeFragmentChild feed(FragmentActivity main) {
        // Both casts fail with ClassCastException if mainContainer shows another screen or the
        // child is not a HomeFragmentChild.
        HomeFragment home = (HomeFragment) Launch.current(main, R.id.mainContainer);
        return (HomeFragmentChild) home.getChildFragmentManager().findFragmentById(R.id.childContainer);
    }

    static List<PostEntity> posts(RecyclerView list) {
        return ((HomeAdapter) list.getAdapter()).getList();
    }

    private static List<String> captions(HomeFragmentChild feed) {
        List<String> captions = new ArrayList<>();
        for (PostEntity post : posts(feed.myRecyclerView)) {
            captions.add(post.getCaption());
        }
        return captions;
    }

    private static List<String> captions(String... captions) {
        List<String> list = new ArrayList<>();
        for (String caption : captions) {
            list.add(caption);
        }
        return list;
    }

    private static List<String> range(int from, int downTo) {
        List<String> list = new ArrayList<>();
        // Inclusive and descending: range(13, 1) gives the 13 captions from post 13 down to post
        // 1.
        for (int i = from; i >= downTo; i--) {
            list.add("post " + i);
        }
        return list;
    }
}
