package com.dorlato.yolo.account;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.dorlato.yolo.Launch;
import com.dorlato.yolo.R;
import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.di.Injector;
import com.dorlato.yolo.ui.settings.fragment.SettingsFragment;
import com.dorlato.yolo.ui.user.fragment.UserProfileFragment;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** Account helpers shared by the account tests. */
final class Accounts {

    private Accounts() {
    }

    static Session session() {
        return Injector.INSTANCE.getApplicationComponent().session();
    }

    /** A user the server knows (password "secret1") who is not signed in on this device. */
    static UserEntity registered(String name) {
        UserEntity user = Launch.signUp(name);
        session().clearSession();
        return user;
    }

    /** The fragment in the activity's main container, once it is of the given type. */
    static <T extends Fragment> T shown(Activity activity, Class<T> type) {
        Launch.waitFor(type.getSimpleName(), () -> type.isInstance(Launch.current((FragmentActivity) activity, R.id.mainContainer)));
        return type.cast(Launch.current((FragmentActivity) activity, R.id.mainContainer));
    }

    static void type(Fragment screen, int id, String text) {
        ((EditText) screen.getView().findViewById(id)).setText(text);
    }

    static void click(Fragment screen, int id) {
        screen.getView().findViewById(id).performClick();
    }

    static View view(Fragment screen, int id) {
        return screen.getView().findViewById(id);
    }

    /** The error that a field's layout shows, or null. */
    static String error(Fragment screen, int layout) {
        CharSequence error = ((TextInputLayout) view(screen, layout)).getError();
        return error == null ? null : error.toString();
    }

    /** From the home screen: the profile tab, then its toolbar's Settings item. */
    static SettingsFragment openSettings(Activity home) {
        home.findViewById(R.id.frameLayoutProfile).performClick();
        shown(home, UserProfileFragment.class);
        Menu menu = ((Toolbar) home.findViewById(R.id.toolbar)).getMenu();
        MenuItem settings = null;
        for (int i = 0; i < menu.size(); i++)
            if ("Settings".contentEquals(menu.getItem(i).getTitle()))
                settings = menu.getItem(i);
        home.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, settings);
        return shown(home, SettingsFragment.class);
    }

    /**
     * Waits for the app's request for a result that matches (other requests are passed over) and
     * takes it off the list of started activities, which the screen answering it stands for.
     */
    static Intent request(Activity host, Predicate<Intent> which) {
        AtomicReference<Intent> request = new AtomicReference<>();
        Launch.waitFor("a request for a result", () -> {
            ShadowActivity.IntentForResult next = shadowOf(host).getNextStartedActivityForResult();
            if (next != null && which.test(next.intent))
                request.set(next.intent);
            return request.get() != null;
        });
        if (request.get().filterEquals(shadowOf(Launch.app()).peekNextStartedActivity()))
            shadowOf(Launch.app()).getNextStartedActivity();
        return request.get();
    }

    /** Runs the activity that the app started for a result and hands its result back. */
    static void runForResult(Activity host, Class<? extends Activity> screen) {
        Intent intent = request(host, i -> i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName()));
        Activity answered = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(host).receiveResult(intent, shadowOf(answered).getResultCode(), shadowOf(answered).getResultIntent());
    }

    /** Types into the search of the open bottom-sheet picker and taps the only row left. */
    static void pick(String search) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.editTextSearch)).setText(search);
        RecyclerView rows = sheet.findViewById(R.id.recyclerViewMultiple);
        Launch.waitFor("the picker rows", () -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1);
        rows.getChildAt(0).performClick();
        Launch.waitFor("the picker to close", () -> !sheet.isShowing());
    }

    /** Waits until the screen's "Please wait" loader is gone. */
    static void loaded() {
        Launch.waitFor("the loader to close", () -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog)
                || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The person allows the permissions that the screen asked for. */
    static void allow(Activity activity) {
        Launch.waitFor("a permission request", () -> shadowOf(activity).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(activity).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        // The system's permission screen, answered here, leaves the list of started activities.
        Intent prompt = shadowOf(Launch.app()).peekNextStartedActivity();
        if (prompt != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(prompt.getAction()))
            shadowOf(Launch.app()).getNextStartedActivity();
    }
}
