/*
 * Everything runs through AppHost's static helpers: its server, its polling of the main looper
 * with waitFor, its next to follow the activity that was started, and its texts to read the
 * screen. The printout gives the main activity's class, its title, every shown text and, if a
 * dialog is still open, that dialog's texts. The screen is then drawn into a PNG file at the xhdpi
 * pixel size that matches the configured 360x640dp qualifiers.
 */
package com.jallania.ligar;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (see README): starts the stub server, launches the manifest's launcher
 * activity and lets the app run until the main screen shows its list, then prints that screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {
    @Test
    public void launch() throws Exception {
        // No AppHost rule runs in this class, so the server is started here by hand, before any
        // activity makes its requests.
        AppHost.startServer();
        android.content.Context context = RuntimeEnvironment.getApplication();
        // The class to launch is read from the manifest's launcher intent, not named in code.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity welcome = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // The launcher activity goes on to start the main one; next waits for that Intent and
        // builds the started activity from it.
        Activity main = AppHost.next(welcome);
        View decor = main.getWindow().getDecorView();
        // More than eight shown, non-empty texts are taken as the sign that the list rows have
        // been bound.
        AppHost.waitFor(() -> AppHost.texts(decor).size() > 8);
        // waitFor treats null as not ready, so this returns once the first row's image view holds
        // a drawable.
        AppHost.waitFor(() -> ((android.widget.ImageView) decor.findViewById(R.id.appImage)).getDrawable());
        // A one-element array lets the lambda keep a count that it can change.
        int[] polls = {0};
        // Each poll idles the main looper for 20 ms of clock and sleeps 20 ms, so 51 polls give
        // roughly a second for the image fade.
        AppHost.waitFor(() -> ++polls[0] > 50); // lets the images fade in

        System.out.println("Activity: " + main.getClass().getName());
        System.out.println("Title: " + main.getTitle());
        System.out.println("On screen:");
        print(AppHost.texts(decor));
        // The latest dialog may have been dismissed already, so only one that is still showing is
        // printed.
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            System.out.println("Dialog:");
            print(AppHost.texts(dialog));
        }
        saveScreen(decor, new File("target/screen.png"));
    }

    /**
     * Runs of whitespace, newlines included, collapse to single spaces so that each text prints on
     * one line.
     */
    private static void print(java.util.List<String> texts) {
        for (String text : texts) {
            System.out.println("  " + text.replaceAll("\\s+", " ").trim());
        }
    }

    private static void saveScreen(View decor, File file) throws Exception {
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        // The class's NATIVE graphics mode is what makes this draw produce real pixels in the
        // bitmap.
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 has no effect for PNG, which is lossless; the file is written relative
            // to the working directory.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + file);
    }
}
