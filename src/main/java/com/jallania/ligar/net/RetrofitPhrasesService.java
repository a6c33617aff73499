package com.jallania.ligar.net;

import com.jallania.ligar.models.AdmobParams;
import com.jallania.ligar.models.DatingImage;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Each path starts with /, so any path in the base URL is ignored. Both list calls send the
 * language as the lang query parameter and parse a JSON array of DatingImage.
 */
public interface RetrofitPhrasesService {

    @GET("/apps/ligar/lesbianas/piropos/ligar_piropos.php")
    Call<ArrayList<DatingImage>> getCompliments(
            @Query("lang") String language
    );

    @GET("/apps/ligar/lesbianas/frases/love.php")
    Call<ArrayList<DatingImage>> getImages(
            @Query("lang") String language
    );

    @GET("/apps/ligar/lesbianas/admob_android.json")
    Call<AdmobParams> getAdmobParams();
}
