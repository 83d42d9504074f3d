/*
 * Drives commenting from a post's feed row and from the comment screen, and the paging of the
 * comment list. commentedPostRow() sets the fields for each test: a poster makes a post, a fan
 * comments on it, and a viewer follows the poster. The viewer then opens the feed, and its first
 * row is returned. Each check of the screen is matched against the server through
 * serverComments(), which fetches the post's first comment page through the app's PostRepository.
 * The order of sign-ups matters, since each later call runs as the user signed up last.
 */
package com.dorlato.yolo.feed;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.dorlato.yolo.Launch;
import com.dorlato.yolo.R;
import com.dorlato.yolo.data.entity.CommentEntity;
import com.dorlato.yolo.data.entity.PostEntity;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.data.repository.PostRepository;
import com.dorlato.yolo.di.Injector;
import com.dorlato.yolo.model.CommentListing;
import com.dorlato.yolo.model.PostComment;
import com.dorlato.yolo.model.UserStatus;
import com.dorlato.yolo.ui.home.adapter.CommentAdapter;
import com.dorlato.yolo.ui.home.fragment.CommentFragment;
import com.dorlato.yolo.ui.home.fragment.CommentFragmentChild;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Comment and reply from the feed card and the comment screen, and the comment pages. */
@RunWith(RobolectricTestRunner.class)
public class CommentTest {

    private UserEntity fan;
    private UserEntity viewer;
    private PostEntity post;

    @BeforeClass
    public static void backend() {
        Launch.server();
    }

    /** A post with the fan's comments (oldest first), seen in the feed of a viewer who follows its maker. */
    private View commentedPostRow(String... comments) {
        UserEntity poster = Launch.signUp("talked");
        post = Launch.createPost("say something", "P");
        fan = Launch.signUp("talker");
        for (String comment : comments) {
            // Each comment is awaited before the next one is sent, so the server gets them in the
            // order given.
            Launch.await(posts().postComment(new PostComment(post.getPostId(), comment)));
        }
        viewer = Launch.signUp("listener");
        Launch.relate(poster.getUserId(), UserStatus.Status.follow);
        // The viewer follows only the poster, who has one post, so row 0 is that post.
        return Rows.row(FeedTest.openFeed().myRecyclerView, 0);
    }

    @Test
    public void commentFromTheFeedCard() {
        View row = commentedPostRow();
        assertEquals("0 Comment", Rows.text(row, R.id.textViewCommentCounter));
        ((EditText) row.findViewById(R.id.editTextComment)).setText("great shot");
        Launch.tap(row.findViewById(R.id.imageViewSendComment));

        // The counter and the cleared field change at once; the server copy may come later, hence
        // the wait.
        assertEquals("1 Comment", Rows.text(row, R.id.textViewCommentCounter));
        assertEquals("", Rows.text(row, R.id.editTextComment));
        Launch.waitFor("the comment on the server", () -> serverComments().size() == 1);
        assertEquals("great shot", serverComments().get(0).getComment());
        // The comment is stored under the viewer, the user who sent it from the feed.
        assertEquals(viewer.getUserId(), serverComments().get(0).getUserId());
    }

    @Test
    public void replyOnTheCommentScreen() {
        View row = commentedPostRow("nice one");
        Launch.tap(row.findViewById(R.id.textViewViewComments));
        RecyclerView list = commentList((FragmentActivity) row.getContext());
        View comment = Rows.row(list, 0);
        assertEquals("nice one", Rows.text(comment, R.id.textViewComment));

        // The message box belongs to the activity's comment screen, not to the comment row.
        EditText message = ((FragmentActivity) row.getContext()).findViewById(R.id.editTextMessage);
        Launch.tap(comment.findViewById(R.id.textViewReply));
        assertEquals("@" + fan.getUserName() + " ", message.getText().toString());
        // erasing into the replied name drops the reply
        message.setText("@" + fan.getUserName().substring(0, 3));
        assertEquals("", message.getText().toString());
        Launch.tap(comment.findViewById(R.id.textViewReply));
        message.append("thanks");
        Launch.tap(((FragmentActivity) row.getContext()).findViewById(R.id.imageViewSend));

        assertEquals("", message.getText().toString());
        // The sent reply goes first in the adapter's list, ahead of the older comment.
        assertEquals(texts("@" + fan.getUserName() + " thanks", "nice one"), texts(list));
        Launch.waitFor("the reply on the server", () -> serverComments().size() == 2);
        // The server also lists the newest comment first.
        assertEquals("@" + fan.getUserName() + " thanks", serverComments().get(0).getComment());
    }

    /** The newest comments come first and show at the bottom; scrolling up to the oldest loads the next page. */
    @Test
    public void commentPagesGoFromNewestAtTheBottomUp() {
        List<String> written = new ArrayList<>();
        // written runs newest first, from comment 12 down to comment 1; reversed() turns it into
        // posting order.
        for (int i = 1; i <= 12; i++) {
            written.add(0, "comment " + i);
        }
        View row = commentedPostRow(reversed(written));
        assertEquals("12 Comments", Rows.text(row, R.id.textViewCommentCounter));
        Launch.tap(row.findViewById(R.id.imageViewComment));
        RecyclerView list = commentList((FragmentActivity) row.getContext());
        // The first page holds the ten newest comments, comment 12 down to comment 3.
        assertEquals(written.subList(0, 10), texts(list));

        // Position 9 is the last loaded item, the oldest shown; reaching it loads comments 2 and
        // 1, which brings the count to 12.
        list.scrollToPosition(9);
        Launch.waitFor("the second page", () -> list.getAdapter().getItemCount() == 12);
        assertEquals(written, texts(list));
    }

    private static RecyclerView commentList(FragmentActivity main) {
        Launch.settle();
        CommentFragment screen = (CommentFragment) Launch.current(main, R.id.mainContainer);
        CommentFragmentChild child = (CommentFragmentChild) screen.getChildFragmentManager().findFragmentById(R.id.childContainer);
        // The adapter appears once the first page is in; settling before and after lets the
        // fragment come up and the rows lay out.
        Launch.waitFor("the comments", () -> child.myRecyclerView.getAdapter() != null);
        Launch.settle();
        return child.myRecyclerView;
    }

    private List<CommentEntity> serverComments() {
        // Only page 1 is fetched, which holds every comment the other tests write.
        return Launch.await(posts().getCommentListing(new CommentListing("1", post.getPostId()))).data;
    }

    private static PostRepository posts() {
        return Injector.INSTANCE.getApplicationComponent().providePostRepository();
    }

    private static List<String> texts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (CommentEntity comment : ((CommentAdapter) list.getAdapter()).getList()) {
            texts.add(comment.getComment());
        }
        return texts;
    }

    private static List<String> texts(String... texts) {
        List<String> list = new ArrayList<>();
        for (String text : texts) {
            list.add(text);
        }
        return list;
    }

    private static String[] reversed(List<String> newestFirst) {
        String[] oldestFirst = new String[newestFirst.size()];
        for (int i = 0; i < oldestFirst.length; i++) {
            // Element i takes the item at size - 1 - i; for example, with 12 items index 0 takes
            // index 11.
            oldestFirst[i] = newestFirst.get(oldestFirst.length - 1 - i);
        }
        return oldestFirst;
    }
}
