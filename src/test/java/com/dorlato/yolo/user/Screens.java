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


import org.robolectric.shadows.ShadowDialog;


import static org.robolectric.Shadows.shadowOf;

/** Small steps of the user screens: the shown screen, list rows, the menu and confirm dialogs. */
final class Screens {

    private Screens() {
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
