/*
 * Contract for loading posts in the background: execute starts the work, and the list arrives
 * through onComplete or failure through onError inherited from BaseCallbacks.
 */
package com.jallania.ligar.interactors.interfaces;

import com.jallania.ligar.models.Post;
import com.cyletec.framework.interactors.Interactor;
import com.cyletec.framework.interactors.interfaces.BaseCallbacks;

import java.util.ArrayList;

public interface GetAppPostInteractor extends Interactor {
    public void execute(Callbacks callbacks);

    interface Callbacks extends BaseCallbacks {
        void onComplete(ArrayList<Post> posts);
    }
}
