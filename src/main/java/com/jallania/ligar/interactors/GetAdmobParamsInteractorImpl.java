/*
 * Fetches ad parameters from the phrases service on a worker thread and hands them back through
 * callbacks. execute stores the callbacks and queues this object on the thread executor, which
 * later calls run. run makes a blocking request and posts either onComplete or onError through
 * postExecutionThread, so results never reach the caller on the worker thread.
 */
package com.jallania.ligar.interactors;

import com.jallania.ligar.interactors.interfaces.GetAdmobParamsInteractor;
import com.jallania.ligar.models.AdmobParams;
import com.jallania.ligar.net.PhrasesApiClient;
import com.cyletec.framework.executors.PostExecutionThread;
import com.cyletec.framework.executors.ThreadExecutor;

import retrofit2.Call;
import retrofit2.Response;

public class GetAdmobParamsInteractorImpl implements GetAdmobParamsInteractor {
    /**
     * Read only when a posted runnable runs, so a second execute before delivery sends the earlier
     * result to the newer callbacks.
     */
    private GetAdmobParamsInteractor.Callbacks callbacks;
    private ThreadExecutor threadExecutor;
    private PostExecutionThread postExecutionThread;

    public GetAdmobParamsInteractorImpl(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
    }

    @Override
    public void execute(GetAdmobParamsInteractor.Callbacks callbacks){
        this.callbacks = callbacks;
        this.threadExecutor.execute(this);
    }

    @Override
    public void run(){
        try {
            Call<AdmobParams> call = PhrasesApiClient.getPhrasesApiService().getAdmobParams();
            final Response<AdmobParams> result = call.execute();
            if(result.isSuccessful()) {
                final AdmobParams admobParams = result.body();
                postExecutionThread.post(new Runnable() {
                    @Override
                    public void run() {
                        callbacks.onComplete(admobParams);
                    }
                });
            } else {
                // A non-2xx status is turned into an exception so it shares the single error path
                // with network and parsing failures.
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
