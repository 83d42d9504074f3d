package com.dorlato.yolo.post;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.dorlato.yolo.Launch;
import com.dorlato.yolo.R;
import com.dorlato.yolo.data.entity.PostEntity;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.model.UserStatus;
import com.dorlato.yolo.ui.home.fragment.HomeFragmentChild;
import com.dorlato.yolo.ui.home.fragment.PostFragment;
import com.dorlato.yolo.ui.post.fragment.HasTagFragment;
import com.dorlato.yolo.ui.post.fragment.LocationPostListFragment;
import com.dorlato.yolo.ui.user.adapter.PhotoAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The posts at a place and the posts with a hashtag, their grids and pages. */
@RunWith(RobolectricTestRunner.class)
public class PlaceAndTagTest {

    @BeforeClass
    public static void backend() {
        Launch.server();
    }

    /** From a post page, its place: the grid holds the place's posts, newest first; a cell opens its page. */
    @Test
    public void placeShowsItsPosts() {
        String place = "Baguio " + System.nanoTime();
        Launch.signUp("hiker");
        Launch.post("Morning fog", place);
        Launch.signUp("walker");
        PostEntity newer = Launch.post("Pine trees", place);
        Launch.post("Elsewhere", "Manila");
        Launch.signUp("viewer");
        Launch.startApp();

        PostFragment page = PostScreens.openByNotification(newer.getPostId());
        FragmentActivity screen = page.getActivity();
        Launch.waitFor("the place", () -> Launch.screenText(page.getView()).contains(place));
        page.getView().findViewById(R.id.textViewLocation).performClick();
        Launch.row(PostScreens.grid(screen, LocationPostListFragment.class, 2), 1).performClick();
        PostFragment older = PostScreens.page(screen);
        Launch.waitFor("the older post", () -> Launch.screenText(older.getView()).contains("Morning fog"));
    }

    /** Search, tags tab, "#tag": the tag's screen holds the posts whose caption has it. */
    @Test
    public void hashtagShowsItsPosts() {
        String tag = "pines" + System.nanoTime();
        Launch.signUp("hiker");
        Launch.post("Morning #" + tag, "");
        Launch.post("No tag here", "");
        Launch.signUp("walker");
        Launch.post("Evening #" + tag + " #sunset", "");
        Launch.signUp("viewer");
        FragmentActivity screen = (FragmentActivity) Launch.startApp();

        RecyclerView results = PostScreens.search(screen, R.id.textViewTags, "#" + tag, 1);
        String row = Launch.screenText(Launch.row(results, 0));
        assertTrue(row, row.contains("#" + tag) && row.contains("2 posts"));
        Launch.row(results, 0).performClick();
        Launch.row(PostScreens.grid(screen, HasTagFragment.class, 2), 0).performClick();
        PostFragment newest = PostScreens.page(screen);
        Launch.waitFor("the newest post", () -> Launch.screenText(newest.getView()).contains("Evening #" + tag));
    }

    /** 12 posts at a place: a page of 10, a push up loads the 2 older, a pull down adds a newer one on top. */
    @Test
    public void placeGridPages() {
        String place = "Sagada " + System.nanoTime();
        Launch.signUp("poster");
        List<String> ids = posts(12, "", place);
        Launch.signUp("viewer");
        FragmentActivity screen = (FragmentActivity) Launch.startApp();
        PostFragment page = PostScreens.openByNotification(ids.get(0));
        Launch.waitFor("the place", () -> Launch.screenText(page.getView()).contains(place));
        page.getView().findViewById(R.id.textViewLocation).performClick();

        pages(page.getActivity(), LocationPostListFragment.class, ids, () -> Launch.post("Just now", place));
    }

    /** The same paging for a hashtag's grid. */
    @Test
    public void hashtagGridPages() {
        String tag = "rice" + System.nanoTime();
        Launch.signUp("poster");
        List<String> ids = posts(12, "#" + tag, "");
        Launch.signUp("viewer");
        FragmentActivity screen = (FragmentActivity) Launch.startApp();
        Launch.row(PostScreens.search(screen, R.id.textViewTags, "#" + tag, 1), 0).performClick();

        pages(screen, HasTagFragment.class, ids, () -> Launch.post("Just now #" + tag, ""));
    }

    /** A pull that brings nothing, because the only poster has since blocked the viewer, ends its spinner. */
    @Test
    public void hashtagRefreshWithNothingLeftEnds() {
        String tag = "gone" + System.nanoTime();
        UserEntity poster = Launch.signUp("poster");
        Launch.post("Soon gone #" + tag, "");
        UserEntity viewer = Launch.signUp("viewer");
        FragmentActivity screen = (FragmentActivity) Launch.startApp();
        Launch.row(PostScreens.search(screen, R.id.textViewTags, "#" + tag, 1), 0).performClick();
        View swipe = (View) PostScreens.grid(screen, HasTagFragment.class, 1).getParent();

        Launch.logIn(poster);
        Launch.relate(viewer.getUserId(), UserStatus.Status.block);
        Launch.logIn(viewer);
        Launch.dragAcross(swipe, 0.1f, 0.9f);
        Launch.waitFor("the refresh to end", () -> swipe.findViewById(R.id.pb_view).getVisibility() == View.GONE);
    }

