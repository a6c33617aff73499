package com.jallania.ligar.net;

import com.jallania.ligar.models.Post;
import com.jallania.ligar.models.Tip;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The WordPress posts endpoint, relative to LigarApiClient.API_URL. App reviews and tips are both
 * posts, told apart by their category.
 */
public interface RetrofitLigarService {

    @GET("posts")
    Call<ArrayList<Post>> getPosts(
            @Query("lang") String language,
            @Query("per_page") int perPage,
            @Query("categories") int category
    );

    @GET("posts")
    Call<ArrayList<Tip>> getTips(
            @Query("lang") String language,
            @Query("per_page") int perPage,
            @Query("categories") int category
    );
}
