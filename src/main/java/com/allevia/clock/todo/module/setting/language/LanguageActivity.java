/*
 * Language screen that shows the LanguageAdapter list in a recycler and attaches a selection
 * listener with no overrides.
 */
package com.allevia.clock.todo.module.setting.language;

import com.allevia.clock.todo.R;
import com.allevia.clock.todo.base.activity.BaseActivity;

import app.databinding.BaseTopListBinding;
import app.settings.list.LanguageAdapter;

/**
 * 语言选择页面
 */
public class LanguageActivity extends BaseActivity<BaseTopListBinding> {

    public LanguageAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_language_main;
    }

    @Override
    public void initView() {
        adapter = new LanguageAdapter(this);
        binding.recyclerView.setAdapter(adapter);
        // Triggers the first bind of the language rows once the adapter is attached.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {
        // The anonymous class overrides nothing, which compiles only because the interface
        // declares no abstract methods.
        adapter.listener = new LanguageAdapter.OnLanguageSelectedListener() {
        };
    }
}
