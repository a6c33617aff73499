/*
 * Robolectric tests of app start. WelcomeActivity hands over to MainActivity and finishes, whether
 * or not the server answers. The served ad setting and the first post titles must arrive.
 * MainActivity's bottom navigation swaps the fragment in R.id.container and changes the title to
 * match.
 */
package com.jallania.ligar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.view.View;

import com.jallania.ligar.ui.MainActivity;
import com.jallania.ligar.ui.WelcomeActivity;
import com.jallania.ligar.ui.fragments.AppsListFragment;
import com.jallania.ligar.ui.fragments.LoveCalculatorFragment;
import com.jallania.ligar.ui.fragments.LoveTechniquesFragment;
import com.jallania.ligar.utils.AdmobHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public final AppHost host = new AppHost();

    /**
     * Whatever fragment currently sits in the container. It is null before any has been added.
     */
    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void welcomeSavesTheAdParamsAndOpensTheAppsSection() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The MainActivity that the welcome screen started.
        MainActivity main = AppHost.next(welcome);
        assertTrue(welcome.isFinishing());
        // The value 3 must have been stored from the ad settings while the welcome screen ran.
        assertEquals(3, AdmobHelper.getBackInterstitialConst(main));
        assertTrue(shown(main) instanceof AppsListFragment);
        assertEquals(main.getString(R.string.app_list), main.getTitle());
        View decor = main.getWindow().getDecorView();
        // The post titles load after the list appears, so the test waits until a title from the
        // served data is in the view tree.
        AppHost.waitFor(() -> AppHost.texts(decor).contains("Review of Luna Chat"));
    }

    @Test
    public void welcomeGoesOnWhenTheServerIsNotThere() throws Exception {
        // Serves no data at all. The welcome screen must still move on to MainActivity.
        AppHost.serveData(null);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertTrue(AppHost.next(welcome) instanceof MainActivity);
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void bottomNavigationSwitchesSectionsAndTitles() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView navigation = main.findViewById(R.id.navigation);

        // Each switch is awaited before the title is checked, since the fragment swap may not
        // happen at once.
        navigation.setSelectedItemId(R.id.navigation_love_techniques);
        AppHost.waitFor(() -> shown(main) instanceof LoveTechniquesFragment);
        assertEquals(main.getString(R.string.love_techniques), main.getTitle());

        navigation.setSelectedItemId(R.id.navigation_love_calculator);
        AppHost.waitFor(() -> shown(main) instanceof LoveCalculatorFragment);
        assertEquals(main.getString(R.string.love_calculator), main.getTitle());

        navigation.setSelectedItemId(R.id.navigation_apps);
        AppHost.waitFor(() -> shown(main) instanceof AppsListFragment);
        assertEquals(main.getString(R.string.app_list), main.getTitle());
    }
}
