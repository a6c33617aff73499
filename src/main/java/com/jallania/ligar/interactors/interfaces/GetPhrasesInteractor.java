/*
 * Loads the phrase images as a background job; execute takes the callbacks, which get the list
 * through onComplete or a failure through onError.
 */
package com.jallania.ligar.interactors.interfaces;

import com.jallania.ligar.models.DatingImage;
import com.cyletec.framework.interactors.Interactor;
import com.cyletec.framework.interactors.interfaces.BaseCallbacks;

import java.util.ArrayList;

public interface GetPhrasesInteractor extends Interactor {
    public void execute(Callbacks callbacks);

    interface Callbacks extends BaseCallbacks {
        void onComplete(ArrayList<DatingImage> datingImages);
    }
}