    /** A caption's hashtag link opens the place screen as a tag search. */
    @Test
    public void captionHashtagOpensTaggedPosts() {
        String tag = "falls" + System.nanoTime();
        Launch.signUp("poster");
        List<String> ids = posts(2, "#" + tag, "");
        PostFragment page = tagFromCaption(tag, ids.get(0));

        RecyclerView grid = PostScreens.grid(page.getActivity(), LocationPostListFragment.class, 2);
        assertEquals(ids, shown(grid));
    }

    /** The tag screen a caption's link opens pages like the others: a push up loads the older posts with the tag. */
    @Test
    public void captionHashtagGridPages() {
        String tag = "falls" + System.nanoTime();
        Launch.signUp("poster");
        List<String> ids = posts(12, "#" + tag, "");
        PostFragment page = tagFromCaption(tag, ids.get(0));

        pages(page.getActivity(), LocationPostListFragment.class, ids, () -> Launch.post("Just now #" + tag, ""));
    }

    /** A new viewer opens the post by its notification and taps its caption's link to the tag; the post page. */
    private static PostFragment tagFromCaption(String tag, String postId) {
        Launch.signUp("viewer");
        Launch.startApp();
        PostFragment page = PostScreens.openByNotification(postId);
        TextView caption = page.getView().findViewById(R.id.textViewCaption);
        Launch.waitFor("the caption", () -> caption.getText().toString().contains("#" + tag));
        Launch.clickLink(caption, "#" + tag);
        return page;
    }

    /** Each hashtag of a caption is one whole link, in the feed and on the post's page, also where one tag begins another. */
    @Test
    public void captionLinksEachTagWhole() {
        UserEntity poster = Launch.signUp("poster");
        PostEntity post = Launch.post("Evening #sun #sunset #sun", "");
        Launch.signUp("viewer");
        Launch.relate(poster.getUserId(), UserStatus.Status.follow);
        List<String> tags = Arrays.asList("#sun", "#sunset", "#sun");
        FragmentActivity main = (FragmentActivity) Launch.startApp();
        HomeFragmentChild feed = (HomeFragmentChild) Launch.current(main, R.id.mainContainer).getChildFragmentManager().findFragmentById(R.id.childContainer);
        Launch.waitFor("the feed", () -> feed.myRecyclerView.getAdapter() != null && feed.myRecyclerView.getAdapter().getItemCount() == 1);
        assertEquals(tags, links(Launch.row(feed.myRecyclerView, 0).findViewById(R.id.textViewCaption)));

        TextView caption = PostScreens.openByNotification(post.getPostId()).getView().findViewById(R.id.textViewCaption);
        Launch.waitFor("the caption", () -> caption.getText().toString().contains("#sunset"));
        assertEquals(tags, links(caption));
    }

    /** The linked words of a text, in the order they stand. */
    private static List<String> links(TextView view) {
        Spanned text = (Spanned) view.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        Arrays.sort(spans, (a, b) -> text.getSpanStart(a) - text.getSpanStart(b));
        List<String> links = new ArrayList<>();
        for (ClickableSpan span : spans)
            links.add(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString());
        return links;
    }

    /** Creates posts, returning their ids newest first. */
    static List<String> posts(int count, String caption, String place) {
        List<String> ids = new ArrayList<>();
        for (int i = 1; i <= count; i++)
            ids.add(Launch.post("Post " + i + " " + caption, place).getPostId());
        Collections.reverse(ids);
        return ids;
    }

    static void pages(FragmentActivity screen, Class<?> shown, List<String> ids, Runnable newPost) {
        RecyclerView grid = PostScreens.grid(screen, shown, 10);
        assertEquals(ids.subList(0, 10), shown(grid));
        Launch.dragAcross((View) grid.getParent(), 0.8f, 0.1f);
        PostScreens.grid(screen, shown, 12);
        assertEquals(ids, shown(grid));

        newPost.run();
        Launch.dragAcross((View) grid.getParent(), 0.1f, 0.9f);
        PostScreens.grid(screen, shown, 13);
        assertEquals(ids, shown(grid).subList(1, 13));
    }

    static List<String> shown(RecyclerView grid) {
        List<String> ids = new ArrayList<>();
        for (PostEntity post : ((PhotoAdapter) grid.getAdapter()).getList())
            ids.add(post.getPostId());
        return ids;
    }
}
