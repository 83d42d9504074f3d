/*
 * Tests reporting another user's post: with a reason, the report is sent, the app goes back to the
 * post page and shows a confirmation dialog; with no reason, a dialog asks for one and the report
 * screen stays. openReport sets up a poster and a second user who views the post, opens it through
 * its notification, picks Report from the options popup, and returns the root view of the report
 * screen. dialogText reads the text of the latest dialog Robolectric recorded.
 */
package com.dorlato.yolo.post;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import com.dorlato.yolo.Launch;
import com.dorlato.yolo.R;
import com.dorlato.yolo.data.entity.PostEntity;
import com.dorlato.yolo.ui.home.fragment.PostFragment;
import com.dorlato.yolo.ui.settings.fragment.ReportSubmitFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertTrue;

/** Report another user's post from its page. */
@RunWith(RobolectricTestRunner.class)
public class ReportPostTest {

    @BeforeClass
    public static void backend() {
        Launch.server();
    }

    static View openReport(String caption) {
        // The poster signs up first and the reporter last, so the reporter is the one who opens
        // the post and sees the Report option.
        Launch.signUp("poster");
        PostEntity post = Launch.post(caption, "");
        Launch.signUp("reporter");
        Launch.startApp();
        PostFragment page = PostScreens.openByNotification(post.getPostId());
        FragmentActivity screen = page.getActivity();
        // chooseOption waits for the caption and for the popup before it taps the Report row.
        PostScreens.chooseOption(page, caption, R.id.textViewReport);
        // The report screen replaces the post page in mainContainer, so the test waits for that
        // fragment before returning its view.
        Launch.waitFor("the report screen", () -> Launch.current(screen, R.id.mainContainer) instanceof ReportSubmitFragment);
        return Launch.current(screen, R.id.mainContainer).getView();
    }

    static String dialogText() {
        // The dialog's decor view holds both its title and its message, so one text read covers
        // both checks.
        return Launch.screenText(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    @Test
    public void reportsAnotherUsersPost() {
        View report = openReport("Buy followers here");
        FragmentActivity screen = (FragmentActivity) report.getContext();
        ((EditText) report.findViewById(R.id.editTextMessage)).setText("Spam");
        report.findViewById(R.id.buttonSend).performClick();

        // PostScreens.page waits until the post page is back in mainContainer, which shows that a
        // sent report returns to the post.
        PostScreens.page(screen);
        Launch.dialog("Thank you, your report has been sent");
        assertTrue(dialogText(), dialogText().contains("Report sent"));
    }

    /** An empty reason is refused on the spot: the screen stays, with the post's report title. */
    @Test
    public void emptyReasonIsNotSent() {
        View report = openReport("Nothing wrong");
        FragmentActivity screen = (FragmentActivity) report.getContext();
        // Send is tapped with the reason field still empty.
        report.findViewById(R.id.buttonSend).performClick();

        // The refusal is shown as a dialog, so the test waits until one is showing before it reads
        // the text.
        Launch.waitFor("the message", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(dialogText(), dialogText().contains("Report post") && dialogText().contains("Please tell us the reason"));
        // The report screen is still current, so nothing was sent and the screen did not go back.
        assertTrue(Launch.current(screen, R.id.mainContainer) instanceof ReportSubmitFragment);
    }
}
