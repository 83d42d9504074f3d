package com.dorlato.yolo.wallet;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.dorlato.yolo.Launch;
import com.dorlato.yolo.R;
import com.dorlato.yolo.di.Injector;
import com.dorlato.yolo.ui.activity.DragonPayActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The wallet screens as a person reaches them from the home screen. */
final class Wallet {

    static final String PAID = "http://203.0.113.10/v1/success.html?PayRef=";

    private Wallet() {
    }

    static View screen(Activity main) {
        return main.getWindow().getDecorView();
    }

    /** Profile tab, then the toolbar's Settings. */
    static void settings(Activity main) {
        Launch.tap(main.findViewById(R.id.frameLayoutProfile));
        Launch.menu(main, "Settings");
    }

    /**
     * Settings' Add Money, once the balance it asks the server for on opening has come: an answer
     * arriving after a payment would put back the balance of before it.
     */
    static void addMoney(Activity main) {
        Launch.click(screen(main), "Add Money");
        Launch.answered();
    }

    /**
     * On Add Money: types the amount and pays on the payment page. With a redirect the page is
     * left there (a test marks it paid); without one the person backs out, as the unpaid page leaves it.
     */
    static Activity pay(Activity main, String amount, String redirect) {
        ((EditText) main.findViewById(R.id.editTextAmount)).setText(amount);
        Launch.tap(main.findViewById(R.id.buttonLogin));
        Activity page = Launch.next();
        assertEquals(DragonPayActivity.class, page.getClass());
        if (redirect != null)
            Launch.redirect(page.findViewById(R.id.mainWebView), redirect);
        else
            page.onBackPressed();
        Launch.returnResult(main, page);
        return page;
    }

    /** Waits until Add Money shows this balance. */
    static void balance(Activity main, String amount) {
        String shown = "Available balance: PHP " + amount;
        Launch.waitFor(shown, () -> Launch.shown(screen(main), shown) != null);
    }

    /** The wallet the server holds for the signed-in user, read through the app's repository. */
    static double serverWallet() {
        String me = Injector.INSTANCE.getApplicationComponent().session().getUserId();
        return Launch.await(Injector.INSTANCE.getApplicationComponent().provideDemoRepository().getUserDetails(me)).data.getWallet();
    }

    /** Home search, the user's profile, its chat button, then the chat's sticker button: all stickers. */
    static void chatStickers(Activity main, String name) {
        Launch.menu(main, "Search");
        ((EditText) main.findViewById(R.id.editTextSearch)).setText(name);
        Launch.click(screen(main), name);
        // The header's buttons act only once the user's details have come; its Follow button shows then.
        Launch.waitFor("the profile", () -> Launch.shown(screen(main), "Follow") != null);
        Launch.tap(main.findViewById(R.id.buttonChat));
        Launch.waitFor("the chat", () -> main.findViewById(R.id.textViewStickers) != null);
        // The person allows storage, camera and microphone when the chat first asks.
        shadowOf(Launch.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
        Launch.tap(main.findViewById(R.id.textViewStickers));
    }
}
