/*
 * A confirmation dialog with an optional message string and a cancelable flag. onCreate inflates
 * dialog_float_permission, puts in the message if one was given, and routes the cancel and OK
 * buttons to a FloatPermissionCallback assigned through the public field. The buttons do not
 * dismiss the dialog themselves.
 */
package com.allevia.clock.todo.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.allevia.clock.todo.R;
import app.databinding.BaseContentDialogBinding;

import aspect.ViewClickAspect;

public class FloatPermissionDialog extends Dialog {

    public String message;
    public boolean cancelable;

    public BaseContentDialogBinding binding;
    public FloatPermissionCallback callback;
    public Context context;

    // 非必须
    public FloatPermissionDialog(Context context, boolean cancelable, String message) {
        super(context);
        this.context=context;
        this.message = message;
        this.cancelable = cancelable;
    }

    /**
     * message stays null here, so the layout's default text is shown.
     */
    public FloatPermissionDialog(Context context, boolean cancelable) {
        super(context);
        this.context=context;
        this.cancelable = cancelable;
    }

    /**
     * This constructor alone sets cancelable to true. The two-argument form uses the value passed
     * in.
     */
    public FloatPermissionDialog(Context context) {
        super(context);
        this.context=context;
        this.cancelable=true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_float_permission, null);
        binding= BaseContentDialogBinding.bind(rootView);
        // A null or empty message leaves the layout's text in place. Setting the text before
        // setContentView works because the binding already holds the views.
        if (!TextUtils.isEmpty(message))
            binding.contentText.setText(message);
        setContentView(rootView);
        setCancelable(cancelable);
        Window window = getWindow();

        // The transparent window background lets the layout's own background replace the default
        // dialog frame.
        if (window != null) window.setBackgroundDrawableResource(android.R.color.transparent);

        binding.cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click is tracked first. If no callback is set, nothing else happens, and
                // the dialog stays open either way until the callback dismisses it.
                ViewClickAspect.trackClick(v);
                if (callback!=null){
                    callback.onCancel();
                }
            }
        });

        binding.okText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickAspect.trackClick(v);
                if (callback!=null){
                    callback.onConfirm();
                }
            }
        });

    }

    public interface FloatPermissionCallback{
        void onConfirm();
        void onCancel();
    }
}
