/*
 * Shows search results for a keyword passed in the intent and lets the user search again from the
 * same screen. initView restores the saved history list into HistoryStore and builds a single
 * SearchResultFragment for source "sq" inside a pager. It then fills the search box with the
 * keyword. A new search trims the text, runs it on each attached fragment whose presenter exists,
 * and records it through HistoryStore. The shared player manager is released when the activity is
 * destroyed.
 */
package com.allevia.clock.todo.module.clock.sound.search.result;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.allevia.clock.todo.R;
import com.allevia.clock.todo.base.activity.BaseActivity;
import com.allevia.clock.todo.module.clock.sound.search.result.list.SearchResultFragment;

import java.util.ArrayList;
import java.util.List;

import app.ui.util.AppUtils;
import app.ui.pager.TabPagerAdapter;
import app.databinding.ViewPagerSearchBinding;
import app.common.AppUtil;
import search.historystore.HistoryCallback;
import search.historystore.HistoryStore;
import search.historystore.StringListTypeToken;
import app.settings.AppSettings;
import aspect.ViewClickAspect;

public class MainSearchResultActivity extends BaseActivity<ViewPagerSearchBinding> implements HistoryCallback {

    public String keyWord;
    /**
     * Every page must be a SearchResultFragment, because searchInFragments casts each one without
     * checking.
     */
    public List<Fragment> fragments;
    public HistoryStore historyAdapter;

    /**
     * An empty keyword only hides the keyboard. A fragment not yet added, or one without a
     * presenter, is skipped, so the search does not run on it. Each remaining fragment stores the
     * keyword, and its presenter searches with that fragment's own source.
     */
    public static void searchInFragments(MainSearchResultActivity activity, String keyWord) {
        AppUtils.hideKeyboard(activity);
        if (!TextUtils.isEmpty(keyWord)) {
            for (Fragment fragment : activity.fragments) {
                SearchResultFragment searchResultFragment = (SearchResultFragment) fragment;
                if (searchResultFragment.isAdded() && searchResultFragment.presenter != null) {
                    searchResultFragment.keyword = keyWord;
                    searchResultFragment.presenter.search(searchResultFragment.source, keyWord);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared AppUtil.playerManager when this screen is destroyed.
        AppUtil.playerManager.release();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        binding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickAspect.onViewClick(v);
                finish();
            }
        });

        binding.searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickAspect.onViewClick(v);
                // This path trims the keyword, as the keyboard action does, so " a " is
                // searched as "a" on both paths.
                String keyWord = binding.searchEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(keyWord)) {
                    searchInFragments(MainSearchResultActivity.this, keyWord);
                    // On both the icon path and the keyboard path, the search runs first and the
                    // keyword is recorded afterwards.
                    historyAdapter.recordSearch(keyWord);
                }
            }
        });

        binding.searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyWord = binding.searchEdit.getText().toString().trim();
                    if (!TextUtils.isEmpty(keyWord)) {

                        searchInFragments(MainSearchResultActivity.this, keyWord);
                        historyAdapter.recordSearch(keyWord);
                    }
                }
                // Returning false for every action leaves the editor's default handling in place.
                return false;
            }
        });
    }

    @Override
    public void initView() {
        // This is null when the extra is absent, and it is then passed as-is to the fragment
        // arguments and the search box.
        keyWord = getIntent().getStringExtra("keyWord");

        historyAdapter = new HistoryStore(this);
        // getInstance() is called, with its result unused, before the static preferences field is
        // read; a null field leaves history as the empty string.
        AppSettings.getInstance();
        SharedPreferences preferences = AppSettings.preferences;
        String history = "";
        if (preferences != null) {
            history = preferences.getString("SEARCH_HISTORY", "");
        }
        // A non-empty SEARCH_HISTORY value is decoded by Gson as a JSON list of strings through
        // StringListTypeToken. An empty or missing value gives a new empty list instead, so items
        // is set on both paths.
        if (!TextUtils.isEmpty(history)) {
            historyAdapter.items = new Gson().fromJson(history, new StringListTypeToken(historyAdapter).getType());
        } else {
            historyAdapter.items = new ArrayList<>();
        }

        fragments = new ArrayList<>();

        Fragment fragment = new SearchResultFragment();
        Bundle bundle = new Bundle();
        // The fragment reads the source "sq" and the initial keyword from these arguments.
        bundle.putString("source", "sq");
        bundle.putString("keyWord", keyWord);
        fragment.setArguments(bundle);
        fragments.add(fragment);
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        binding.pager.setAdapter(pagerAdapter);
        // The offscreen limit follows the page count, one here.
        binding.pager.setOffscreenPageLimit(fragments.size());

        // Filling the box with the incoming keyword lets the user edit it for the next search.
        binding.searchEdit.setText(keyWord);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_result;
    }
}
