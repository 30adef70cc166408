/*
 * Lets the user type a search keyword or see past searches before opening the results screen.
 * Submitting through the keyboard search action or the search icon trims the text and ignores it
 * when empty. Otherwise it saves the keyword through SearchHistoryManager and starts
 * MainSearchResultActivity for a result. When that screen returns a Music extra, this activity
 * passes it on to its own caller with soundType 1 and finishes. The history tags are cleared and
 * reloaded on each resume.
 */
package com.allevia.clock.todo.module.clock.sound.search.history;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import co.lujun.androidtagview.TagView;

import com.allevia.clock.todo.R;
import com.allevia.clock.todo.base.activity.BaseActivity;
import com.allevia.clock.todo.module.clock.sound.search.result.MainSearchResultActivity;
import com.allevia.music.bean.Music;

import app.ui.util.AppUtils;
import app.databinding.SearchTagBinding;
import search.history.HistoryHost;
import search.history.SearchHistoryManager;
import app.settings.AppSettings;
import aspect.ViewClickAspect;

public class SearchHistoryActivity extends BaseActivity<SearchTagBinding> implements HistoryHost {

    public SearchHistoryManager historyPresenter;

    /**
     * Static so that each listener can call it with the activity. It hides the keyboard, saves the
     * keyword to history, then launches the results screen with request code 1.
     */
    public static void startSearch(SearchHistoryActivity activity, String keyWord) {
        AppUtils.hideKeyboard(activity);
        activity.historyPresenter.saveSearch(keyWord);
        Intent i = new Intent(activity, MainSearchResultActivity.class);
        i.putExtra("keyWord", keyWord);
        activity.startActivityForResult(i, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request and result codes are not checked. Any returned intent with a non-null music
        // extra ends this screen with RESULT_OK, using the same extras as the music list
        // selection, so the choice reaches whoever opened the search.
        if (data != null) {
            Music music = (Music) data.getSerializableExtra("music");
            if (music != null) {
                Intent intent = new Intent();
                intent.putExtra("soundType", 1);
                intent.putExtra("music", music);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removing all tags before loadHistory rebuilds the container from stored history on every
        // resume. initView has already called loadHistory once before the first resume.
        binding.tagContainer.removeAllTags();
        historyPresenter.loadHistory();
    }

    @Override
    public void initData() {
        binding.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickAspect.onViewClick(v);
                // Stored history is cleared to an empty string and the layout is hidden in the
                // same click, so the screen matches storage without a reload.
                AppSettings.getInstance().setSearchHistory("");
                binding.tagContainer.removeAllTags();
                binding.historyLayout.setVisibility(View.GONE);
            }
        });

        binding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickAspect.onViewClick(v);
                finish();
            }
        });

        binding.searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled, and returning false in every case leaves the
                // editor's default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyWord = binding.searchEdit.getText().toString().trim();
                    // A blank or whitespace-only entry trims to empty and starts nothing: "  "
                    // does nothing, while " rain " searches "rain".
                    if (!TextUtils.isEmpty(keyWord)) {
                        startSearch(SearchHistoryActivity.this, keyWord);
                    }
                    return false;
                }
                return false;
            }
        });

        binding.tagContainer.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {

            }

            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onSelectedTagDrag(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {

            }
        });

        binding.searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickAspect.onViewClick(v);
                String keyWord = binding.searchEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(keyWord)) {
                    startSearch(SearchHistoryActivity.this, keyWord);
                }
            }
        });
    }

    @Override
    public void initView() {
        // The manager gets this activity as its host and must exist before onResume calls
        // loadHistory.
        historyPresenter = new SearchHistoryManager(this);
        historyPresenter.loadHistory();

        // Making the field focusable in touch mode and requesting focus places the cursor in the
        // search box when the screen opens.
        binding.searchEdit.setFocusable(true);
        binding.searchEdit.setFocusableInTouchMode(true);
        binding.searchEdit.requestFocus();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_history;
    }
}
