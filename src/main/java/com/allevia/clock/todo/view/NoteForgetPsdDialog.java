/*
 * Shows a small dialog for users who forgot their note password. One button closes it; the other
 * opens an email app through a mailto link so the user can ask for help, then closes it. The
 * layout is inflated and bound in onCreate, so the binding field is set only once the dialog is
 * first shown.
 */
package com.allevia.clock.todo.view;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.allevia.clock.todo.R;
import app.databinding.EmailItemBinding;

import aspect.ViewClickAspect;

public class NoteForgetPsdDialog extends Dialog {

    public EmailItemBinding binding;
    public Context context;

    public NoteForgetPsdDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent and then bound, so the same view is both the binding root and
        // the content view.
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_note_forget_psd, null);
        binding = EmailItemBinding.bind(layout);
        setContentView(layout);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background leaves only the layout's own shape visible.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickAspect.trackViewClick(v);
                dismiss();
            }
        });
        binding.tvEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickAspect.trackViewClick(v);
                Uri uri = Uri.parse("mailto:feedback@mail.example");
                // ACTION_SENDTO with a mailto URI is handled only by email clients.
                Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No email app is installed to handle the mailto link.
                }
                // Dismissed whether or not an email app opened.
                dismiss();
            }
        });
    }
}
