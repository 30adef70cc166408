/*
 * Relays the Retrofit outcome of a search request to a ResultListener and reports failures through
 * AppUtil. Transport errors are tagged "network" and non-2xx responses "api", each with its
 * message.
 */
package search.result.remote;

import com.allevia.music.module.search.result.fragment.model.SearchResultModel;

import app.common.AppUtil;
import app.net.ApiCallback;
import app.net.ApiClient.ResultListener;
import retrofit2.Call;
import retrofit2.Response;

public class SearchResultCallback extends ApiCallback<SearchResultModel.SearchResponse> {

    public final ResultListener listener;

    public SearchResultCallback(SearchResultModel model, ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call<SearchResultModel.SearchResponse> call, Throwable t) {
        listener.onError();
        AppUtil.reportSearchResult(false, "network", t.getMessage());
    }

    @Override
    public void onResponse(Call<SearchResultModel.SearchResponse> call, Response<SearchResultModel.SearchResponse> response) {
        // After the base handling, a 2xx response passes its body, possibly null, to onSuccess;
        // anything else calls onError and is reported.
        super.onResponse(call, response);

        if (response.isSuccessful()) {
            listener.onSuccess(response.body());
        } else {
            listener.onError();

            AppUtil.reportSearchResult(false, "api", response.message());
        }
    }

}
