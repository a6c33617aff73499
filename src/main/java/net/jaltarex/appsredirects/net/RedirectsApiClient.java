/*
 * Builds one shared Retrofit service for the redirect API, whose base URL comes from the system
 * property redirects.api.url or else a default host. Callers get the service, then call
 * getAppRedirectInfo to obtain a Call whose JSON body Gson decodes into an AppRedirectInfo.
 */
package net.jaltarex.appsredirects.net;

import net.jaltarex.appsredirects.models.AppRedirectInfo;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class RedirectsApiClient {

    private static final String API_URL = System.getProperty("redirects.api.url", "https://www.redirect-host.example");
    private static RedirectsApiInterface redirectsService;

    public static RedirectsApiInterface getRedirectsApiClient() {

        // The service is created on first use and reused afterwards.
        if (redirectsService == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(API_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            redirectsService = retrofit.create(RedirectsApiInterface.class);
        }
        return redirectsService;
    }

    public interface RedirectsApiInterface {
        @GET("/appsredirects/getAppRedirect.php")
        Call<AppRedirectInfo> getAppRedirectInfo(@Query("package") String packageName);
    }
}
