/*
 * Loads a single track by id through Retrofit and reports the outcome to a ResultListener, keeping
 * the in-flight call so cancel can stop it. Only the latest call is held: calling loadMusic again
 * replaces the reference, and cancel then affects only the newer request.
 */
package com.allevia.music.module.model;

import com.allevia.music.bean.Music;
import app.net.ApiCallback;
import app.net.ApiClient;
import com.allevia.music.http.bean.HttpResponse;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;

public class MusicModel {
    public Call<MusicResponse> call;

    public interface MusicApi {
        @GET("/api/v2/tracks/{musicId}")
        Call<MusicResponse> fetchTrack(@Path("musicId") String musicId);
    }

    public static class MusicResponse extends HttpResponse {
        public Music track;
    }

    public void cancel() {
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
    }

    public void loadMusic(String musicId, ApiClient.ResultListener<MusicResponse> listener) {
        call = ApiClient.buildRetrofit().create(MusicApi.class).
                fetchTrack(musicId);
        call.enqueue(new ApiCallback<MusicResponse>() {
            @Override
            public void onFailure(Call<MusicResponse> call, Throwable t) {
                listener.onError();
            }

            @Override
            public void onResponse(Call<MusicResponse> call, Response<MusicResponse> response) {
                super.onResponse(call, response);
                // Success here means only an HTTP 2xx status; the body, which may be null or carry
                // a nonzero result code, is passed on unchecked.
                if (response.isSuccessful()) {
                    listener.onSuccess(response.body());
                } else {
                    listener.onError();
                }
            }
        });
    }
}
