/*
 * Loads tips in the TIPS_CATEGORY category for the device language from the Ligar service, with a
 * count argument of 50, and interleaves ad placeholders. execute stores the callbacks and queues
 * this object on the thread executor. run makes the blocking request, inserts the placeholders in
 * place and posts onComplete or onError through postExecutionThread.
 */
package com.jallania.ligar.interactors;

import com.jallania.ligar.Constants;
import com.jallania.ligar.interactors.interfaces.GetTipsInteractor;
import com.jallania.ligar.models.Tip;
import com.jallania.ligar.net.LigarApiClient;
import com.cyletec.framework.executors.PostExecutionThread;
import com.cyletec.framework.executors.ThreadExecutor;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

public class GetTipsInteractorImpl implements GetTipsInteractor{
    private GetTipsInteractor.Callbacks callbacks;
    private ThreadExecutor threadExecutor;
    private PostExecutionThread postExecutionThread;

    public GetTipsInteractorImpl(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
    }

    @Override
    public void execute(GetTipsInteractor.Callbacks callbacks){
        this.callbacks = callbacks;
        this.threadExecutor.execute(this);
    }

    @Override
    public void run(){
        try {
            String lang = Locale.getDefault().getLanguage();

            if(!lang.equals("pt") && !lang.equals("es"))
                lang = "en";

            if(lang.equals("pt"))
                lang += "-br";

            Call<ArrayList<Tip>> call = LigarApiClient.getLigarApiService().getTips(lang, 50, Constants.TIPS_CATEGORY);
            final Response<ArrayList<Tip>> result = call.execute();
            if(result.isSuccessful()) {
                // A null body makes tips.size() throw, and the catch turns that into onError.
                final ArrayList<Tip> tips = result.body();

                // Puts an ad placeholder at index 0 and at every fourth index after it. size grows
                // with each insert, so the loop walks the shifted list. Tracing 6 tips: ads go in
                // at 0 and 4, the list reaches 8 items, and the loop stops at j = 8, so nothing is
                // appended at the end. An empty list gets no ad.
                int size = tips.size();
                for(int j = 0; j < size; j++) {
                    if(j % 4 == 0) {
                        tips.add(j, new Tip(true));
                        size++;
                    }
                }

                postExecutionThread.post(new Runnable() {
                    @Override
                    public void run() {
                        callbacks.onComplete(tips);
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
