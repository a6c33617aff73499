/*
 * Hosts three sections in one container and switches them with a bottom navigation; any unknown
 * item falls back to the apps list. On a fresh start it shows the apps list, the promo dialog and
 * possibly the rate dialog. Rating results go through the base activity first and then on to the
 * apps list, if that is the visible section.
 */
package com.jallania.ligar.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.view.MenuItem;

import com.jallania.ligar.Constants;
import com.jallania.ligar.R;
import com.jallania.ligar.ui.fragments.AppsListFragment;
import com.jallania.ligar.ui.fragments.LoveCalculatorFragment;
import com.jallania.ligar.ui.fragments.LoveTechniquesFragment;
import com.cyletec.autopromo.ui.PromoDialogFragment;
import com.cyletec.framework.ui.FirstBaseActivity;

/**
 * The main screen: three sections behind a bottom navigation, the apps list first.
 */
public class MainActivity extends FirstBaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BottomNavigationView navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(this);

        // Only on a fresh start: after recreation the fragment manager restores the shown fragment
        // and the promo dialog itself, so adding them again would stack duplicates.
        if (savedInstanceState == null) {
            showFragment(AppsListFragment.newInstance());
            PromoDialogFragment.create(R.layout.dialog_promo, Constants.AUTOPROMO_DIALOG_COUNT)
                    .show(getSupportFragmentManager(), "promo");
            showRateDialogIfNeeded();
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.navigation_love_techniques:
                showFragment(LoveTechniquesFragment.newInstance());
                break;
            case R.id.navigation_love_calculator:
                showFragment(LoveCalculatorFragment.newInstance());
                break;
            default:
                showFragment(AppsListFragment.newInstance());
                break;
        }
        // Returning true marks the tapped item as selected.
        return true;
    }

    private void showFragment(Fragment fragment) {
        // replace drops the previous section, and with no back stack entry, Back leaves the
        // activity instead of returning to that section.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .commit();
    }

    /**
     * After the logging, a rating that the apps list asked for opens its pending detail.
     */
    @Override
    public void onRating(RatingAction action, float rating) {
        super.onRating(action, rating);
        // The visible section is whatever fragment sits in the container; other sections ignore
        // the rating.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof AppsListFragment) {
            ((AppsListFragment) fragment).onRating(action, rating);
        }
    }

    @Override
    protected int getActivityLayoutResourceId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean hasBackToolbarButton() {
        return false;
    }

    @Override
    protected String getScreenName() {
        return "Main";
    }
}
