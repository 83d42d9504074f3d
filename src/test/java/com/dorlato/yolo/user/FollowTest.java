/*
 * Robolectric tests that drive the follow relation through the real screens, against the backend
 * that backend starts once for the class. Each test seeds users and relations through Launch,
 * where relate takes effect from the user last signed up or logged in, then starts the app and
 * taps from the profile tab or a feed card into the follower and following lists. Lists, counts
 * and button states can change after a tap, so each check first goes through a Screens or Launch
 * wait. Follow state is read on list rows, on another profile's header and on the session user's
 * following total.
 */
package com.dorlato.yolo.user;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import com.dorlato.yolo.Launch;
import com.dorlato.yolo.R;
import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.di.Injector;
import com.dorlato.yolo.model.UserStatus;
import com.dorlato.yolo.ui.home.fragment.HomeFragment;
import com.dorlato.yolo.ui.user.fragment.FollowersFragment;
import com.dorlato.yolo.ui.user.fragment.FollowersFragmentChild;
import com.dorlato.yolo.ui.user.fragment.FollowingFragment;
import com.dorlato.yolo.ui.user.fragment.ProfileFragment;
import com.dorlato.yolo.ui.user.fragment.UserProfileFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Follow and unfollow, the followers and following lists. */
@RunWith(RobolectricTestRunner.class)
public class FollowTest {

    @BeforeClass
    public static void backend() {
        Launch.server();
    }

    /** Follow back from a followers row, then unfollow from the profile header; the session user follows along. */
    @Test
    public void followFromRowUnfollowFromHeader() {
        UserEntity me = Launch.signUp("me");
        UserEntity fan = Launch.signUp("fan");
        // Fan is the latest sign-up, so fan follows me here; logIn then makes me the session user,
        // whose following total starts at 0.
        Launch.relate(me.getUserId(), UserStatus.Status.follow);
        Launch.logIn(me);
        Session session = Injector.INSTANCE.getApplicationComponent().session();

        FragmentActivity main = (FragmentActivity) Launch.startApp();
        main.findViewById(R.id.frameLayoutProfile).performClick();
        Screens.shown(main, UserProfileFragment.class);
        main.findViewById(R.id.collapsingProfile).findViewById(R.id.cardViewFollowers).performClick();
        // The followers list is the child fragment inside FollowersFragment; asking for exactly
        // one row waits for fan to load and returns row 0.
        View row = Screens.row(Screens.child(Screens.shown(main, FollowersFragment.class)), 1, 0);
        assertEquals(fan.getUserName(), Screens.text(row, R.id.textViewName));
        // Me does not follow fan yet, so the row offers Follow; after the tap the text is checked
        // at once, while the session total is waited for.
        assertEquals("Follow", Screens.text(row, R.id.buttonFollow));
        row.findViewById(R.id.buttonFollow).performClick();
        assertEquals("Following", Screens.text(row, R.id.buttonFollow));
        Launch.waitFor("following 1", () -> session.getUser().getTotalFollowing() == 1);

        row.performClick();
        Screens.shown(main, ProfileFragment.class);
        View header = main.findViewById(R.id.collapsingOtherProfile);
        // The header's follow button shows only once fan's details have loaded, so this wait comes
        // before its text is read.
        Launch.waitFor("details", () -> header.findViewById(R.id.buttonFollow).getVisibility() == View.VISIBLE);
        assertEquals("Following", Screens.text(header, R.id.buttonFollow));
        header.findViewById(R.id.buttonFollow).performClick();
        // Unfollowing asks first; the text is checked only after the dialog's positive button is
        // tapped.
        Screens.confirm();
        assertEquals("Follow", Screens.text(header, R.id.buttonFollow));
        Launch.waitFor("following 0", () -> session.getUser().getTotalFollowing() == 0);
        // The follower count on fan's header follows the change and reads Followers (0) once me no
        // longer follows fan.
        Launch.waitFor("followers 0", () -> Screens.text(header, R.id.textViewFollowerCount).equals("Followers (0)"));
    }

    /** Turning the phone on the following list rebuilds the screen, its list and the home tab below it without a crash. */
    @Test
    public void followingListOutlivesRotation() {
        UserEntity me = Launch.signUp("me");
        UserEntity star = Launch.signUp("star");
        Launch.logIn(me);
        // After logIn, relate acts from me, so me follows star and the following list has one row.
        Launch.relate(star.getUserId(), UserStatus.Status.follow);
        FragmentActivity main = (FragmentActivity) Launch.startApp();
        main.findViewById(R.id.frameLayoutProfile).performClick();
        Screens.shown(main, UserProfileFragment.class);
        main.findViewById(R.id.collapsingProfile).findViewById(R.id.cardViewFollowing).performClick();
        Screens.row(Screens.child(Screens.shown(main, FollowingFragment.class)), 1, 0);

        // recreate destroys and rebuilds the activity and its fragments, as a rotation does;
        // settle lets the pending work run, and the test passes as long as nothing throws.
        main.recreate();
        Launch.settle();
    }

