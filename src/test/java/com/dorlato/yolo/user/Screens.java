package com.dorlato.yolo.user;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorlato.yolo.Launch;
import com.dorlato.yolo.R;
import com.dorlato.yolo.di.Injector;
import com.dorlato.yolo.model.UserStatus;


import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;


import static org.robolectric.Shadows.shadowOf;

/** Small steps of the user screens: the shown screen, list rows, the menu and confirm dialogs. */
final class Screens {

    private Screens() {
    }

    /** Twelve new users, then a new user "me" who takes that status toward each: one page of 10 and two more rows. */
    static void meToTwelve(String name, UserStatus.Status status) {
        List<String> others = new ArrayList<>();
        for (int i = 0; i < 12; i++)
            others.add(Launch.signUp(name).getUserId());
        Launch.signUp("me");
        for (String userId : others)
            Launch.relate(userId, status);
    }

    /** Waits for the list's first page of 10, scrolls to its end, then waits for all 12 rows. */
    static void loadsTheSecondPage(RecyclerView list) {
        Launch.waitFor("the first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        list.scrollToPosition(9);
        Launch.waitFor("the second page", () -> list.getAdapter().getItemCount() == 12);
    }

    /** Waits until the main placeholder shows a fragment of the given class. */
    static <T extends Fragment> T shown(FragmentActivity main, Class<T> type) {
        Launch.waitFor(type.getSimpleName(), () -> type.isInstance(Launch.current(main, R.id.mainContainer)));
        return type.cast(Launch.current(main, R.id.mainContainer));
    }

    /** Waits until the list of the screen holds the given number of rows, then returns row i. */
    static View row(Fragment screen, int rows, int i) {
        RecyclerView list = screen.getView().findViewById(R.id.my_recycler_view);
        Launch.waitFor(rows + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows
                && list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The list fragment a screen hosts. */
    static Fragment child(Fragment screen) {
        return screen.getChildFragmentManager().getFragments().get(0);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The toolbar's options menu, as a tap on its only item. */
    static void menu(FragmentActivity main) {
        shadowOf(main).clickMenuItem(0);
        Launch.waitFor("menu", () -> true);
    }

    /** Taps the positive button of the confirm dialog on top. */
    static void confirm() {
        Launch.waitFor("a dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Launch.waitFor("dialog closed", () -> !ShadowDialog.getLatestDialog().isShowing());
    }


    /** The session user's details as the profile tab loads them, which also writes their chat record user/<id>. */
    static void ownDetails() {
        Launch.await(Injector.INSTANCE.getApplicationComponent().provideDemoRepository()
                .getUserDetails(Injector.INSTANCE.getApplicationComponent().session().getUserId()));
    }
}
