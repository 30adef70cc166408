/*
 * Declares the Retrofit endpoint for a paged list of ringtone tracks, with page and limit sent as
 * query parameters. The response holds the list in tracks, and call can hold a pending request.
 */
package com.allevia.music.module.model;

import com.allevia.music.bean.Music;
import com.allevia.music.http.bean.HttpResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class RingtoneMusicModel {

    public Call<MusicResponse> call;

    public interface RingtoneApi {
        @GET("/api/v3/tracks/ringtone")
        Call<MusicResponse>
        fetchRingtoneTracks(@Query("page") int page, @Query("limit") int size);
    }

    public static class MusicResponse extends HttpResponse {
        public List<Music> tracks;
    }

}
