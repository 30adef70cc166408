/*
 * Runs a music search for a search result fragment. search hides the keyboard, schedules the
 * progress dialog and hides the scroll view, then enqueues the search request through resultModel.
 * The response listener shows the tracks in musicAdapter or shows the empty state. When the search
 * succeeds with no tracks, it also enqueues a recommendation request handled by SearchRecCallback.
 * The view is treated as a SearchResultFragment throughout.
 */
package app.search.result.callback;

import android.os.Handler;
import android.view.View;

import com.allevia.clock.todo.R;
import com.allevia.clock.todo.module.clock.sound.search.result.list.SearchResultFragment;
import com.allevia.music.bean.Data;
import com.allevia.music.module.search.result.fragment.model.SearchRecModel;
import com.allevia.music.module.search.result.fragment.model.SearchResultModel;

import java.util.ArrayList;

import app.ui.util.AppUtils;
import app.databinding.AbstractScrollListBinding;
import app.remind.clock.core.module.clock.sound.search.result.view.ShowDialogRunnable;
import app.common.AppUtil;
import app.ui.music.MusicListAdapter;
import search.result.SearchResponseCallback;
import search.result.remote.RecommendCallback;
import search.result.remote.SearchResultCallback;
import app.net.ApiClient;

public class SearchResultPresenter {
    //数据Model
    public SearchResultModel resultModel;
    public SearchRecModel recModel;

    //绑定的View
    public SearchResponseCallback view;

    public SearchResultPresenter(SearchResponseCallback view){
        // Each presenter owns its own model instances; search stores the pending search call on
        // resultModel.call and the recommendation call on recModel.call.
        this.resultModel = new SearchResultModel();
        this.recModel = new SearchRecModel();
        this.view = view;
    }

    public void search(String source, String text) {
        SearchResultFragment fragment = (SearchResultFragment) view;
        // With no activity, the UI preparation is skipped but the request is still sent.
        if (fragment.getActivity() != null) {
            AppUtils.hideKeyboard(fragment.getActivity());
            // show the progress dialog with a short delay
            new Handler().postDelayed(new ShowDialogRunnable(fragment), 500L);
            ((AbstractScrollListBinding) fragment.binding).scrollView.setVisibility(View.GONE);
        }

        // Runs when the wrapped call completes; the outcome splits into three cases: tracks found,
        // a successful response with no tracks, and a failed or null response.
        ApiClient.ResultListener listener = new ApiClient.ResultListener() {
            @Override
            public void onSuccess(Object contents) {
                SearchResultModel.SearchResponse searchResponse = (SearchResultModel.SearchResponse) contents;
                String keyword = ((SearchResultFragment) view).keyword;
                if (searchResponse != null && searchResponse.isSuccess() && searchResponse.tracks != null) {
                    ArrayList<Data> reminders = new ArrayList<>();
                    reminders.addAll(searchResponse.tracks);
                    // Successful but empty search: shows the empty state, reports "nodata" with an
                    // empty keyword, and enqueues the recommendation request.
                    if (AppUtils.isCollectionEmpty(reminders)) {
                        ((SearchResultFragment) view).showEmptyState();
                        AppUtil.reportSearchResult(false, "nodata", "");
                        //没数据
                        SearchRecCallback recCallback = new SearchRecCallback(SearchResultPresenter.this);
                        (recModel.call = ApiClient.getInstance().create(SearchRecModel.Api.class).getRecommends())
                                .enqueue(new RecommendCallback(recModel, recCallback));
                    } else {
                        AppUtil.reportSearchResult(true, "", "");
                    }

                    // With tracks, and only while the fragment is added, the dialog is dismissed,
                    // the bottom list is shown, the scroll view stays hidden and musicAdapter gets
                    // the new list.
                    if (reminders.size() > 0) {
                        SearchResultFragment resultFragment = (SearchResultFragment) view;
                        if (resultFragment.isAdded()) {
                            resultFragment.dismissDialog();
                            ((AbstractScrollListBinding) resultFragment.binding).llBottom.setVisibility(View.VISIBLE);
                            ((AbstractScrollListBinding) resultFragment.binding).scrollView.setVisibility(View.GONE);
                            MusicListAdapter adapter = resultFragment.musicAdapter;
                            adapter.musicList = reminders;
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        ((SearchResultFragment) view).showEmptyState();
                    }
                } else {
                    ((SearchResultFragment) view).showEmptyState();
                    // The keyword is reported only for a response that arrived and was marked
                    // unsuccessful; a null response shows the empty state without a report.
                    if(searchResponse != null && !searchResponse.isSuccess()){
                        AppUtil.reportSearchResult(false, "api", keyword);
                    }
                }
            }

            @Override
            public void onError() {
                // On error, the dialog is dismissed and the empty state is shown; the toast is
                // skipped when the fragment has no activity.
                SearchResultFragment resultFragment = (SearchResultFragment) view;
                resultFragment.dismissDialog();

                if(resultFragment.getActivity() != null && resultFragment.getActivity().getResources() != null) {
                    AppUtil.showToast(resultFragment.getActivity().getResources().getString(R.string.load_error));
                }
                resultFragment.showEmptyState();
            }
        };
        (resultModel.call = ApiClient.getInstance().create(SearchResultModel.Api.class).search(source, text))
                .enqueue(new SearchResultCallback(resultModel, listener));
    }
}
