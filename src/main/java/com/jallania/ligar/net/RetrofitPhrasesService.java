/*
 * Declares three GET endpoints whose paths come from Constants. Two take the language as a lang
 * query parameter and return DatingImage lists, and the third returns AdmobParams.
 */
package com.jallania.ligar.net;

import com.jallania.ligar.Constants;
import com.jallania.ligar.models.AdmobParams;
import com.jallania.ligar.models.DatingImage;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RetrofitPhrasesService {

    @GET(Constants.COMPLIMENTS_JSON_PATH)
    Call<ArrayList<DatingImage>> getCompliments(
            @Query("lang") String language
    );

    @GET(Constants.PHRASES_JSON_PATH)
    Call<ArrayList<DatingImage>> getImages(
            @Query("lang") String language
    );

    @GET(Constants.ADMOB_JSON_PATH)
    Call<AdmobParams> getAdmobParams();
}
