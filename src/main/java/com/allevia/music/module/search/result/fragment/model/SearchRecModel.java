/*
 * Declares the Retrofit endpoint for recommended tracks and its reply, the common HttpResponse
 * fields plus a tracks list; call can keep the request once made.
 */
package com.allevia.music.module.search.result.fragment.model;

import com.allevia.music.bean.Music;
import com.allevia.music.http.bean.HttpResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * Recommended tracks, shown when a search finds nothing.
 */
public class SearchRecModel {
    public Call<SearchResponse> call;

    public interface Api {
        @GET("/api/v1/tracks/recommend")
        Call<SearchResponse> getRecommends();
    }

    public static class SearchResponse extends HttpResponse {
        public List<Music> tracks;
    }
}
