/*
 * Robolectric tests of the wallet: topping up through Add Money and the payment page, buying chat
 * stickers with the balance, the payment history list and redeeming gift points. The Wallet
 * helpers walk the screens, and a payment ends by redirecting the page to a success, fail or
 * cancel address, or by backing out. Balances are checked both as the text Add Money shows and as
 * the wallet the server returns through the app's repository.
 */
package com.dorlato.yolo.wallet;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.dorlato.yolo.Launch;
import com.dorlato.yolo.R;
import com.dorlato.yolo.data.entity.StickerEntity;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.data.repository.ServiceRepository;
import com.dorlato.yolo.di.Injector;
import com.dorlato.yolo.model.AddWallet;
import com.dorlato.yolo.model.SendSticker;
import com.dorlato.yolo.model.StickerModel;
import com.dorlato.yolo.ui.user.fragment.AddMoneyFragment;
import com.dorlato.yolo.utils.StickHeaderItemDecoration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.dorlato.yolo.wallet.Wallet.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Stickers bought with the wallet, adding money, payment history, gift points. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @BeforeClass
    public static void backend() {
        Launch.server();
    }

    /** A buyer whose wallet holds this much, paid through Add Money, on the stickers of a chat. */
    private static Activity buyerWith(String amount) {
        // Seller signs up and the app is started once before buyer signs up; buyer, as the latest
        // sign-up, is the one whose app is then driven.
        UserEntity seller = Launch.signUp("seller");
        Launch.startApp();
        Launch.signUp("buyer");
        Activity main = Launch.startApp();
        Wallet.settings(main);
        Wallet.addMoney(main);
        // A PayRef from System.nanoTime gives each paid page a reference of its own; balance then
        // waits until the paid amount shows.
        Wallet.pay(main, amount, Wallet.PAID + System.nanoTime());
        Wallet.balance(main, amount);
        Launch.tap(main.findViewById(R.id.frameLayoutHome));
        Wallet.chatStickers(main, seller.getUserName());
        // P 5.00 is the first price on the sticker list, so its showing means the list has loaded.
        Launch.waitFor("all stickers", () -> Launch.shown(screen(main), "P 5.00") != null);
        return main;
    }

    @Test
    public void buysAStickerFromTheChatWithTheWalletAndFindsItInMyStickers() {
        Activity main = buyerWith("12.00");
        assertTrue(Launch.screenText(screen(main)).contains("P 5.00\nBuy\nP 10.00\nBuy\nP 25.00\nBuy\nP 50.00\nBuy"));

        Launch.click(screen(main), "Buy");
        Launch.dialog("Sticker purchased successfully.");
        // Afterwards only the 5.00 sticker lacks Buy, so the first Buy tapped was that one, and
        // 12.00 minus 5.00 leaves 7.00 on the server; the delta allows for double rounding.
        assertTrue(Launch.screenText(screen(main)).contains("P 5.00\nP 10.00\nBuy"));
        assertEquals(7.0, Wallet.serverWallet(), 0.001);

        Launch.tap(main.findViewById(R.id.frameLayoutProfile));
        Launch.menu(main, "Settings");
        Launch.click(screen(main), "My Stickers");
        Launch.waitFor("my stickers", () -> Launch.shown(screen(main), "P 5.00") != null);
        // My Stickers lists only what was bought: the 5.00 sticker, with no Buy and no 10.00.
        assertNull(Launch.shown(screen(main), "Buy"));
        assertNull(Launch.shown(screen(main), "P 10.00"));
    }

    @Test
    public void aStickerAtExactlyTheBalanceEmptiesTheWalletAndTheNextOpensAddMoney() {
        Activity main = buyerWith("5.00");
        Launch.click(screen(main), "Buy");
        Launch.dialog("Sticker purchased successfully.");
        assertEquals(0.0, Wallet.serverWallet(), 0.001);

        Launch.click(screen(main), "Buy");
        // With 0.00 left, the next Buy opens AddMoneyFragment instead of buying, and neither the
        // shown nor the server balance changes.
        assertTrue(Launch.current((FragmentActivity) main, R.id.mainContainer) instanceof AddMoneyFragment);
        Wallet.balance(main, "0.00");
        assertEquals(0.0, Wallet.serverWallet(), 0.001);
    }

    @Test
    public void aPaidPageCreditsTheWalletOnTheServer() {
        Launch.signUp("topup");
        Activity main = Launch.startApp();
        Wallet.settings(main);
        assertFalse("a gift row for a user who is no celebrity", main.findViewById(R.id.linearGift).isShown());
        Wallet.addMoney(main);
        Wallet.balance(main, "0.00");

        Activity page = Wallet.pay(main, "12.5", Wallet.PAID + "P" + System.nanoTime());
        // The typed 12.5 reaches the page's address formatted as 12.50.
        assertTrue(shadowOf((WebView) page.findViewById(R.id.mainWebView)).getLastLoadedUrl().contains("&amount=12.50&"));
        Launch.dialog("PHP 12.50 has been added to your wallet");
        // A success clears the amount field, unlike the three unpaid endings in the next test,
        // which leave 20 there.
        assertEquals("", ((EditText) main.findViewById(R.id.editTextAmount)).getText().toString());
        Wallet.balance(main, "12.50");
        assertEquals(12.5, Wallet.serverWallet(), 0.001);
    }

    @Test
    public void anUnpaidFailedOrCancelledPaymentLeavesTheWalletAsItWas() {
        Launch.signUp("unpaid");
        Activity main = Launch.startApp();
        Wallet.settings(main);
        Wallet.addMoney(main);
        ((EditText) main.findViewById(R.id.editTextAmount)).setText("0");
        Launch.tap(main.findViewById(R.id.buttonLogin));
        // An amount of 0 starts no activity, so getNextStartedActivity returns null.
        assertNull("a payment page for nothing", shadowOf(Launch.app()).getNextStartedActivity());

        // The three ways to end without paying: backing out, a fail page and a cancel page; each
        // returns its result to main.
        Wallet.pay(main, "20", null);
        Wallet.pay(main, "20", "http://203.0.113.10/v1/fail.html?PayRef=F1");
        Wallet.pay(main, "20", "http://203.0.113.10/v1/cancel.html");
        assertEquals("20", ((EditText) main.findViewById(R.id.editTextAmount)).getText().toString());
        Wallet.balance(main, "0.00");
        assertEquals(0.0, Wallet.serverWallet(), 0.001);
    }

    @Test
    public void paymentHistoryListsTheDaysEntriesUnderOneHeader() {
        Launch.signUp("history");
        Activity main = Launch.startApp();
        Wallet.settings(main);
        Wallet.addMoney(main);
        Wallet.pay(main, "5", Wallet.PAID + "H" + System.nanoTime());
        Wallet.balance(main, "5.00");
        Wallet.pay(main, "7", Wallet.PAID + "H" + System.nanoTime());
        Wallet.balance(main, "12.00");
        main.onBackPressed();
        Launch.click(screen(main), "Wallet History");
        Launch.waitFor("the history", () -> Launch.shown(screen(main), "+ PHP7.00") != null);

        RecyclerView list = main.findViewById(R.id.my_recycler_view);
        // Both top-ups fall on one day, so the list holds one day header and two entries: three
        // items, with the 7.00 entry first.
        assertEquals(3, list.getAdapter().getItemCount());
        String day = ((TextView) list.getChildAt(0).findViewById(R.id.textViewTitle)).getText().toString();
        String first = ((TextView) list.getChildAt(1).findViewById(R.id.textViewDateTime)).getText().toString();
        assertTrue(first + " is not on " + day, first.startsWith(day + " "));
        // The text ends with the 7.00 entry above the 5.00 one, so the newest comes first.
        assertTrue(Launch.screenText(list).endsWith("Money added to wallet\n" + first + "\n+ PHP7.00\nMoney added to wallet\n"
                + ((TextView) list.getChildAt(2).findViewById(R.id.textViewDateTime)).getText() + "\n+ PHP5.00"));
        assertTrue(list.getItemDecorationAt(0) instanceof StickHeaderItemDecoration);
        // Drawing the list onto a bitmap of its own size runs the sticky header decoration; the
        // test passes if that throws nothing.
        list.draw(new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void aCelebrityRedeemsTheGiftPointsOfAStickerSentToThem() {
        UserEntity celebrity = Launch.signUp("celebrity");
        // The celebrity flag is set on the test server by email, and the call has to report true.
        assertTrue(Launch.server().setCelebrity(celebrity.getEmail(), true));
        Launch.signUp("fan");
        ServiceRepository stickers = Injector.INSTANCE.getApplicationComponent().provideServiceRepository();
        // Fan, the latest sign-up, gets 5.00 into the wallet straight through the repository,
        // enough for one 5.00 sticker.
        Launch.await(Injector.INSTANCE.getApplicationComponent().provideDemoRepository()
                .addWallet(new AddWallet("5.00", "G41", "G" + System.nanoTime(), "S")));
        StickerModel heart = new StickerModel();
        heart.setStickerId("1");
        heart.setAmount("5.00");
        heart.setPaymentStatus("S");
        // The purchase's transaction id is what sendSticker uses to pass the sticker to the
        // celebrity, who then takes the session.
        StickerEntity bought = Launch.await(stickers.buySticker(heart)).data;
        Launch.await(stickers.sendSticker(new SendSticker(bought.getTransactionId(), celebrity.getUserId())));
        Launch.logIn(celebrity);

        Activity main = Launch.startApp();
        Wallet.settings(main);
        Launch.click(screen(main), "Gift Point 5.00");
        // dialog waits for the redeem question and returns the view in which click then finds Yes.
        Launch.click(Launch.dialog(main.getString(R.string.message_redeem_gift_point)), "Yes");
        Launch.waitFor("the redeem answer", () -> "Your request to redeem 5.00 points has been sent".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0.00", Launch.await(stickers.getPoints()).data.getRedeemPoints());
    }
}

