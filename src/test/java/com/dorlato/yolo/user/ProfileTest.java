/*
 * Robolectric tests of the own profile tab, UserProfileFragment, and of another user's
 * ProfileFragment, reached from the tab bar, from a name on a feed card, or from a MainActivity
 * intent carrying a user_id extra. Each test seeds users, posts and relations through Launch,
 * starts the app, and waits through Screens before reading header texts and list rows. Two tests
 * also read back what the app stored: the chat record in Firebase Realtime Database and the block
 * list through the app's repository.
 */
package com.dorlato.yolo.user;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorlato.yolo.Launch;
import com.dorlato.yolo.R;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.di.Injector;
import com.dorlato.yolo.model.BlockListingModel;
import com.dorlato.yolo.model.UserStatus;
import com.dorlato.yolo.ui.activity.MainActivity;
import com.dorlato.yolo.ui.chat.fragment.ChatFragment;
import com.dorlato.yolo.ui.home.fragment.HomeFragment;
import com.dorlato.yolo.ui.user.fragment.ProfileFragment;
import com.dorlato.yolo.ui.user.fragment.UserProfileFragment;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;

/** The own profile tab and another user's profile. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @BeforeClass
    public static void backend() {
        Launch.server();
    }

    /** The tab shows the session user's details, photos, tagged and posts, and writes the chat record. */
    @Test
    public void ownProfileTab() {
        UserEntity me = Launch.signUp("me");
        Launch.post("first");
        Launch.post("second");
        Launch.signUp("fan");
        // The fan's post names me as a second argument and is the one row the tab's Tagged section
        // shows below; fan, the latest sign-up, then follows me.
        Launch.post("with me", me);
        Launch.relate(me.getUserId(), UserStatus.Status.follow);
        Launch.logIn(me);

        FragmentActivity main = (FragmentActivity) Launch.startApp();
        // Setting the node to null deletes me's chat record, so the wait below passes only once
        // the tab writes it again, with the user name under "name".
        FirebaseDatabase.getInstance().getReference().child("user/" + me.getUserId()).setValue(null);
        main.findViewById(R.id.frameLayoutProfile).performClick();
        UserProfileFragment tab = Screens.shown(main, UserProfileFragment.class);
        View header = main.findViewById(R.id.collapsingProfile);
        Launch.waitFor("chat record", () -> Launch.firebase("user/" + me.getUserId(), Object.class) != null);
        assertEquals(me.getUserName(), Launch.firebase("user/" + me.getUserId(), Map.class).get("name"));
        assertEquals(me.getUserName(), Screens.text(header, R.id.textViewUserName));
        assertEquals("Followers (1)", Screens.text(header, R.id.textViewFollowerCount));
        // The tab's default grid shows me's two posts; the call waits for both and returns row 1.
        Screens.row(tab, 2, 1);
        header.findViewById(R.id.relativeLayoutTagged).performClick();
        Screens.row(tab, 1, 0);
        header.findViewById(R.id.relativeLayoutPosts).performClick();
        // In Posts, row 0 carries "second", posted after "first", so the newest comes first.
        assertEquals("second", Screens.text(Screens.row(tab, 2, 0), R.id.textViewCaption));
    }

    /** The tab's photo grid loads the next page of posts when scrolled to its end. */
    @Test
    public void photoGridPages() {
        // No logIn: me, the latest sign-up, is the session user whose twelve posts fill the grid.
        Launch.signUp("me");
        for (int i = 0; i < 12; i++) {
            Launch.post("post " + i);
        }
        FragmentActivity main = (FragmentActivity) Launch.startApp();
        main.findViewById(R.id.frameLayoutProfile).performClick();
        UserProfileFragment tab = Screens.shown(main, UserProfileFragment.class);
        // The first page holds 10 posts; scrolling to index 9, its last, brings in the remaining
        // 2, and the last wait asks for row 11.
        Screens.row(tab, 10, 0);
        ((RecyclerView) tab.getView().findViewById(R.id.my_recycler_view)).scrollToPosition(9);
        Screens.row(tab, 12, 11);
    }

    /** A name on a feed card opens that profile: counts, follow state, posts, and the chat button. */
    @Test
    public void otherProfileFromFeed() {
        UserEntity other = Launch.signUp("other");
        // ownDetails runs as other, the session user at that point, before me signs up and follows
        // other.
        Screens.ownDetails();
        Launch.post("hello");
        Launch.signUp("me");
        Launch.relate(other.getUserId(), UserStatus.Status.follow);

        FragmentActivity main = (FragmentActivity) Launch.startApp();
        HomeFragment home = Screens.shown(main, HomeFragment.class);
        Screens.row(Screens.child(home), 1, 0).findViewById(R.id.textViewUserName).performClick();
        ProfileFragment profile = Screens.shown(main, ProfileFragment.class);
        View header = main.findViewById(R.id.collapsingOtherProfile);
        Launch.waitFor("details", () -> header.findViewById(R.id.buttonFollow).getVisibility() == View.VISIBLE);
        assertEquals(other.getUserName(), Screens.text(header, R.id.textViewUserName));
        // Me follows other, so the button reads Following and the one follower counted is me.
        assertEquals("Following", Screens.text(header, R.id.buttonFollow));
        assertEquals("Followers (1)", Screens.text(header, R.id.textViewFollowerCount));
        assertEquals(View.VISIBLE, header.findViewById(R.id.linearFollow).findViewById(R.id.imageView1).getVisibility());
        // The child list is waited for before Posts is tapped; afterwards the child and its row
        // are looked up again on every poll, so the list shown after the tap is the one read.
        Screens.row(Screens.child(profile), 1, 0);
        header.findViewById(R.id.relativeLayoutPosts).performClick();
        Launch.waitFor("a card", () -> Screens.row(Screens.child(profile), 1, 0).findViewById(R.id.textViewCaption) != null);
        assertEquals("hello", Screens.text(Screens.row(Screens.child(profile), 1, 0), R.id.textViewCaption));
        header.findViewById(R.id.buttonChat).performClick();
        Screens.shown(main, ChatFragment.class);
    }

    /** The own id goes to the profile tab: the own name on a feed card, and the tab tapped again adds no step back. */
    @Test
    public void ownIdOpensProfileTab() {
        Launch.signUp("me");
        Launch.post("mine");
        FragmentActivity main = (FragmentActivity) Launch.startApp();
        HomeFragment home = Screens.shown(main, HomeFragment.class);
        // The only card is me's own post, and its name opens the tab, not a ProfileFragment.
        Screens.row(Screens.child(home), 1, 0).findViewById(R.id.textViewUserName).performClick();
        Screens.shown(main, UserProfileFragment.class);
        // The back stack size is kept so the repeated tab tap can be shown to push nothing.
        int steps = main.getSupportFragmentManager().getBackStackEntryCount();
        main.findViewById(R.id.frameLayoutProfile).performClick();
        // The condition is already true; the wait stands only so the tap is handled before the
        // count is compared.
        Launch.waitFor("tap handled", () -> true);
        assertEquals(steps, main.getSupportFragmentManager().getBackStackEntryCount());
        main.onBackPressed();
        Screens.shown(main, HomeFragment.class);
    }

    /** A blocked user's profile, opened from a notification, shows Unblock and no posts; once unblocked there, it shows them. */
    @Test
    public void blockedProfileHidesPosts() {
        UserEntity other = Launch.signUp("other");
        Launch.post("hidden");
        Launch.signUp("me");
        Launch.relate(other.getUserId(), UserStatus.Status.block);
        Launch.startApp();

        ProfileFragment profile = pushedProfile(other);
        View header = profile.getActivity().findViewById(R.id.collapsingOtherProfile);
        assertEquals("Unblock", Screens.text(header, R.id.buttonFollow));
        // While blocked, the profile hosts no child fragment, so other's post list is absent.
        assertEquals(0, profile.getChildFragmentManager().getFragments().size());
        header.findViewById(R.id.buttonFollow).performClick();
        Screens.confirm();
        assertEquals("Follow", Screens.text(header, R.id.buttonFollow));
        // Unblocking is checked on the server: the block list read through the app's repository is
        // polled until it is empty.
        Launch.waitFor("unblocked", () -> Launch.await(Injector.INSTANCE.getApplicationComponent().provideDemoRepository()
                .blockList(new BlockListingModel("1", ""))).data.isEmpty());

        // A second intent builds another MainActivity, whose profile loads anew and now shows
        // other's one post.
        profile = pushedProfile(other);
        assertEquals("Follow", Screens.text(profile.getActivity().findViewById(R.id.collapsingOtherProfile), R.id.buttonFollow));
        Screens.row(Screens.child(profile), 1, 0);
    }

    /** The profile that a notification about the user opens, with its details loaded. */
    private static ProfileFragment pushedProfile(UserEntity user) {
        Intent push = new Intent(Launch.app(), MainActivity.class).putExtra("user_id", user.getUserId());
        // setup takes the activity through create, start and resume, so it is showing when the
        // wait below begins.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, push).setup().get();
        ProfileFragment profile = Screens.shown(main, ProfileFragment.class);
        View header = main.findViewById(R.id.collapsingOtherProfile);
        Launch.waitFor("details", () -> header.findViewById(R.id.buttonFollow).getVisibility() == View.VISIBLE);
        return profile;
    }
}
