package app.genres.callback;

import com.allevia.music.module.model.MainGenresMode;

import app.net.ApiClient;

import v.a0;
import v.d;
import v.f;

/**
 * Forwards each top-music result to the listener; transport failures and unsuccessful responses
 * both end in onError.
 */
public class TopMusicsCallback implements f<MainGenresMode.TopMusicsResponse> {
    public final ApiClient.ResultListener callback;

    public TopMusicsCallback(MainGenresMode model, ApiClient.ResultListener callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(d<MainGenresMode.TopMusicsResponse> call, Throwable t) {
        // Any thrown network or conversion failure reaches the listener only as onError, without
        // details.
        callback.onError();
    }

    @Override
    public void onResponse(d<MainGenresMode.TopMusicsResponse> call, a0<MainGenresMode.TopMusicsResponse> response) {
        if(response.a())
            callback.onSuccess(response.b);
        else
            callback.onError();

    }
}