    /**
     * Twelve fans follow me, so the followers list shows a first page of 10; an upward drag from
     * its end loads the other 2, and a downward pull from its top reloads to the first page of 10.
     */
    @Test
    public void followersListPagesOnPushAndReloadsOnPull() {
        UserEntity me = Launch.signUp("me");
        for (int i = 0; i < 12; i++) {
            Launch.signUp("fan");
            Launch.relate(me.getUserId(), UserStatus.Status.follow);
        }
        Launch.logIn(me);

        FragmentActivity main = (FragmentActivity) Launch.startApp();
        main.findViewById(R.id.frameLayoutProfile).performClick();
        Screens.shown(main, UserProfileFragment.class);
        main.findViewById(R.id.collapsingProfile).findViewById(R.id.cardViewFollowers).performClick();
        FollowersFragmentChild list = (FollowersFragmentChild) Screens.child(Screens.shown(main, FollowersFragment.class));
        Screens.row(list, 10, 0);
        list.myRecyclerView.scrollToPosition(9);
        Launch.settle();
        // The drag from 0.9 to 0.1 runs upward across swipeRefresh, after the scroll to index 9
        // has reached the last row of the first page.
        Launch.dragAcross(list.swipeRefresh, 0.9f, 0.1f);
        Screens.row(list, 12, 0);
        list.myRecyclerView.scrollToPosition(0);
        Launch.settle();
        // The reverse drag at the top is the pull that refreshes; the reload replaces the 12 rows
        // with a single page of 10.
        Launch.dragAcross(list.swipeRefresh, 0.1f, 0.9f);
        Screens.row(list, 10, 0);
    }

    @Test
    public void followingListLoadsTheNextPage() {
        // meToTwelve leaves its own "me" as the last sign-up, so no logIn is needed; that user
        // follows twelve stars.
        Screens.meToTwelve("star", UserStatus.Status.follow);

        FragmentActivity main = (FragmentActivity) Launch.startApp();
        main.findViewById(R.id.frameLayoutProfile).performClick();
        Screens.shown(main, UserProfileFragment.class);
        main.findViewById(R.id.collapsingProfile).findViewById(R.id.cardViewFollowing).performClick();
        Screens.loadsTheSecondPage(Screens.child(Screens.shown(main, FollowingFragment.class)).getView().findViewById(R.id.my_recycler_view));
    }

    /** Another user's following list, narrowed by the search box; the own row has no button and opens the profile tab. */
    @Test
    public void followingListWithSearch() {
        UserEntity me = Launch.signUp("me");
        UserEntity anna = Launch.signUp("anna");
        Launch.signUp("bob");
        UserEntity star = Launch.signUp("star");
        Screens.ownDetails();
        Launch.post("star post");
        // Star, the latest sign-up, follows me and then anna, so star's following list holds these
        // two and not bob.
        Launch.relate(me.getUserId(), UserStatus.Status.follow);
        Launch.relate(anna.getUserId(), UserStatus.Status.follow);
        Launch.logIn(me);
        Launch.relate(star.getUserId(), UserStatus.Status.follow);

        FragmentActivity main = (FragmentActivity) Launch.startApp();
        // The feed's only card is star's post; the name on it opens star's ProfileFragment.
        Screens.row(Screens.child(Screens.shown(main, HomeFragment.class)), 1, 0).findViewById(R.id.textViewUserName).performClick();
        Screens.shown(main, ProfileFragment.class);
        View header = main.findViewById(R.id.collapsingOtherProfile);
        Launch.waitFor("details", () -> Screens.text(header, R.id.textViewFollowingCount).equals("Following (2)"));
        header.findViewById(R.id.cardViewFollowing).performClick();
        FollowingFragment following = Screens.shown(main, FollowingFragment.class);
        Fragment list = Screens.child(following);
        Screens.row(list, 2, 1);
        Screens.menu(main);
        EditText search = following.getView().findViewById(R.id.editTextSearch);
        assertEquals(View.VISIBLE, search.getVisibility());
        // The first five characters of anna's name narrow the list to anna; the name must hold at
        // least five characters or substring throws.
        search.setText(anna.getUserName().substring(0, 5));
        Launch.waitFor("anna only", () -> Screens.text(Screens.row(list, 1, 0), R.id.textViewName).equals(anna.getUserName()));
        // Searching me's full name leaves only the own row, whose follow button is hidden and
        // which leads to the profile tab instead of a ProfileFragment.
        search.setText(me.getUserName());
        Launch.waitFor("me only", () -> Screens.text(Screens.row(list, 1, 0), R.id.textViewName).equals(me.getUserName()));
        View own = Screens.row(list, 1, 0);
        assertEquals(View.GONE, own.findViewById(R.id.buttonFollow).getVisibility());
        own.performClick();
        Screens.shown(main, UserProfileFragment.class);
    }
}
