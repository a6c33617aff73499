/*
 * Posts each Runnable to a Handler on the main Looper through one shared instance, so interactor
 * results reach views on the UI thread.
 */
package com.cyletec.framework.executors;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts results to the main thread.
 */
public class UIThread implements PostExecutionThread {
    private static UIThread instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized UIThread getInstance() {
        if (instance == null) {
            instance = new UIThread();
        }
        return instance;
    }

    @Override
    public void post(Runnable runnable) {
        handler.post(runnable);
    }
}
