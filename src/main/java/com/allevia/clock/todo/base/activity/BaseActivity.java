package com.allevia.clock.todo.base.activity;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.util.AppUtils;

/**
 * Binds getLayoutId() as the content view, then runs initView() and initData(). A subclass that
 * returns no layout (0) sets its own content view and gets no hooks.
 */
public class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {
    public B binding;
    public Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        if (layoutId == 0) {
            return;
        }
        binding = DataBindingUtil.setContentView(this, layoutId);
        loadingDialog = AppUtils.createLoadingDialog(this, false);
        initView();
        initData();
    }

    public int getLayoutId() {
        return 0;
    }

    public void initView() {
    }

    public void initData() {
    }

    public void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
