/*
 * Runs interactor jobs on one process-wide fixed pool; getInstance hands out the shared instance,
 * and execute passes each Runnable straight to the pool.
 */
package com.cyletec.framework.executors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One thread pool shared by all interactors.
 */
public class JobExecutor implements ThreadExecutor {
    /**
     * With three threads, a fourth job waits in the pool's queue until a thread is free.
     */
    private static final int POOL_SIZE = 3;
    private static JobExecutor instance;

    private final ExecutorService executorService = Executors.newFixedThreadPool(POOL_SIZE);

    public static synchronized JobExecutor getInstance() {
        if (instance == null) {
            instance = new JobExecutor();
        }
        return instance;
    }

    @Override
    public void execute(Runnable runnable) {
        executorService.execute(runnable);
    }
}
