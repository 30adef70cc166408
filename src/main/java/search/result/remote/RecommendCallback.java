package search.result.remote;

import com.allevia.music.module.search.result.fragment.model.SearchRecModel;

import app.net.ApiCallback;
import app.net.ApiClient.ResultListener;
import v.a0;
import v.d;

/**
 * Turns each call outcome into exactly one listener call, onSuccess or onError. The model argument
 * is not kept.
 */
public class RecommendCallback extends ApiCallback<SearchRecModel.SearchResponse> {

    public final ResultListener listener;

    public RecommendCallback(SearchRecModel model, ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(d<SearchRecModel.SearchResponse> call, Throwable t) {
        listener.onError();

        t.getLocalizedMessage();
    }

    @Override
    public void onResponse(d<SearchRecModel.SearchResponse> call, a0<SearchRecModel.SearchResponse> response) {
        super.onResponse(call, response);

        if (response.a()) {
            listener.onSuccess(response.b);
        } else {
            listener.onError();
        }
    }
}
