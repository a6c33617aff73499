package com.jallania.ligar;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallania.ligar.ui.MainActivity;

import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;

import stubserver.StubServer;

/**
 * The host's part shared by the tests and the start command: the stub server, waiting on the
 * main looper, following started activities and reading the screen. As a rule, it starts the
 * server before each test and serves the default data again after it.
 */
public final class AppHost extends ExternalResource {
    public static final Path DATA = StubServer.dataDirSetting();
    private static StubServer server;
    private static int port;

    @Override
    protected void before() throws Exception {
        startServer();
    }

    @Override
    protected void after() {
        try {
            serveData(DATA);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** MainActivity showing the fragment in its container. */
    public static MainActivity mainWith(Fragment fragment) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitNow();
        return main;
    }

    /** Starts the stub server once and points the API settings at it. */
    public static void startServer() throws Exception {
        if (server == null) {
            server = new StubServer(port, DATA);
            port = Integer.parseInt(server.getBaseUrl().replaceAll(".*:", ""));
            server.setApiProperties();
        }
    }

    /** Serves another data folder on the same address; null leaves no server there. */
    public static void serveData(Path dataDir) throws Exception {
        startServer();
        server.stop();
        server = null;
        if (dataDir != null) {
            server = new StubServer(port, dataDir);
        }
    }

    /**
     * Idles the main looper, letting the clock run on so that delayed messages of other loopers
     * come due too, until the condition gives a value other than null or false.
     */
    public static <T> T waitFor(Supplier<T> condition) {
        long deadline = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            T value = condition.get();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out");
        return null;
    }

    /** Waits for the activity to start another one, and sets that one up. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws Exception {
        Intent intent = waitFor(() -> shadowOf(from).getNextStartedActivity());
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The texts of the shown text views under the view, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
