/*
 * Robolectric tests of the promo dialog and the redirect dialog that MainActivity shows from
 * server replies. Each test starts a MainActivity, finds the promo DialogFragment by its "promo"
 * tag, and waits for the dialog and its loaded texts. It then checks the Play Store intent that a
 * button starts and the per-package show count kept in the default SharedPreferences. Some tests
 * change what is served: they serve a new data folder, or bind their own slow server at the promo
 * address.
 */
package com.jallania.ligar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import com.jallania.ligar.ui.MainActivity;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.CountDownLatch;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PromoAndRedirectTest {
    /**
     * Package of the promoted app in the served data. It is also the key of its show count and the
     * id in the expected store URL.
     */
    private static final String PROMOTED = "com.example.lovequotes";
    /**
     * The tests seed, clear and read the promo show counts here, keyed by package name.
     */
    private final SharedPreferences counts = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Rule
    public final AppHost host = new AppHost();

    /**
     * Gives null when no fragment is attached under the "promo" tag, as after the dialog has been
     * dismissed.
     */
    private static DialogFragment promo(MainActivity main) {
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("promo");
    }

    private static void waitUntilClosed(MainActivity main) {
        // Counts as closed when the fragment is gone, has no dialog, or has a hidden dialog.
        // Because || short-circuits, each later getDialog() call only runs once the earlier checks
        // found a non-null value.
        AppHost.waitFor(() -> promo(main) == null || promo(main).getDialog() == null || !promo(main).getDialog().isShowing());
    }

    @Test
    public void thePromoDialogShowsTheServersAppAndCountsIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = AppHost.waitFor(() -> promo(main).getDialog());
        TextView name = dialog.findViewById(R.id.appName);
        // The name is filled in after the dialog appears, so the test waits for non-empty text
        // before comparing.
        AppHost.waitFor(() -> name.getText().length() > 0);
        assertEquals("Love Quotes", name.getText().toString());
        assertEquals("Thousands of quotes to share",
                ((TextView) dialog.findViewById(R.id.appDescription)).getText().toString());
        // A single show raises the stored count from 0 to 1.
        assertEquals(1, counts.getInt(PROMOTED, 0));

        dialog.findViewById(R.id.installButton).performClick();
        // getNextStartedActivity gives null until an activity is started, so waiting on it waits
        // for the install click to take effect.
        Intent store = AppHost.waitFor(() -> shadowOf(main).getNextStartedActivity());
        assertEquals("https://play.google.com/store/apps/details?id=" + PROMOTED, store.getDataString());
        waitUntilClosed(main);
    }

    @Test
    public void thePromoDialogClosesAtItsCountOrForAnInstalledApp() {
        // Seeding the count at the limit should keep the dialog from staying open.
        counts.edit().putInt(PROMOTED, Constants.AUTOPROMO_DIALOG_COUNT).commit();
        waitUntilClosed(Robolectric.buildActivity(MainActivity.class).setup().get());
        // The count stays at the limit and is not raised past it.
        assertEquals(Constants.AUTOPROMO_DIALOG_COUNT, counts.getInt(PROMOTED, 0));

        // Clearing the count makes sure the next case is closed only because the app is installed,
        // not because of the limit.
        counts.edit().clear().commit();
        PackageInfo installed = new PackageInfo();
        installed.packageName = PROMOTED;
        // Registers the promoted package with Robolectric's package manager so that the app sees
        // it as installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        waitUntilClosed(Robolectric.buildActivity(MainActivity.class).setup().get());
        // For an installed app the stored count becomes 100, rather than the 1 that a show would
        // give.
        assertEquals(100, counts.getInt(PROMOTED, 0));
    }

    /** A reply that comes after the user has cancelled the dialog is dropped. */
    @Test
    public void cancellingBeforeTheReplyDropsIt() throws Exception {
        CountDownLatch cancelled = new CountDownLatch(1);
        AppHost.serveData(null);
        // Bound at the port that promo.api.url names, so the app's promo request comes to this
        // server.
        HttpServer slow = HttpServer.create(new InetSocketAddress("127.0.0.1",
                URI.create(System.getProperty("promo.api.url")).getPort()), 0);
        slow.createContext("/autopromo/", exchange -> {
            try {
                // Holds the reply until the test has clicked cancel.
                cancelled.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            byte[] body = ("{\"package\":\"" + PROMOTED + "\",\"title\":\"Love Quotes\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        slow.start();
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Cancel is clicked as soon as the dialog exists, while the reply is still held back.
            AppHost.waitFor(() -> promo(main).getDialog()).findViewById(R.id.cancelButton).performClick();
            AppHost.waitFor(() -> promo(main) == null);
            // The reply is released only once the fragment is gone, so it arrives after the
            // cancel.
            cancelled.countDown();
            long end = System.currentTimeMillis() + 1000;
            // Lets about a second pass so that a late reply could still be handled before the
            // count is checked.
            AppHost.waitFor(() -> System.currentTimeMillis() > end);
            // A count of 0 shows that the late reply was not counted as a show.
            assertEquals(0, counts.getInt(PROMOTED, 0));
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            slow.stop(0);
        }
    }

    /**
     * Searches every dialog Robolectric recorded as shown for one that is still showing and whose
     * view tree contains the redirect title. Gives null if there is none.
     */
    private static Dialog redirectShown(MainActivity main) {
        String title = main.getString(R.string.app_redirect_title);
        return ShadowDialog.getShownDialogs().stream().filter(
                d -> d.isShowing() && AppHost.texts(d.getWindow().getDecorView()).contains(title)).findFirst().orElse(null);
    }

    @Test
    public void theRedirectDialogShowsOnlyForAnOfflinePackageWithANewOne() throws Exception {
        MainActivity online = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.waitFor(() -> promo(online).getDialog());
        // By the time the promo name is filled in, the promo reply has been handled. With the
        // default data, no redirect dialog should be showing.
        AppHost.waitFor(() -> ((TextView) promo(online).getDialog().findViewById(R.id.appName)).getText().length() > 0);
        assertNull(redirectShown(online));

        Path moved = Files.createTempDirectory("moved");
        Files.copy(AppHost.DATA.resolve("promo.json"), moved.resolve("promo.json"), StandardCopyOption.REPLACE_EXISTING);
        // Marks this app's package as offline (0) and names a new package.
        Files.writeString(moved.resolve("redirects.json"), "[{\"package\":\"" + BuildConfig.APPLICATION_ID
                + "\",\"online\":0,\"newPackage\":\"com.example.newflirt\"}]");
        // Only the activity built after this call sees the new folder.
        AppHost.serveData(moved);
        MainActivity offline = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog redirect = AppHost.waitFor(() -> redirectShown(offline));
        ((android.support.v7.app.AlertDialog) redirect).getButton(Dialog.BUTTON_POSITIVE).performClick();
        Intent store = AppHost.waitFor(() -> shadowOf(offline).getNextStartedActivity());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.newflirt", store.getDataString());
    }
}
