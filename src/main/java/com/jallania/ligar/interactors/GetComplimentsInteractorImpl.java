/*
 * Fetches compliment images for the device language from the phrases service on a worker thread
 * and reports them through the GetPhrasesInteractor callbacks. execute saves the callbacks and
 * queues this object on the thread executor. run issues a blocking call and posts onComplete or
 * onError through postExecutionThread.
 */
package com.jallania.ligar.interactors;

import com.jallania.ligar.interactors.interfaces.GetPhrasesInteractor;
import com.jallania.ligar.models.DatingImage;
import com.jallania.ligar.net.PhrasesApiClient;
import com.cyletec.framework.executors.PostExecutionThread;
import com.cyletec.framework.executors.ThreadExecutor;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

public class GetComplimentsInteractorImpl implements GetPhrasesInteractor {
    private GetPhrasesInteractor.Callbacks callbacks;
    private ThreadExecutor threadExecutor;
    private PostExecutionThread postExecutionThread;

    public GetComplimentsInteractorImpl(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
    }

    @Override
    public void execute(GetPhrasesInteractor.Callbacks callbacks){
        this.callbacks = callbacks;
        this.threadExecutor.execute(this);
    }

    @Override
    public void run(){
        try {
            // The raw language code is sent unchanged, unlike the post and tip loaders, which map
            // it to en, es or pt-br.
            String lang = Locale.getDefault().getLanguage();
            Call<ArrayList<DatingImage>> call = PhrasesApiClient.getPhrasesApiService().getCompliments(lang);
            final Response<ArrayList<DatingImage>> result = call.execute();
            if(result.isSuccessful()) {
                postExecutionThread.post(new Runnable() {
                    @Override
                    public void run() {
                        // The body is read on the delivery thread, inside the posted runnable, not
                        // on the worker.
                        callbacks.onComplete(result.body());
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
