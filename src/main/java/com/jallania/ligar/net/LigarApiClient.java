/*
 * Builds the RetrofitLigarService on the first request, parsing responses with Gson, and returns
 * that cached instance on every later call.
 */
package com.jallania.ligar.net;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class LigarApiClient {

    private static RetrofitLigarService retrofitLigarService;

    /**
     * Read once when the class loads from a JVM system property, with the default used when it is
     * unset; Retrofit rejects a base URL whose path does not end in a slash.
     */
    public static final String API_URL = System.getProperty("ligar.api.url", "https://blog-api.example/wp-json/wp/v2/");

    public static RetrofitLigarService getLigarApiService() {
        if (retrofitLigarService == null) {
            OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(API_URL)
                    .client(httpClientBuilder.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            retrofitLigarService = retrofit.create(RetrofitLigarService.class);
        }

        return retrofitLigarService;
    }
}
