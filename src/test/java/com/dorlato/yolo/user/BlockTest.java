/*
 * Tests blocking and unblocking users, reporting them, and the paged block list in Settings, from
 * a user's profile, chat and sticker screens. In most tests a second user posts and the signed-in
 * user follows them, so their post appears in the home feed; profileFromFeed opens that user's
 * profile from the feed. option opens the toolbar's "User option" dialog and returns one of its
 * rows. blockList asks the repository for the block list directly, so each test can wait for the
 * server's state as well as the screen's.
 */
package com.dorlato.yolo.user;

import android.Manifest;
import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.dorlato.yolo.Launch;
import com.dorlato.yolo.R;
import com.dorlato.yolo.data.entity.ResponseBody;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.di.Injector;
import com.dorlato.yolo.model.BlockListingModel;
import com.dorlato.yolo.model.UserStatus;
import com.dorlato.yolo.ui.chat.fragment.ChatFragment;
import com.dorlato.yolo.ui.home.fragment.HomeFragment;
import com.dorlato.yolo.ui.settings.fragment.BlockFragment;
import com.dorlato.yolo.ui.settings.fragment.ReportSubmitFragment;
import com.dorlato.yolo.ui.settings.fragment.SettingsFragment;
import com.dorlato.yolo.ui.settings.fragment.StickersFragment;
import com.dorlato.yolo.ui.user.fragment.ProfileFragment;
import com.dorlato.yolo.ui.user.fragment.UserProfileFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Block and unblock, report a user. */
@RunWith(RobolectricTestRunner.class)
public class BlockTest {

    @BeforeClass
    public static void backend() {
        Launch.server();
    }

    /** Opens the profile of the only poster in the viewer's feed. */
    private static ProfileFragment profileFromFeed(FragmentActivity main) {
        // Taps the user name in a row of the home feed, which opens that user's profile.
        Screens.row(Screens.child(Screens.shown(main, HomeFragment.class)), 1, 0).findViewById(R.id.textViewUserName).performClick();
        ProfileFragment profile = Screens.shown(main, ProfileFragment.class);
        View header = main.findViewById(R.id.collapsingOtherProfile);
        // The follow button becomes visible only once the profile details have loaded.
        Launch.waitFor("details", () -> header.findViewById(R.id.buttonFollow).getVisibility() == View.VISIBLE);
        return profile;
    }

