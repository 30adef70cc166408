/*
 * Gives data-binding fragments one setup path: onCreateView inflates the subclass's layout into
 * binding and creates a loading dialog, then onViewCreated calls initView before initData, so both
 * hooks can already use binding.
 */
package com.allevia.clock.todo.base.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.ui.util.AppUtils;

/** Inflates getLayoutId() into {@link #binding}; initView() then initData() run before onResume. */
public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment {
    public B binding;
    public Dialog progressDialog;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The last argument is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // The dialog is only created here, not shown.
        progressDialog = AppUtils.createLoadingDialog(getActivity(), false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    /**
     * Does nothing when the dialog is missing or hidden, so repeated calls are harmless.
     */
    public void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
