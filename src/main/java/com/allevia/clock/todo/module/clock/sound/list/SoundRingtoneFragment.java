/*
 * Shows the default sound list in a RecyclerView and gives its adapter a RingtoneCallback that
 * holds this fragment.
 */
package com.allevia.clock.todo.module.clock.sound.list;

import com.allevia.clock.todo.R;
import com.allevia.clock.todo.base.fragment.BaseFragment;

import app.databinding.RecyclerBindingBase;
import app.home.presenter.adapter.DefaultSoundTable;
import app.common.AppUtil;

public class SoundRingtoneFragment extends BaseFragment<RecyclerBindingBase> {

    public DefaultSoundTable adapter;

    @Override
    public void initData() {
        // This needs the adapter that initView creates, so initView must run before initData.
        adapter.listener = new RingtoneCallback(this);
    }

    @Override
    public void initView() {
        adapter = new DefaultSoundTable(getActivity());
        binding.recyclerView.setAdapter(adapter);
        // A full refresh right after attaching draws whatever rows the adapter built in its
        // constructor.
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only unregistering happens here, because the adapter's onStop was already called from
        // onStop, which precedes onDestroy.
        if (adapter != null) {
            AppUtil.unregisterEventBus(adapter);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (adapter != null) {
            adapter.onStop();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sound_tingtone;
    }

    /**
     * Lets RingtoneSelectClickListener return the picked sound through this fragment's activity.
     */
    public static class RingtoneCallback implements DefaultSoundTable.RingtonePickCallback {
        // Named as RingtoneSelectClickListener reads it.
        public final SoundRingtoneFragment this$0;

        /**
         * The reference lives as long as the adapter keeps this callback as its listener.
         */
        public RingtoneCallback(SoundRingtoneFragment fragment) {
            this.this$0 = fragment;
        }
    }
}
