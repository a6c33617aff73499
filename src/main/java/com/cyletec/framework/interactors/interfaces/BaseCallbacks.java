/*
 * Failure callback shared by interactor callback interfaces, such as GetPhrasesInteractor's.
 */
package com.cyletec.framework.interactors.interfaces;

public interface BaseCallbacks {
    void onError();
}
