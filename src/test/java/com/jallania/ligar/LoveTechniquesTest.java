/*
 * Tests the love-techniques section reached from MainActivity: the tips list with its type labels,
 * colour backgrounds, ad rows and link taps, the phrases picture pager and its image share, the
 * compliments text pager with its font, size and text share, and the error text when no server
 * answers. Each section opens by a click on its layout, and the activity that starts is followed
 * through AppHost.next. The helpers that wait for rows, pages and started Intents all rely on
 * AppHost.waitFor polling the main looper.
 */
package com.jallania.ligar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallania.ligar.ui.ImageActivity;
import com.jallania.ligar.ui.MainActivity;
import com.jallania.ligar.ui.TipListActivity;
import com.jallania.ligar.ui.fragments.ImagePageFragment;
import com.jallania.ligar.ui.fragments.LoveTechniquesFragment;
import com.jallania.ligar.ui.fragments.TextPageFragment;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoveTechniquesTest {
    @Rule
    public final AppHost host = new AppHost();
    private MainActivity main;

    @Before
    public void setUp() {
        // Each test gets a fresh MainActivity with the techniques fragment in the container.
        main = AppHost.mainWith(LoveTechniquesFragment.newInstance());
    }

    /**
     * Clicks a section, then builds the activity that starts, typed by the caller's assignment.
     */
    private <T extends Activity> T open(int section) throws Exception {
        main.findViewById(section).performClick();
        return AppHost.next(main);
    }

    /**
     * A RecyclerView only has holders for rows that are laid out, so the list scrolls there first
     * and then waits for the holder.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        return AppHost.waitFor(() -> list.findViewHolderForAdapterPosition(position)).itemView;
    }

    /**
     * The share button starts a chooser; the actual SEND Intent is the one wrapped in its
     * EXTRA_INTENT.
     */
    private static Intent sharedIntent(Activity activity) {
        activity.findViewById(R.id.shareBt).performClick();
        Intent chooser = AppHost.waitFor(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        return share;
    }

    /**
     * Waits for the pager's adapter and at least one attached fragment, and takes the first
     * fragment as the first page.
     */
    private static Fragment page(ImageActivity activity) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        AppHost.waitFor(() -> pager.getAdapter() != null && activity.getSupportFragmentManager().getFragments().size() > 0);
        return activity.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void tipsShowTheServersTipsWithTypesAndAdRows() throws Exception {
        TipListActivity tips = open(R.id.tipsLayout);
        assertEquals(tips.getString(R.string.tips), tips.getTitle());
        RecyclerView list = tips.findViewById(R.id.tips_rv);
        AppHost.waitFor(() -> list.getAdapter() != null);
        // Eight items, with ad placeholders at slots 0 and 4.
        assertEquals(8, list.getAdapter().getItemCount());

        // These positions skip the two ad slots; types the app does not recognise show the unknown
        // label with the other background, as at 6 and 7.
        int[] positions = {1, 2, 3, 5, 6, 7};
        int[] labels = {R.string.techniques_type, R.string.advice_type, R.string.tricks_type,
                R.string.techniques_type, R.string.unknown_type, R.string.unknown_type};
        int[] backgrounds = {R.drawable.technique_rounded_background, R.drawable.advice_rounded_background,
                R.drawable.trick_rounded_background, R.drawable.technique_rounded_background,
                R.drawable.other_rounded_background, R.drawable.other_rounded_background};
        for (int i = 0; i < positions.length; i++) {
            TextView type = row(list, positions[i]).findViewById(R.id.typeTextView);
            assertEquals(tips.getString(labels[i]), type.getText());
            // getCreatedFromResId compares which drawable resource the background was built from.
            assertEquals(backgrounds[i], shadowOf(type.getBackground()).getCreatedFromResId());
        }
        assertNotNull(row(list, 4).findViewById(R.id.fl_adplaceholder));

        // Tapping a tip opens its web page through a VIEW Intent.
        row(list, 1).performClick();
        Intent link = AppHost.waitFor(() -> shadowOf(tips).getNextStartedActivity());
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertTrue(link.getDataString().endsWith("/blog/en/tip-1/"));
    }

    @Test
    public void phrasesArePicturePagesAndShareThePicture() throws Exception {
        ImageActivity phrases = open(R.id.phrasesLayout);
        assertEquals(phrases.getString(R.string.phrases), phrases.getTitle());
        Fragment page = page(phrases);
        assertTrue(page instanceof ImagePageFragment);
        // The server's phrase data gives three picture pages.
        assertEquals(3, ((ViewPager) phrases.findViewById(R.id.viewPager)).getAdapter().getCount());
        ImageView picture = page.getView().findViewById(R.id.imageViewTour);
        // The picture loads asynchronously; waiting for a drawable ensures there is an image to
        // share.
        AppHost.waitFor(() -> picture.getDrawable());

        Intent share = sharedIntent(phrases);
        // The picture is shared as a PNG stream Uri.
        assertEquals("image/png", share.getType());
        assertNotNull((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void complimentsAreTextPagesInTheirFontAndShareTheText() throws Exception {
        ImageActivity compliments = open(R.id.complimentsLayout);
        assertEquals(compliments.getString(R.string.compliments), compliments.getTitle());
        Fragment page = page(compliments);
        assertTrue(page instanceof TextPageFragment);
        TextView text = page.getView().findViewById(R.id.textViewTour);
        assertEquals("Your smile lights up the whole room.", text.getText().toString());
        // Any typeface other than the default shows that the custom font was applied.
        assertNotEquals(Typeface.DEFAULT, text.getTypeface());
        // Pixels are converted back to sp: a 48 px size with a scaledDensity of 2 gives 24 sp,
        // which must fall within 0.5 of some size in the text_sizes_for_font array.
        float sp = text.getTextSize() / compliments.getResources().getDisplayMetrics().scaledDensity;
        int[] sizes = compliments.getResources().getIntArray(R.array.text_sizes_for_font);
        assertTrue(Arrays.stream(sizes).anyMatch(size -> Math.abs(size - sp) < 0.5f));

        Intent share = sharedIntent(compliments);
        // Compliments share the page's text itself rather than an image.
        assertEquals("Your smile lights up the whole room.", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aServerErrorShowsTheErrorMessage() throws Exception {
        // With the server stopped, the tips request fails and the error text must appear.
        AppHost.serveData(null);
        TipListActivity tips = open(R.id.tipsLayout);
        AppHost.waitFor(() -> AppHost.texts(tips.getWindow().getDecorView()).contains(tips.getString(R.string.error)));
    }
}
