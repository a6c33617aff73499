package com.cyletec.framework.executors;

/**
 * Where interactors report their results.
 */
public interface PostExecutionThread {
    void post(Runnable runnable);
}
