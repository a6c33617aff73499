package com.cyletec.autopromo.net;

import android.os.Handler;
import android.os.Looper;

import com.cyletec.autopromo.models.AppInfo;

import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class PromoApiClient {

    private static final String API_URL = System.getProperty("promo.api.url", "https://www.promo-host.example");
    private static PromoApiInterface promoService;

    public static PromoApiInterface getPromoApiClient() {

        // Built on the first call and then reused.
        if (promoService == null) {
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(API_URL)
                    // PromoDialogFragment's callbacks touch its views, so they run on the main thread.
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            mainHandler.post(command);
                        }
                    })
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            promoService = retrofit.create(PromoApiInterface.class);
        }
        return promoService;
    }

    public interface PromoApiInterface {
        /**
         * Asks for an app to promote in the given language, other than the asking package.
         */
        @GET("/autopromo/getPromoApp.php")
        Call<AppInfo> getPromoApp(@Query("package") String packageName, @Query("lang") String language);
    }
}
