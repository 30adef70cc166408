/*
 * Keeps a most-recent-first list of search terms. The list is created on first use and saved to
 * AppSettings as JSON after every recordSearch.
 */
package search.historystore;

import app.settings.AppSettings;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史存储
 */
public class HistoryStore {

    public List<String> items;

    public HistoryStore(HistoryCallback callback) {
    }

    public void recordSearch(String text) {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.remove(text);
        items.add(0, text);
        AppSettings.getInstance().setSearchHistory(new Gson().toJson(items));
    }
}
