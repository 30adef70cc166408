/*
 * Shows the genres in a three-column grid; the adapter reports genre clicks back to this fragment
 * through OnGenreClickListener.
 */
package com.allevia.clock.todo.module.clock.sound.genres;

import androidx.recyclerview.widget.GridLayoutManager;

import app.databinding.BaseRecyclerBinding;
import app.ui.music.GenresAdapter;

import com.allevia.clock.todo.R;
import com.allevia.clock.todo.base.fragment.BaseFragment;

public class SoundGenresHomeFragment extends BaseFragment<BaseRecyclerBinding> implements GenresAdapter.OnGenreClickListener {
    public String from;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sound_genres;
    }

    @Override
    public void initView() {
        // Expects an arguments bundle, which SoundHomeActivity always sets with the "FROM" key.
        from = getArguments().getString("FROM");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        // The adapter is only created while the fragment is attached to an activity.
        if (getActivity() != null) {
            GenresAdapter adapter = new GenresAdapter(getActivity());
            adapter.listener = this;
            binding.recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initData() {

    }
}
