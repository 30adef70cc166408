package app.genres.callback;

import com.allevia.music.module.model.RingtoneMusicModel;

import app.net.ApiCallback;
import app.net.ApiClient;

import v.a0;
import v.d;

/**
 * Like TopMusicsCallback, but also runs the ApiCallback result-code check on every response.
 */
public class MusicCallback extends ApiCallback<RingtoneMusicModel.MusicResponse> {
    public final ApiClient.ResultListener callback;

    public MusicCallback(RingtoneMusicModel model, ApiClient.ResultListener callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(d<RingtoneMusicModel.MusicResponse> call, Throwable t) {
        callback.onError();
    }

    @Override
    public void onResponse(d<RingtoneMusicModel.MusicResponse> call, a0<RingtoneMusicModel.MusicResponse> response) {
        // Runs first, so any ErrorEvent is posted before the listener sees the response, on
        // success and failure alike.
        super.onResponse(call, response);
        if(response.a())
            callback.onSuccess(response.b);
        else
            callback.onError();

    }
}
