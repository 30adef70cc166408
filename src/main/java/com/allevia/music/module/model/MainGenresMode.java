/*
 * Declares the Retrofit endpoint that pages through the tracks of one genre. The genre goes into
 * the URL path, page and limit are sent as query parameters, and the response lists the tracks in
 * items.
 */
package com.allevia.music.module.model;

import com.allevia.music.bean.Music;
import com.allevia.music.http.bean.HttpResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class MainGenresMode {
    public Call<TopMusicsResponse> call;

    public interface GenresApi {
        @GET("/api/v1/tracks/genres/{genre}")
        Call<TopMusicsResponse>
        fetchGenreTracks(@Path("genre") String genreId, @Query("page") int page, @Query("limit") int size);
    }

    public static class TopMusicsResponse extends HttpResponse {
        public List<Music> items;
    }
}
