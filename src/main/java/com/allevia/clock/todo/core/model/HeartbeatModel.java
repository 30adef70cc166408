package com.allevia.clock.todo.core.model;

import com.allevia.music.http.bean.HttpResponse;

import app.net.ApiCallback;
import app.net.ApiClient;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Tells the app's server that this device is alive: its messaging token and whether any alarm is
 * switched on (1) or not (0).
 */
public class HeartbeatModel {

    public interface HeartbeatService {
        @POST("/api/v1/heartbeat")
        Call<HttpResponse> ping(@Body HeartbeatRequest request);
    }

    public static class HeartbeatRequest {
        public String token;
        public int alarmActive;
    }

    public void ping(String token, int alarmActive) {
        HeartbeatRequest request = new HeartbeatRequest();
        request.token = token;
        request.alarmActive = alarmActive;
        ApiClient.getInstance().create(HeartbeatService.class).ping(request).enqueue(new ApiCallback<HttpResponse>() {
            @Override
            public void onFailure(Call<HttpResponse> call, Throwable t) {
            }
        });
    }
}
