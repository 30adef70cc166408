/*
 * Declares the Retrofit search endpoint, which takes a source and a keyword, and its reply,
 * HttpResponse plus a tracks list; call can keep the request once made.
 */
package com.allevia.music.module.search.result.fragment.model;

import com.allevia.music.bean.Music;
import com.allevia.music.http.bean.HttpResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Tracks of one source whose name or artist matches the keyword.
 */
public class SearchResultModel {
    public Call<SearchResponse> call;

    public interface Api {
        /**
         * Retrofit sends both arguments as encoded query parameters on this path.
         */
        @GET("/api/v1/tracks/search")
        Call<SearchResponse> search(@Query("source") String source, @Query("keyword") String keyword);
    }

    public static class SearchResponse extends HttpResponse {
        public List<Music> tracks;
    }
}
