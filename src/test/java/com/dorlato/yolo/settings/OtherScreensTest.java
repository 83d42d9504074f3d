/*
 * Tests the recent activity tab, the About Us, Privacy Policy and Terms & Conditions pages opened
 * from Settings, and the contact form with its checks. screen returns the window's decor view so
 * Launch can look up text anywhere on the screen, and current returns the fragment in
 * mainContainer. post creates a 100 by 100 photo post straight through the repository, and
 * settings starts the app and opens Settings from the profile tab's menu.
 */
package com.dorlato.yolo.settings;

import android.app.Activity;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.dorlato.yolo.Launch;
import com.dorlato.yolo.R;
import com.dorlato.yolo.data.entity.PostEntity;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.data.repository.PostRepository;
import com.dorlato.yolo.data.repository.UserRepository;
import com.dorlato.yolo.di.Injector;
import com.dorlato.yolo.model.CreatePost;
import com.dorlato.yolo.model.PostSatus;
import com.dorlato.yolo.model.UserStatus;
import com.dorlato.yolo.ui.home.fragment.PostFragment;
import com.dorlato.yolo.ui.settings.fragment.AboutUsFragment;
import com.dorlato.yolo.ui.settings.fragment.ContactUsFragment;
import com.dorlato.yolo.ui.settings.fragment.SettingsFragment;
import com.dorlato.yolo.ui.user.fragment.ProfileFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Recent activity, the about, privacy and terms pages, contact us. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    @BeforeClass
    public static void backend() {
        Launch.server();
    }

    private static View screen(Activity main) {
        return main.getWindow().getDecorView();
    }

    private static android.support.v4.app.Fragment current(Activity main) {
        return Launch.current((FragmentActivity) main, R.id.mainContainer);
    }

    /**
     * Creates a photo post through the repository without the UI, with media type "P" and a fixed
     * 100 by 100 size, for whichever user is signed in at the time.
     */
    private static PostEntity post(String media) {
        CreatePost post = new CreatePost();
        post.setMedia_name(media);
        post.setMedia_type("P");
        post.setWidth("100");
        post.setHeight("100");
        return Launch.await(Injector.INSTANCE.getApplicationComponent().providePostRepository().createPost(post)).data;
    }

    private static Activity settings() {
        Activity main = Launch.startApp();
        Launch.tap(main.findViewById(R.id.frameLayoutProfile));
        Launch.menu(main, "Settings");
        return main;
    }

    /**
     * Builds the activity: the author posts first and second, "me" posts mine, and the fan follows
     * "me" and likes all three posts. Then "me" logs back in and follows the fan, so the fan's
     * likes show as activity from someone "me" follows.
     */
    @Test
    public void recentActivityRowsOfEachKindOpenTheirProfileOrPost() {
        PostRepository posts = Injector.INSTANCE.getApplicationComponent().providePostRepository();
        UserRepository users = Injector.INSTANCE.getApplicationComponent().provideDemoRepository();
        Launch.signUp("author");
        PostEntity first = post("first.jpg"), second = post("second.jpg");
        UserEntity me = Launch.signUp("me");
        PostEntity mine = post("mine.jpg");
        UserEntity fan = Launch.signUp("fan");
        Launch.await(users.updateUserStatus(new UserStatus(me.getUserId(), UserStatus.Status.follow)));
        for (PostEntity liked : new PostEntity[]{mine, first, second})
            Launch.await(posts.upDateLike(new PostSatus(liked.getPostId(), "1")));
        // The likes and the follow above were made as the fan; this switches back to "me", who is
        // the user the app starts with.
        Launch.logIn(me);
        Launch.await(users.updateUserStatus(new UserStatus(fan.getUserId(), UserStatus.Status.follow)));

        Activity main = Launch.startApp();
        Launch.tap(main.findViewById(R.id.frameLayoutBookMark));
        // Both lines end in "Just now" because the events were made moments before.
        String liked = fan.getUserName() + " liked your post Just now";
        String followed = fan.getUserName() + " started following you Just now";
        // Waits for the follow row, which shows that the activity list has loaded.
        Launch.waitFor("my activity", () -> Launch.shown(screen(main), followed) != null);
        RecyclerView rows = main.findViewById(R.id.my_recycler_view);
        // The likes came after the follow, so the like row is at the top.
        assertEquals(liked, ((TextView) rows.getChildAt(0).findViewById(R.id.textViewDescripation)).getText().toString());
        // Tapping the image at the end of a like row opens that post, whose id is passed in the
        // fragment's arguments.
        Launch.tap(rows.getChildAt(0).findViewById(R.id.imageViewEnd));
        assertTrue(current(main) instanceof PostFragment);
        assertEquals(mine.getPostId(), current(main).getArguments().getString("post_id"));

        main.onBackPressed();
        Launch.waitFor("my activity", () -> Launch.shown(screen(main), followed) != null);
        // Taps the fan's name inside the follow row's text, which opens the fan's profile.
        Launch.clickLink((TextView) Launch.shown(screen(main), followed), fan.getUserName());
        assertTrue(current(main) instanceof ProfileFragment);
        // The fan has one follower, "me", so the profile reads Followers (1) once it has loaded.
        Launch.waitFor("the fan's profile", () -> Launch.shown(screen(main), "Followers (1)") != null);
        assertTrue(Launch.screenText(screen(main)).startsWith("Profile\n" + fan.getUserName()));

        main.onBackPressed();
        // The Following tab shows what the followed fan did, with the author's two liked posts
        // grouped into one row.
        Launch.click(screen(main), "Following");
        Launch.waitFor("their activity", () -> Launch.screenText(screen(main)).contains(" liked 2 posts by "));
        ViewGroup strip = main.findViewById(R.id.postListContener);
        assertEquals(2, strip.getChildCount());
        // The strip's second child is first, which the fan liked before second, so the latest like
        // comes first.
        Launch.tap(strip.getChildAt(1));
        assertEquals(first.getPostId(), current(main).getArguments().getString("post_id"));
    }

    @Test
    public void aboutPrivacyAndTermsOpenTheirPages() {
        Launch.signUp("reader");
        Activity main = settings();
        // Each entry pairs the text tapped in Settings with the address the web view must load;
        // the last two pages are served from the test backend's base URL.
        String[][] pages = {{"About Us", "http://www.vendor-site.example/"},
                {"Privacy Policy", Launch.server().baseUrl() + "/admin/pages/privacy_policy"},
                {"Terms & Conditions", Launch.server().baseUrl() + "/admin/pages/terms_and_condition"}};
        for (String[] page : pages) {
            Launch.click(screen(main), page[0]);
            // All three pages open in the same AboutUsFragment; only the loaded address and the
            // title differ.
            assertTrue(current(main) instanceof AboutUsFragment);
            assertEquals(page[1], shadowOf((WebView) main.findViewById(R.id.webView)).getLastLoadedUrl());
            assertTrue(Launch.screenText(screen(main)).startsWith(page[0]));
            // Back must return to Settings, so the next page in the loop is tapped from there.
            main.onBackPressed();
            assertTrue(current(main) instanceof SettingsFragment);
        }
    }

    @Test
    public void contactUsSendsTheMessageWithTheUsersNameAndEmail() {
        UserEntity user = Launch.signUp("writer");
        Activity main = settings();
        Launch.click(screen(main), "Contact Us");
        // The form starts filled in with the signed-in user's name and email.
        assertEquals(user.getUserName(), ((EditText) main.findViewById(R.id.editTextName)).getText().toString());
        assertEquals(user.getEmail(), ((EditText) main.findViewById(R.id.editTextEmail)).getText().toString());
        ((EditText) main.findViewById(R.id.editTextMessage)).setText("The wallet page is great");
        Launch.tap(main.findViewById(R.id.buttonSend));
        // Once the message is sent, a thank-you dialog appears and the app goes back to Settings.
        Launch.dialog("Thank you, we will get back to you soon");
        assertTrue(current(main) instanceof SettingsFragment);
    }

    /**
     * The form checks the name first, then the email, then the message; each tap shows only the
     * first failure.
     */
    @Test
    public void contactUsNeedsANameAValidEmailAndAMessage() {
        Launch.signUp("checker");
        Activity main = settings();
        Launch.click(screen(main), "Contact Us");
        EditText name = main.findViewById(R.id.editTextName), email = main.findViewById(R.id.editTextEmail);
        // Clears the name that was filled in, so the name check fails first.
        name.setText("");
        Launch.tap(main.findViewById(R.id.buttonSend));
        assertEquals(main.getString(R.string.blank_name_), ((TextInputLayout) main.findViewById(R.id.textInputName)).getError());
        name.setText("Checker");
        email.setText("not-an-email");
        Launch.tap(main.findViewById(R.id.buttonSend));
        // With a name given, the name error is cleared and the email error is set instead.
        assertEquals(null, ((TextInputLayout) main.findViewById(R.id.textInputName)).getError());
        assertEquals(main.getString(R.string.valid_email), ((TextInputLayout) main.findViewById(R.id.textInputEmail)).getError());

        email.setText("checker@example.com");
        Launch.tap(main.findViewById(R.id.buttonSend));
        // A missing message is reported in a dialog rather than as a field error, and the form
        // stays open.
        Launch.dialog("Please write a message");
        assertTrue(current(main) instanceof ContactUsFragment);
    }
}
