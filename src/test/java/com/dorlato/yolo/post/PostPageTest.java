/*
 * Tests the post page that opens when a post notification is tapped: the details of a photo post,
 * the options popup that changes with who owns the post, and video playback. Each test creates
 * users and posts through Launch against the backend set up once for the class, starts the app,
 * and opens the page with PostScreens.openByNotification using the post's id. The options helper
 * reads which of three popup rows are visible and dismisses the popup before it returns.
 */
package com.dorlato.yolo.post;

import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.dorlato.yolo.Launch;
import com.dorlato.yolo.R;
import com.dorlato.yolo.data.entity.PostEntity;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.di.Injector;
import com.dorlato.yolo.model.CreatePost;
import com.dorlato.yolo.ui.home.fragment.PostFragment;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The post page, opened by post_id from a post notification; photo or video; its options by ownership. */
@RunWith(RobolectricTestRunner.class)
public class PostPageTest {

    @BeforeClass
    public static void backend() {
        // Runs once before any test in the class, so every test below can create users and posts
        // against this backend.
        Launch.server();
    }

    @Test
    public void opensPostByIdWithItsDetails() {
        UserEntity owner = Launch.signUp("owner");
        PostEntity post = Launch.post("Pine trees #pines", "Baguio");
        // A second sign-up after the post, so the post is opened by someone other than its owner.
        Launch.signUp("viewer");
        Launch.startApp();

        PostFragment page = PostScreens.openByNotification(post.getPostId());
        // The details load after the page appears, so the test waits for the owner's name before
        // reading the rest of the text.
        Launch.waitFor("the details", () -> Launch.screenText(page.getView()).contains(owner.getUserName()));
        String text = Launch.screenText(page.getView());
        assertTrue(text, text.contains("Pine trees #pines"));
        assertTrue(text, text.contains("Baguio"));
        // A new post's counts start at zero; the trailing space is there so a 0 inside other text
        // is less likely to match.
        assertTrue(text, text.contains("0 "));
    }

    /** Own post: edit and delete, no report. Another's post: only report. */
    @Test
    public void optionsDependOnTheOwner() {
        Launch.signUp("other");
        // The other user posts first, and "me" signs up afterwards, so the app starts as "me" and
        // views both posts.
        PostEntity others = Launch.post("Not mine", "");
        Launch.signUp("me");
        PostEntity mine = Launch.post("Mine", "");
        Launch.startApp();

        // options returns the list's toString, so "[Report]" means only the report row is visible.
        assertEquals("[Report]", options(PostScreens.openByNotification(others.getPostId()), "Not mine"));
        assertEquals("[Edit, Delete]", options(PostScreens.openByNotification(mine.getPostId()), "Mine"));
    }

    /** A video post plays in the player instead of showing an image. */
    @Test
    public void videoPostPlays() {
        Launch.signUp("filmer");
        CreatePost video = new CreatePost();
        // nanoTime keeps the media name unique on the shared backend, so this post is not mixed up
        // with posts from earlier runs.
        video.setMedia_name("clip" + System.nanoTime() + ".mp4");
        video.setMedia_thumb("clip.jpg");
        video.setMedia_type("V");
        video.setCaption("Waterfall");
        // The video post is created through the repository rather than Launch.post so the media
        // type "V" and the thumbnail can be set; Launch.await blocks until the call ends, and
        // .data carries the created post.
        String postId = Launch.await(Injector.INSTANCE.getApplicationComponent().providePostRepository()
                .createPost(video)).data.getPostId();
        Launch.signUp("watcher");
        Launch.startApp();

        PostFragment page = PostScreens.openByNotification(postId);
        // The caption appears only once the post has loaded, so the view checks below do not run
        // against an empty page.
        Launch.waitFor("the video", () -> Launch.screenText(page.getView()).contains("Waterfall"));
        PlayerView player = page.getView().findViewById(R.id.videoPlayer);
        assertEquals(View.VISIBLE, player.getVisibility());
        assertEquals(View.GONE, page.getView().findViewById(R.id.imageViewPost).getVisibility());
        // A play-when-ready flag set to true means the page started playback on its own, without a
        // tap.
        assertTrue(player.getPlayer().getPlayWhenReady());
    }

    /** The options the popup shows. */
    static String options(PostFragment page, String caption) {
        // PostScreens.options waits for the caption before tapping the option button, so the popup
        // reflects the loaded post.
        DialogFragment popup = PostScreens.options(page, caption);
        List<String> shown = new ArrayList<>();
        // The ids are checked in a fixed order, so an owner's popup always reads "[Edit, Delete]"
        // and never "[Delete, Edit]".
        for (int id : new int[]{R.id.textViewEdit, R.id.textViewDelete, R.id.textViewReport}) {
            TextView option = popup.getView().findViewById(id);
            // Hidden rows are still in the layout, so only visible rows are counted.
            if (option.getVisibility() == View.VISIBLE)
                shown.add(option.getText().toString());
        }
        // The popup is dismissed so it does not stay over the page when the test moves on to its
        // next step.
        popup.dismiss();
        return shown.toString();
    }
}
