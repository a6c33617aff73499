/*
 * Hands out a single lazily created RetrofitPhrasesService that sends requests to the phrases base
 * URL and turns JSON replies into model objects with Gson.
 */
package com.jallania.ligar.net;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PhrasesApiClient {

    private static RetrofitPhrasesService retrofitPhrasesService;

    /**
     * Taken from the phrases.api.url system property when it is set, otherwise the default, and
     * fixed once the class loads.
     */
    public static final String API_URL = System.getProperty("phrases.api.url", "http://phrases-api.example");

    public static RetrofitPhrasesService getPhrasesApiService() {
        if (retrofitPhrasesService == null) {
            OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(API_URL)
                    .client(httpClientBuilder.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            retrofitPhrasesService = retrofit.create(RetrofitPhrasesService.class);
        }

        return retrofitPhrasesService;
    }
}
