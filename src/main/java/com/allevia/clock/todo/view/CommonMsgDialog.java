/*
 * A message dialog built from string resource ids. onCreate inflates its layout, fills in the
 * title and message, and routes the cancel and OK buttons to a CommonMsgDialogCallback. The
 * callback is a public field with no setter, and neither button dismisses the dialog on its own.
 */
package com.allevia.clock.todo.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.allevia.clock.todo.R;
import app.databinding.BaseDialogTextBinding;

import m.d.a.j.a;

/**
 * 自定义dialog
 *
 */

public class CommonMsgDialog extends Dialog {

    /**
     * These are string resource ids, and 0 means none.
     */
    public int messageRes;
    public int titleRes;
    public boolean cancelable;

    public BaseDialogTextBinding binding;
    public Context context;
    public CommonMsgDialogCallback callback;

    /**
     * This constructor always makes the dialog cancelable.
     */
    public CommonMsgDialog(Context context, int titleRes, int messageRes) {
        super(context);
        this.context=context;
        this.messageRes = messageRes;
        this.titleRes = titleRes;
        this.cancelable=true;

    }

    public CommonMsgDialog(Context context, int titleRes, int messageRes, boolean cancelable) {
        super(context);
        this.context=context;
        this.messageRes = messageRes;
        this.titleRes = titleRes;
        this.cancelable=cancelable;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_common_msg, null);
        binding = BaseDialogTextBinding.bind(rootView);
        setContentView(rootView);
        // With false, neither the back key nor an outside tap can cancel the dialog, because
        // Dialog checks this flag for both.
        setCancelable(cancelable);
        // A title id of 0 hides the title with GONE, so it takes no space.
        if (titleRes!=0){
            binding.titleText.setText(context.getString(titleRes));
        }else {
            binding.titleText.setVisibility(View.GONE);
        }

        //0无效
        if (messageRes!=0){
            binding.msgText.setText(context.getString(messageRes));
        }


        Window window = getWindow();

        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        if (window != null) window.setBackgroundDrawableResource(android.R.color.transparent);

        binding.cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                a.d(v);
                // With no callback set, the button only records the click. Closing the dialog is
                // left to the callback.
                if (callback!=null){
                    callback.onCancel();
                }
            }
        });

        binding.okText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                a.d(v);
                if (callback!=null){
                    callback.onConfirm();
                }
            }
        });

    }

    public interface CommonMsgDialogCallback{
        void onConfirm();
        void onCancel();
    }
}
