package app.token.refresh;

import com.allevia.clock.todo.token.model.RefreshTokenModel;

import app.net.ApiCallback;
import app.net.ApiClient;
import app.event.TokenRefreshFailedEvent;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Helper callback class to handle the asynchronous call to refresh token data.
 * Upon refresh token callback, original interface pass the result back to
 * the "server-caller" who originated the call.
 */
public class RefreshTokenCallback extends ApiCallback<RefreshTokenModel.RefreshTokenResponse> {

    public final ApiClient.ResultListener callback;

    public RefreshTokenCallback(RefreshTokenModel refreshTokenModel,
                                ApiClient.ResultListener callback)
    {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<RefreshTokenModel.RefreshTokenResponse> call, Throwable t) {
        callback.onError();

        EventBus.getDefault().post(new TokenRefreshFailedEvent());
    }

    @Override
    public void onResponse(Call<RefreshTokenModel.RefreshTokenResponse> call, Response<RefreshTokenModel.RefreshTokenResponse> response) {
        super.onResponse(call, response);
        if (response.isSuccessful()) {
            RefreshTokenModel.RefreshTokenResponse refreshTokenResponse = response.body();
            callback.onSuccess(refreshTokenResponse);
        } else {
            callback.onError();
        }
    }

}
