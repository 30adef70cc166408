/*
 * Turns a Retrofit outcome into an ApiClient.ResultListener call: a 2xx response hands its body to
 * onSuccess, while a non-2xx status or a transport failure calls onError.
 */
package app.genres.callback;

import com.allevia.music.module.model.RingtoneMusicModel;

import app.net.ApiCallback;
import app.net.ApiClient;

import retrofit2.Call;
import retrofit2.Response;

public class MusicCallback extends ApiCallback<RingtoneMusicModel.MusicResponse> {
    public final ApiClient.ResultListener callback;

    public MusicCallback(RingtoneMusicModel model, ApiClient.ResultListener callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<RingtoneMusicModel.MusicResponse> call, Throwable t) {
        callback.onError();
    }

    @Override
    public void onResponse(Call<RingtoneMusicModel.MusicResponse> call, Response<RingtoneMusicModel.MusicResponse> response) {
        // Runs ApiCallback's result-code check first, so an error event may be posted even when
        // the listener then gets onSuccess.
        super.onResponse(call, response);
        if(response.isSuccessful())
            callback.onSuccess(response.body());
        else
            callback.onError();

    }
}
