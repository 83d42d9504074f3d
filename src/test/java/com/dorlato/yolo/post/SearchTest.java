/*
 * Tests the search screen's Top, People, Tags and Places tabs, the recent picks shown for an empty
 * query, and clearing those picks from Settings. Words are made unique with nanoTime so results
 * left by other runs on the shared backend do not match. pick searches one tab for a word, expects
 * exactly one result, taps it, checks the screen it opens, and backs out twice. names reads the
 * user name field of the first rows of a result list.
 */
package com.dorlato.yolo.post;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.dorlato.yolo.Launch;
import com.dorlato.yolo.R;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.ui.post.fragment.HasTagFragment;
import com.dorlato.yolo.ui.post.fragment.LocationPostListFragment;
import com.dorlato.yolo.ui.settings.fragment.SettingsFragment;
import com.dorlato.yolo.ui.user.fragment.ProfileFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Search top, people, tags and places; the recent picks; clearing them from Settings. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @BeforeClass
    public static void backend() {
        Launch.server();
    }

    @Test
    public void searchesAndKeepsRecentPicks() {
        String word = "kalinga" + System.nanoTime();
        // The user is named after the word, so a people search for the word finds this user.
        UserEntity person = Launch.signUp(word);
        // The caption's tag and the location both contain the word, so Top finds exactly three
        // results: the user, the tag and the place.
        Launch.post("Coffee #" + word, "Lubuagan " + word);
        Launch.signUp("searcher");
        FragmentActivity screen = (FragmentActivity) Launch.startApp();

        RecyclerView top = PostScreens.search(screen, R.id.textViewTop, word, 3);
        // Top lists the user first, then the tag, then the place.
        assertEquals(Arrays.asList(person.getUserName(), "#" + word, "Lubuagan " + word), names(top, 3));

        // Each pick is made from its own tab, so one recent pick of each type is stored.
        pick(screen, R.id.textViewPeople, word, ProfileFragment.class);
        pick(screen, R.id.textViewTags, word, HasTagFragment.class);
        pick(screen, R.id.textViewPlaces, word, LocationPostListFragment.class);

        // an empty query shows the recent picks: people, places, then tags
        RecyclerView recent = PostScreens.search(screen, R.id.textViewTop, "", 3);
        // In the recent picks the place comes before the tag, unlike the Top order above.
        assertEquals(Arrays.asList(person.getUserName(), "Lubuagan " + word, "#" + word), names(recent, 3));
        // The Tags tab with an empty query shows only the picked tag, one row.
        assertEquals(Arrays.asList("#" + word), names(PostScreens.search(screen, R.id.textViewTags, "", 1), 1));

        // Settings, clear search history, Yes
        screen.onBackPressed();
        screen.findViewById(R.id.frameLayoutProfile).performClick();
        // Waits until the home fragment has left the container, so the menu item clicked next
        // belongs to the profile screen.
        Launch.waitFor("the profile menu", () -> !(Launch.current(screen, R.id.mainContainer) instanceof com.dorlato.yolo.ui.home.fragment.HomeFragment));
        shadowOf(screen).clickMenuItem(0);
        Launch.waitFor("settings", () -> Launch.current(screen, R.id.mainContainer) instanceof SettingsFragment);
        Launch.current(screen, R.id.mainContainer).getView().findViewById(R.id.textViewClearHistory).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The toast text is compared with the string resource, so the check still holds if the
        // wording changes.
        Launch.waitFor("the toast", () -> Launch.app().getString(R.string.message_success_clear_search_history)
                .equals(ShadowToast.getTextOfLatestToast()));

        screen.findViewById(R.id.frameLayoutHome).performClick();
        Launch.waitFor("home", () -> Launch.current(screen, R.id.mainContainer) instanceof com.dorlato.yolo.ui.home.fragment.HomeFragment);
        // After clearing, an empty query must show no rows at all.
        PostScreens.search(screen, R.id.textViewTop, "", 0);
    }

    /** A pick made again moves to the front instead of being kept twice; a pick from Top is kept by its own type. */
    @Test
    public void repeatedPickMovesToTheFront() {
        // Two unique tags on one post, so a search for either tag finds exactly one result.
        String first = "ifugao" + System.nanoTime(), second = "banaue" + System.nanoTime();
        Launch.signUp("poster");
        Launch.post("Terraces #" + first + " #" + second, "");
        Launch.signUp("searcher");
        FragmentActivity screen = (FragmentActivity) Launch.startApp();

        pick(screen, R.id.textViewTags, first, HasTagFragment.class);
        pick(screen, R.id.textViewTags, second, HasTagFragment.class);
        // A Top search for the first word finds only the tag, because no user or place carries
        // that word, so it opens the tag screen.
        pick(screen, R.id.textViewTop, first, HasTagFragment.class);

        // The first tag is listed ahead of the second and only once, so two rows in all.
        assertEquals(Arrays.asList("#" + first, "#" + second), names(PostScreens.search(screen, R.id.textViewTags, "", 2), 2));
    }

    /** Picks the only result of a tab, checks the screen it opens, and goes back home. */
    static void pick(FragmentActivity screen, int tab, String word, Class<?> opens) {
        // search expects exactly one result, so row 0 is the only match.
        Launch.row(PostScreens.search(screen, tab, word, 1), 0).performClick();
        Launch.waitFor(opens.getSimpleName(), () -> opens.isInstance(Launch.current(screen, R.id.mainContainer)));
        // The first back leaves the opened screen and the second leaves search, so the next
        // PostScreens.search call finds no search screen and opens it again from the menu.
        screen.onBackPressed();
        screen.onBackPressed();
    }

    static java.util.List<String> names(RecyclerView rows, int count) {
        java.util.List<String> names = new java.util.ArrayList<>();
        // Reads the user name field of every row, whatever kind of result the row shows.
        for (int i = 0; i < count; i++)
            names.add(((android.widget.TextView) Launch.row(rows, i).findViewById(R.id.textViewUserName)).getText().toString());
        return names;
    }
}