    /** The toolbar menu's user options dialog, and one of its rows. */
    private static View option(FragmentActivity main, int id) {
        Screens.menu(main);
        // The dialog fragment can be found by its tag before its view exists, so the wait checks
        // both before the row is looked up.
        Launch.waitFor("options", () -> main.getSupportFragmentManager().findFragmentByTag("User option") != null
                && ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("User option")).getView() != null);
        return ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("User option")).getView().findViewById(id);
    }

    private static List<UserEntity> blockList() {
        // Reads the block list through the repository rather than the screen, so what the server
        // stored can be checked on its own.
        ResponseBody<List<UserEntity>> answer = Launch.await(Injector.INSTANCE.getApplicationComponent().provideDemoRepository()
                .blockList(new BlockListingModel("1", "")));
        return answer.data;
    }

    /** The block list in Settings loads its next page when scrolled to its end. */
    @Test
    public void blockListLoadsTheNextPage() {
        // Gives the test user block status, so the block list has entries before the app starts.
        Screens.meToTwelve("blocked", UserStatus.Status.block);

        FragmentActivity main = (FragmentActivity) Launch.startApp();
        main.findViewById(R.id.frameLayoutProfile).performClick();
        Screens.shown(main, UserProfileFragment.class);
        // Settings is reached from the menu of the user's own profile screen.
        Screens.menu(main);
        Screens.shown(main, SettingsFragment.class).getView().findViewById(R.id.textViewBlockUser).performClick();
        // loadsTheSecondPage works on the block list's recycler view inside the block screen's
        // child fragment.
        Screens.loadsTheSecondPage(Screens.child(Screens.shown(main, BlockFragment.class)).getView().findViewById(R.id.my_recycler_view));
    }

    /** Block from the profile menu, which hides the posts, then unblock from the block list in Settings. */
    @Test
    public void blockFromProfileUnblockFromList() {
        UserEntity other = Launch.signUp("other");
        Launch.post("mine");
        Launch.signUp("me");
        // The signed-in user follows the other user, so that user's post appears in the feed.
        Launch.relate(other.getUserId(), UserStatus.Status.follow);

        FragmentActivity main = (FragmentActivity) Launch.startApp();
        ProfileFragment profile = profileFromFeed(main);
        View header = main.findViewById(R.id.collapsingOtherProfile);
        // Waits for the profile's posts to show before blocking, so the null adapter checked below
        // means the posts were removed rather than never loaded.
        Screens.row(Screens.child(profile), 1, 0);
        option(main, R.id.textViewBlockUser).performClick();
        // Blocking asks for confirmation first.
        Screens.confirm();
        // Once the block is confirmed, the follow button reads Unblock.
        assertEquals("Unblock", Screens.text(header, R.id.buttonFollow));
        assertNull(((RecyclerView) Screens.child(profile).getView()
                .findViewById(R.id.my_recycler_view)).getAdapter());
        // The screen changes right away, while the server may lag, so the block list is polled
        // until it holds one user.
        Launch.waitFor("blocked on the server", () -> blockList().size() == 1);

        main.onBackPressed();
        main.findViewById(R.id.frameLayoutProfile).performClick();
        Screens.shown(main, UserProfileFragment.class);
        Screens.menu(main);
        Screens.shown(main, SettingsFragment.class).getView().findViewById(R.id.textViewBlockUser).performClick();
        // The blocked user is the only row in the block list, and it offers Unblock.
        View row = Screens.row(Screens.child(Screens.shown(main, BlockFragment.class)), 1, 0);
        assertEquals(other.getUserName(), Screens.text(row, R.id.textViewName));
        assertEquals("Unblock", Screens.text(row, R.id.buttonFollow));
        row.findViewById(R.id.buttonFollow).performClick();
        Screens.confirm();
        // After unblocking, the same row's button reads Follow while the row stays in the list.
        assertEquals("Follow", Screens.text(row, R.id.buttonFollow));
        Launch.waitFor("unblocked on the server", () -> blockList().isEmpty());
    }

    /** Report from the profile menu; the server's answer is shown. */
    @Test
    public void reportFromProfile() {
        UserEntity other = Launch.signUp("other");
        Launch.post("mine");
        Launch.signUp("me");
        Launch.relate(other.getUserId(), UserStatus.Status.follow);

        FragmentActivity main = (FragmentActivity) Launch.startApp();
        profileFromFeed(main);
        option(main, R.id.textViewReportUser).performClick();
        ReportSubmitFragment report = Screens.shown(main, ReportSubmitFragment.class);
        ((EditText) report.getView().findViewById(R.id.editTextMessage)).setText("spam");
        report.getView().findViewById(R.id.buttonSend).performClick();
        // Sending the report goes back to the profile it came from.
        Screens.shown(main, ProfileFragment.class);
        // Launch.dialog waits for the dialog with that message and returns what screenText reads,
        // which also holds the "Report sent" title.
        String shown = Launch.screenText(Launch.dialog("your report has been sent"));
        assertTrue(shown, shown.contains("Report sent"));
    }

    /** A report without a reason is not sent: the screen stays and says why. */
    @Test
    public void reportNeedsReason() {
        UserEntity other = Launch.signUp("other");
        Launch.post("mine");
        Launch.signUp("me");
        Launch.relate(other.getUserId(), UserStatus.Status.follow);

        FragmentActivity main = (FragmentActivity) Launch.startApp();
        profileFromFeed(main);
        option(main, R.id.textViewReportUser).performClick();
        // Send is tapped without a reason.
        Screens.shown(main, ReportSubmitFragment.class).getView().findViewById(R.id.buttonSend).performClick();
        Dialog error = ShadowDialog.getLatestDialog();
        String shown = Launch.screenText(error.getWindow().getDecorView());
        // The refusal dialog names the kind of report, so it differs from the post report's title.
        assertTrue(shown, shown.contains("Report user") && shown.contains("reason"));
        // The report screen is still shown after the refusal.
        Screens.shown(main, ReportSubmitFragment.class);
    }

    /** Blocking from the chat menu drops the chat links both ways, and later messages stay on this device. */
    @Test
    public void blockFromChatDropsChatLinks() {
        UserEntity other = Launch.signUp("other");
        // The other user's own details are set before the chat is used.
        Screens.ownDetails();
        Launch.post("mine");
        UserEntity me = Launch.signUp("me");
        Launch.relate(other.getUserId(), UserStatus.Status.follow);

        FragmentActivity main = (FragmentActivity) Launch.startApp();
        profileFromFeed(main);
        main.findViewById(R.id.collapsingOtherProfile).findViewById(R.id.buttonChat).performClick();
        ChatFragment chat = Screens.shown(main, ChatFragment.class);
        // The chat's message list is a child fragment, so the test waits for it before typing.
        Launch.waitFor("chat list", () -> chat.getChildFragmentManager().getFragments().size() == 1);
        EditText message = chat.getView().findViewById(R.id.editTextMessage);
        message.setText("hi");
        chat.getView().findViewById(R.id.imageViewSend).performClick();
        // Firebase paths for each direction of the chat link: owner id first, then the other
        // user's id.
        String mine = "friend/" + me.getUserId() + "/" + other.getUserId(), theirs = "friend/" + other.getUserId() + "/" + me.getUserId();
        // The first message creates both links; the test waits until both exist so the block has
        // something to remove.
        Launch.waitFor("chat links", () -> Launch.firebase(mine, Object.class) != null && Launch.firebase(theirs, Object.class) != null);

        option(main, R.id.textViewBlockUser).performClick();
        Screens.confirm();
        // Both links are gone right after the block is confirmed, even before the server confirms
        // the block.
        assertNull(Launch.firebase(mine, Object.class));
        assertNull(Launch.firebase(theirs, Object.class));
        Launch.waitFor("blocked on the server", () -> blockList().size() == 1);
        message.setText("still there?");
        chat.getView().findViewById(R.id.imageViewSend).performClick();
        Launch.waitFor("sent", () -> true);
        // A message sent after the block does not create the other user's link again.
        assertNull(Launch.firebase(theirs, Object.class));
    }

    /** The sticker screen of a chat blocks the chat's user too, and its report goes back to the chat first. */
    @Test
    public void stickerScreenBlocksAndReports() {
        UserEntity other = Launch.signUp("other");
        Screens.ownDetails();
        Launch.post("mine");
        Launch.signUp("me");
        Launch.relate(other.getUserId(), UserStatus.Status.follow);
        // Storage, camera and audio permissions are granted before the app starts.
        shadowOf(Launch.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);

        FragmentActivity main = (FragmentActivity) Launch.startApp();
        profileFromFeed(main);
        main.findViewById(R.id.collapsingOtherProfile).findViewById(R.id.buttonChat).performClick();
        ChatFragment chat = Screens.shown(main, ChatFragment.class);
        Launch.waitFor("chat list", () -> chat.getChildFragmentManager().getFragments().size() == 1);
        chat.getView().findViewById(R.id.textViewStickers).performClick();
        Screens.shown(main, StickersFragment.class);
        option(main, R.id.textViewReportUser).performClick();
        Screens.shown(main, ReportSubmitFragment.class);
        // Back from a report opened on the sticker screen returns to the chat, not to the sticker
        // screen.
        main.onBackPressed();
        Screens.shown(main, ChatFragment.class);

        chat.getView().findViewById(R.id.textViewStickers).performClick();
        Screens.shown(main, StickersFragment.class);
        option(main, R.id.textViewBlockUser).performClick();
        Screens.confirm();
        // The block from the sticker screen applies to the chat's user: the server's block list
        // must hold exactly that user.
        Launch.waitFor("blocked on the server", () -> blockList().size() == 1 && blockList().get(0).getUserId().equals(other.getUserId()));
    }
}
