/*
 * Robolectric tests of the main screen's review list against the stub server. They cover the
 * list's rows with their inline ad rows, the three ways a tap reaches the detail screen, the error
 * text when no server answers, and when the rate dialog appears. Tests poll with AppHost.waitFor
 * until the asynchronous loads land, and they follow the activities that were started through
 * AppHost.next. The rule serves the default data again after each test, so a test that drops the
 * server leaves no effect on the next one.
 */
package com.jallania.ligar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.github.brinevex.rateme.RateMeDialog;
import com.jallania.ligar.ui.AppDetailActivity;
import com.jallania.ligar.ui.MainActivity;
import com.jallania.ligar.ui.WelcomeActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppsListTest {
    /**
     * The rule starts the server before each test and puts the default data back after it.
     */
    @Rule
    public final AppHost host = new AppHost();

    /**
     * Waits until an adapter is set and more than two rows are laid out, so that child positions 0
     * to 2 exist for the callers.
     */
    private static RecyclerView listOf(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.apps_rv);
        AppHost.waitFor(() -> list.getAdapter() != null && list.getChildCount() > 2);
        return list;
    }

    /**
     * Consumes main's next started Intent, builds that detail activity, and checks that the title
     * view and the activity title agree before returning the title.
     */
    private static String detailTitle(MainActivity main) throws Exception {
        AppDetailActivity detail = AppHost.next(main);
        assertEquals(((TextView) detail.findViewById(R.id.appTitle)).getText(), detail.getTitle());
        return detail.getTitle().toString();
    }

    @Test
    public void listShowsTheServersPostsWithAdRows() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = listOf(main);
        // The 15 items include the ad rows: position 1 is an ad, and positions 0 and 2 are posts.
        assertEquals(15, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertEquals("Review of Luna Chat", ((TextView) first.findViewById(R.id.appTitle)).getText());
        // A delta of 0 demands the exact rating of 4 stars.
        assertEquals(4f, ((RatingBar) first.findViewById(R.id.ratingBar)).getRating(), 0f);
        View ad = list.getChildAt(1);
        // An ad row is recognised by its placeholder frame together with an "Ad" label.
        assertTrue(ad.findViewById(R.id.fl_adplaceholder) != null && AppHost.texts(ad).contains("Ad"));
        assertEquals("Review of Rainbow Match", ((TextView) list.getChildAt(2).findViewById(R.id.appTitle)).getText());
    }

    /**
     * The server's counters (interstitial every 3rd, rate every 5th, starting at 3) send the
     * first tap through the interstitial, the second straight on and the third through the rate
     * dialog.
     */
    @Test
    public void tapsReachTheDetailThroughEachBranch() throws Exception {
        // Unlike the other tests, this one enters through WelcomeActivity and follows it to
        // MainActivity, so the welcome step runs before any tap.
        MainActivity main = AppHost.next(Robolectric.buildActivity(WelcomeActivity.class).setup().get());
        RecyclerView list = listOf(main);

        list.getChildAt(0).performClick();
        assertEquals("Review of Luna Chat", detailTitle(main));

        // The second tap goes through the row's read-more button instead of the row itself; both
        // routes reach the detail.
        list.getChildAt(2).findViewById(R.id.readMoreBt).performClick();
        assertEquals("Review of Rainbow Match", detailTitle(main));

        // Position 3 may not be laid out yet; after the scroll, waitFor returns its view holder
        // once it is non-null.
        list.scrollToPosition(3);
        AppHost.waitFor(() -> list.findViewHolderForAdapterPosition(3)).itemView.performClick();
        // The rate dialog is a framework fragment, not a support one, found by its tag; the cast
        // gives null until the fragment has been added.
        RateMeDialog rate = AppHost.waitFor(() -> (RateMeDialog) main.getFragmentManager().findFragmentByTag("custom-dialog"));
        // The fragment's dialog is null until it has been created, so the button cannot be reached
        // before that.
        AppHost.waitFor(() -> rate.getDialog());
        ((AlertDialog) rate.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // detailTitle consumes the detail Intent first; the next started Intent is then the store
        // page for the app's own package, which the positive button also opened.
        assertEquals("Review of Violet Date", detailTitle(main));
        assertEquals("https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID,
                shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void aServerErrorShowsTheErrorMessage() throws Exception {
        // With no server on the port, the list's request fails.
        AppHost.serveData(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.waitFor(() -> AppHost.texts(main.getWindow().getDecorView()).contains(main.getString(R.string.error)));
    }

    @Test
    public void theRateDialogShowsFromTheSecondDayUntilRated() {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        // waitFor with true returns after a single idle, just enough for pending main-looper work
        // to run.
        AppHost.waitFor(() -> true);
        assertNull(first.get().getFragmentManager().findFragmentByTag("custom-dialog"));
        first.get().getSharedPreferences("rateme_timer", Context.MODE_PRIVATE).edit()
                .putLong("first_start", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2)).commit();

        // With first_start two days back, this start counts as a later day and the dialog is
        // shown.
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        DialogFragment rate = AppHost.waitFor(() -> (DialogFragment) second.getFragmentManager().findFragmentByTag("custom-dialog"));
        AppHost.waitFor(() -> rate.getDialog());
        ((AlertDialog) rate.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After the positive button is tapped, wait until the fragment has been removed.
        AppHost.waitFor(() -> !rate.isAdded());

        // Once rated, a further start shows no dialog.
        MainActivity third = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.waitFor(() -> true);
        assertNull(third.getFragmentManager().findFragmentByTag("custom-dialog"));
    }
}
