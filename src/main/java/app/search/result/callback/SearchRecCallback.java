/*
 * Handles the recommendation request made when a search finds nothing. On a successful response
 * with a non-empty track list, and only while the fragment is still added, it shows the top
 * section and puts the tracks into the fragment's recentAdapter. Errors and empty responses leave
 * the screen unchanged.
 */
package app.search.result.callback;

import android.view.View;

import com.allevia.clock.todo.module.clock.sound.search.result.list.SearchResultFragment;
import com.allevia.music.bean.Data;
import com.allevia.music.module.search.result.fragment.model.SearchRecModel;

import java.util.ArrayList;

import app.databinding.AbstractScrollListBinding;
import app.ui.music.MusicListAdapter;
import app.net.ApiClient;

public class SearchRecCallback implements ApiClient.ResultListener{
    public final SearchResultPresenter presenter;

    public SearchRecCallback(SearchResultPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object contents) {
        SearchRecModel.SearchResponse searchResponse = (SearchRecModel.SearchResponse) contents;
        if(searchResponse != null && searchResponse.isSuccess() && searchResponse.tracks != null) {
            // Tracks are copied into a new list, so the adapter holds a list separate from the
            // response's list.
            ArrayList<Data> recommends = new ArrayList<>();
            recommends.addAll(searchResponse.tracks);
            if(recommends.size() > 0) {
                SearchResultFragment fragment = (SearchResultFragment) presenter.view;
                // isAdded keeps the binding untouched when the fragment was removed while the
                // request was in flight.
                if (fragment.isAdded()) {
                    ((AbstractScrollListBinding) fragment.binding).llTop.setVisibility(View.VISIBLE);
                    MusicListAdapter adapter = fragment.recentAdapter;
                    adapter.musicList = recommends;
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onError() {

    }
}
