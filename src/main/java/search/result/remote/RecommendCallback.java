/*
 * Relays the Retrofit outcome of a recommendation request to a ResultListener. A successful
 * response passes its body, while a failed call or a non-2xx response calls onError.
 */
package search.result.remote;

import com.allevia.music.module.search.result.fragment.model.SearchRecModel;

import app.net.ApiCallback;
import app.net.ApiClient.ResultListener;
import retrofit2.Call;
import retrofit2.Response;

public class RecommendCallback extends ApiCallback<SearchRecModel.SearchResponse> {

    public final ResultListener listener;

    public RecommendCallback(SearchRecModel model, ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call<SearchRecModel.SearchResponse> call, Throwable t) {
        listener.onError();

        t.getLocalizedMessage();
    }

    @Override
    public void onResponse(Call<SearchRecModel.SearchResponse> call, Response<SearchRecModel.SearchResponse> response) {
        // The base ApiCallback handling runs first; the body may be null even on success and is
        // passed on as it is.
        super.onResponse(call, response);

        if (response.isSuccessful()) {
            listener.onSuccess(response.body());
        } else {
            listener.onError();
        }
    }
}
