/*
 * Stand-in for the rate-me library's timer (the library can't be had here): the first start, the
 * launch count and whether the app was rated, kept in SharedPreferences.
 */
package com.github.brinevex.rateme;

import android.content.Context;
import android.content.SharedPreferences;

public class RateMeDialogTimer {
    private static final String PREFERENCE_FILE = "rateme_timer";
    private static final String FIRST_START_KEY = "first_start";
    private static final String LAUNCH_TIMES_KEY = "launch_times";
    private static final String RATED_KEY = "rated";
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    public static void onStart(Context context) {
        SharedPreferences preferences = getPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        if (!preferences.contains(FIRST_START_KEY)) {
            editor.putLong(FIRST_START_KEY, System.currentTimeMillis());
        }
        editor.putInt(LAUNCH_TIMES_KEY, preferences.getInt(LAUNCH_TIMES_KEY, 0) + 1);
        editor.apply();
    }

    /**
     * True once installDays whole days have passed since the first start and the app was started
     * at least launchTimes times, unless it was rated.
     */
    public static boolean shouldShowRateDialog(Context context, int installDays, int launchTimes) {
        SharedPreferences preferences = getPreferences(context);
        long firstStart = preferences.getLong(FIRST_START_KEY, System.currentTimeMillis());
        return !preferences.getBoolean(RATED_KEY, false)
                && preferences.getInt(LAUNCH_TIMES_KEY, 0) >= launchTimes
                && System.currentTimeMillis() - firstStart >= installDays * DAY_MILLIS;
    }

    static void setRated(Context context) {
        getPreferences(context).edit().putBoolean(RATED_KEY, true).apply();
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE);
    }
}
