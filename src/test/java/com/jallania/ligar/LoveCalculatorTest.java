/*
 * Tests the love calculator in MainActivity: entering two names replaces the form fragment with
 * the result fragment, and the result's three progress rings animate up to their values. Because
 * the rings count on their own threads, the test polls until the readings stop changing before it
 * checks the overall value and its text band. The presenter is also driven directly with a stub
 * view over many random draws, to pin down the band edges.
 */
package com.jallania.ligar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jallania.ligar.models.CalculatorResult;
import com.jallania.ligar.ui.MainActivity;
import com.jallania.ligar.ui.fragments.LoveCalculatorFragment;
import com.jallania.ligar.ui.fragments.LoveCalculatorResultFragment;
import com.jallania.ligar.ui.presenters.LoveCalculatorResultFragmentPresenter;
import com.jallania.ligar.ui.views.LoveCalculatorResultFragmentView;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoveCalculatorTest {
    @Rule
    public final AppHost host = new AppHost();
    private MainActivity main;

    @Before
    public void setUp() {
        // Each test gets a fresh MainActivity with the calculator form in the container.
        main = AppHost.mainWith(LoveCalculatorFragment.newInstance());
    }

    /**
     * The result fragment replaces the form in this container, so the type of the fragment found
     * here tells which screen is shown.
     */
    private Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private void calculate(String name1, String name2) {
        ((EditText) main.findViewById(R.id.name1EditText)).setText(name1);
        ((EditText) main.findViewById(R.id.name2EditText)).setText(name2);
        main.findViewById(R.id.loveCalculatorBt).performClick();
    }

    /**
     * Reads a ring's progress and checks that its label shows the same number followed by %, e.g.
     * progress 63 with the label "63%".
     */
    private int ring(int bar, int text) {
        int progress = ((ProgressBar) main.findViewById(bar)).getProgress();
        assertEquals(progress + "%", ((TextView) main.findViewById(text)).getText().toString());
        return progress;
    }

    @Test
    public void twoNamesShowTheResultAndBackReturnsToTheForm() {
        calculate("Ana", "Bea");
        AppHost.waitFor(() -> shown() instanceof LoveCalculatorResultFragment);
        assertEquals("Ana and Bea", ((TextView) main.findViewById(R.id.namesTextView)).getText().toString());

        // The rings count up on their own threads; wait until they have stood still a while.
        int[] last = {-1, -1, -1, 0};
        AppHost.waitFor(() -> {
            int[] now = {ring(R.id.circularProgressbar, R.id.tv), ring(R.id.mentalCircularProgressbar, R.id.mentalTv),
                    ring(R.id.physicalCircularProgressbar, R.id.physicalTv)};
            // For example, readings of 70, 61 and 80 repeated on 26 polls in a row take the
            // counter to 25 and then past it.
            last[3] = now[0] == last[0] && now[1] == last[1] && now[2] == last[2] ? last[3] + 1 : 0;
            System.arraycopy(now, 0, last, 0, 3);
            // Finishes only when mental and physical both read at least 20 and all three rings
            // have held still for more than 25 polls.
            return now[1] >= 20 && now[2] >= 20 && last[3] > 25;
        });
        // The overall value is the integer mean: mental 61 and physical 80 give 141 / 2 = 70.
        assertEquals((last[1] + last[2]) / 2, last[0]);
        // Above 70 is congrats, 41 to 70 is normal, and 40 or below is low.
        int band = last[0] > 70 ? R.string.calculator_congrats
                : last[0] > 40 ? R.string.calculator_normal : R.string.calculator_low;
        assertEquals(main.getString(band), ((TextView) main.findViewById(R.id.resultTextTextView)).getText().toString());

        // Back pops the result fragment and returns to the form.
        main.onBackPressed();
        AppHost.waitFor(() -> shown() instanceof LoveCalculatorFragment);
    }

    @Test
    public void anEmptyNameShowsTheErrorAndNoResult() {
        // A name made only of a space is treated as empty.
        calculate("Ana", " ");
        AppHost.waitFor(() -> AppHost.texts(main.getWindow().getDecorView()).contains(main.getString(R.string.empty_name_error)));
        // The error leaves the form in place and no result fragment is shown.
        assertTrue(shown() instanceof LoveCalculatorFragment);
    }

    /**
     * Results are random: many draws reach the band edges 40/41 and 70/71.
     */
    @Test
    public void theBandTextFollowsTheResultAtItsEdges() {
        Map<Integer, Integer> bands = new HashMap<>();
        // No UI is used: the stub view records each result the presenter delivers.
        LoveCalculatorResultFragmentPresenter presenter = new LoveCalculatorResultFragmentPresenter();
        presenter.attachView(new LoveCalculatorResultFragmentView() {
            public void showLoveCalculatorResult(CalculatorResult result) {
                assertEquals((result.getMentalResult() + result.getPhysicalResult()) / 2, result.getResult());
                // The map keeps the text of the latest draw for each overall value.
                bands.put(result.getResult(), result.getResultText());
            }
            public void initUi() { }
            // The other view methods are stubs; only the delivered result is recorded.
            public Context getViewContext() { return null; }
            public void showError(int resId) { }
        });
        // If any of 40, 41, 70 or 71 never came up, unboxing its null from the map would fail the
        // test.
        for (int i = 0; i < 20000; i++) {
            presenter.calculate("Ana", "Bea");
        }
        assertEquals(R.string.calculator_low, (int) bands.get(40));
        assertEquals(R.string.calculator_normal, (int) bands.get(41));
        assertEquals(R.string.calculator_normal, (int) bands.get(70));
        assertEquals(R.string.calculator_congrats, (int) bands.get(71));
    }
}
