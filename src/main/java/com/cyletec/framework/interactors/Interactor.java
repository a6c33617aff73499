package com.cyletec.framework.interactors;

/**
 * A use case that a ThreadExecutor runs.
 */
public interface Interactor extends Runnable {
}
