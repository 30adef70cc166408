/*
 * Loads saved search terms from preferences and shows them as tags in the host's tag container.
 * Terms are stored as a JSON string list. saveSearch moves a term to the front, persists the list
 * and redraws every tag. The host must be a SearchHistoryActivity, because both methods cast it to
 * reach its binding.
 */
package search.history;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import co.lujun.androidtagview.TagContainerLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.allevia.clock.todo.module.clock.sound.search.history.SearchHistoryActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.settings.AppSettings;
import app.databinding.SearchTagBinding;

/**
 * 搜索历史管理类
 */
public class SearchHistoryManager {

    public HistoryHost host;
    public List<String> history;

    public SearchHistoryManager(HistoryHost host) {
        this.host = host;
    }

    public void loadHistory() {
        // Throws NullPointerException when no AppSettings instance exists; a null preferences
        // field leaves the history as a new empty list.
        Objects.requireNonNull(AppSettings.getInstance());
        SharedPreferences preferences = AppSettings.preferences;
        String str = "";
        if (preferences != null) {
            str = preferences.getString("SEARCH_HISTORY", "");
        }
        if (!TextUtils.isEmpty(str)) {
            Gson gson = new Gson();
            // A stored JSON value of null gives a null history, which saveSearch later replaces
            // with an empty list.
            history = gson.fromJson(str, new TypeToken<List<String>>() {
            }.getType());

            if (history != null && history.size() > 0) {
                SearchTagBinding binding = (SearchTagBinding) ((SearchHistoryActivity) host).binding;
                binding.historyLayout.setVisibility(View.VISIBLE);
                for (String item : history) {
                    TagContainerLayout tagContainer = binding.tagContainer;
                    // Each tag is appended after the tags already in the container, which is not
                    // cleared here.
                    tagContainer.addTag(item, tagContainer.mTags.size());
                    tagContainer.postInvalidate();
                }
            }
        } else {
            history = new ArrayList<String>();
        }
    }

    public void saveSearch(String name) {

        if (history == null) {
            history = new ArrayList<>();
        }
        // Removing before inserting keeps terms unique: history ["a","b"] with "b" saved becomes
        // ["b","a"].
        history.remove(name);
        history.add(0, name);

        AppSettings.getInstance().setSearchHistory(new Gson().toJson(history));

        SearchTagBinding binding = (SearchTagBinding) ((SearchHistoryActivity) host).binding;
        binding.tagContainer.removeAllTags();
        for (String str : history) {
            TagContainerLayout tagContainer = binding.tagContainer;
            tagContainer.addTag(str, tagContainer.mTags.size());
            tagContainer.postInvalidate();
        }
    }
}
