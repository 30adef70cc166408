/*
 * Shows a list of reminder types in the shared recycler layout. A RemindTypeAdapter built with an
 * add icon supplies the rows, and a RemindSelectListener bound to this activity is attached to the
 * adapter to receive the chosen type.
 */
package com.allevia.clock.todo.module.remind.add;

import com.allevia.clock.todo.R;
import com.allevia.clock.todo.base.activity.BaseActivity;

import app.databinding.RecyclerTopBaseBinding;
import app.remind.adapter.RemindTypeAdapter;
import remind.listener.RemindSelectListener;

public class RemindSelectActivity extends BaseActivity<RecyclerTopBaseBinding> {
    public static final int NONE = 0;

    public RemindTypeAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_remind_type;
    }

    @Override
    public void initView() {
        adapter = new RemindTypeAdapter(this, R.mipmap.ic_circle_add);
        binding.mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.listener = new RemindSelectListener(this);
    }
}
