/*
 * Loads posts in the APPS_ANALYSIS_CATEGORY category for the device language from the Ligar
 * service, with a count argument of 50, and mixes ad placeholders into the list. execute stores
 * the callbacks and queues this object on the thread executor. run makes the blocking request,
 * edits the list in place and posts onComplete or onError through postExecutionThread.
 */
package com.jallania.ligar.interactors;

import com.jallania.ligar.Constants;
import com.jallania.ligar.interactors.interfaces.GetAppPostInteractor;
import com.jallania.ligar.models.Post;
import com.jallania.ligar.net.LigarApiClient;
import com.cyletec.framework.executors.PostExecutionThread;
import com.cyletec.framework.executors.ThreadExecutor;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

public class GetAppPostInteractorImpl implements GetAppPostInteractor {
    private GetAppPostInteractor.Callbacks callbacks;
    private ThreadExecutor threadExecutor;
    private PostExecutionThread postExecutionThread;

    public GetAppPostInteractorImpl(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
    }

    @Override
    public void execute(GetAppPostInteractor.Callbacks callbacks){
        this.callbacks = callbacks;
        this.threadExecutor.execute(this);
    }

    @Override
    public void run(){
        try {
            String lang = Locale.getDefault().getLanguage();

            // Only Spanish and Portuguese keep their own code, and every other language falls back
            // to en. Portuguese is sent as pt-br, so a French device asks for en and a Portuguese
            // one for pt-br.
            if(!lang.equals("pt") && !lang.equals("es"))
                lang = "en";

            if(lang.equals("pt"))
                lang += "-br";

            Call<ArrayList<Post>> call = LigarApiClient.getLigarApiService().getPosts(lang, 50, Constants.APPS_ANALYSIS_CATEGORY);
            final Response<ArrayList<Post>> result = call.execute();
            if(result.isSuccessful()) {
                final ArrayList<Post> apps = result.body();

                // Adds one ad placeholder per four posts, capped at three, at indices 1, 6 and 12.
                // Each index is still in bounds after the earlier inserts: for example, 12 posts
                // give an adCount of 3 and a 15-item list with ads at 1, 6 and 12. A null body
                // makes size() throw, which ends in onError.
                int adCount = apps.size()/4;
                if(adCount > 0)
                    apps.add(1, new Post(true));
                if(adCount > 1)
                    apps.add(6, new Post(true));
                if(adCount > 2)
                    apps.add(12, new Post(true));

                postExecutionThread.post(new Runnable() {
                    @Override
                    public void run() {
                        callbacks.onComplete(apps);
                    }
                });
            } else {
                throw new Exception();
            }
        } catch (Exception e){
            postExecutionThread.post(new Runnable(){
                @Override
                public void run(){
                    callbacks.onError();
                }
            });
        }
    }
}
