/*
 * Turns the top-musics Retrofit outcome into an ApiClient.ResultListener call: a 2xx body goes to
 * onSuccess, and any other status or a transport failure goes to onError. It implements Callback
 * directly, so ApiCallback's result-code check never runs for these responses.
 */
package app.genres.callback;

import com.allevia.music.module.model.MainGenresMode;

import app.net.ApiClient;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

public class TopMusicsCallback implements Callback<MainGenresMode.TopMusicsResponse> {
    public final ApiClient.ResultListener callback;

    public TopMusicsCallback(MainGenresMode model, ApiClient.ResultListener callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<MainGenresMode.TopMusicsResponse> call, Throwable t) {
        callback.onError();
    }

    @Override
    public void onResponse(Call<MainGenresMode.TopMusicsResponse> call, Response<MainGenresMode.TopMusicsResponse> response) {
        if(response.isSuccessful())
            callback.onSuccess(response.body());
        else
            callback.onError();

    }
}
