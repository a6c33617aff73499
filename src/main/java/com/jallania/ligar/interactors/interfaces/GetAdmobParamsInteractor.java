/*
 * Contract for loading ad parameters in the background: execute starts the work, and the result
 * arrives through onComplete or through onError inherited from BaseCallbacks.
 */
package com.jallania.ligar.interactors.interfaces;

import com.jallania.ligar.models.AdmobParams;
import com.cyletec.framework.interactors.Interactor;
import com.cyletec.framework.interactors.interfaces.BaseCallbacks;

public interface GetAdmobParamsInteractor extends Interactor {
    public void execute(Callbacks callbacks);

    interface Callbacks extends BaseCallbacks {
        void onComplete(AdmobParams params);
    }
}
