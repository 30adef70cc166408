/*
 * Asks for the note password before a locked note is opened. OK compares the typed text with the
 * password stored in the app preferences and calls unlockCallback on a match. The eye button
 * switches between masked and plain text, and the underlined link replaces this dialog with
 * NoteForgetPsdDialog. unlockCallback must be assigned before OK is pressed, because with no
 * callback OK does nothing, not even the error feedback.
 */
package com.allevia.clock.todo.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.allevia.clock.todo.AlarmClockApplication;
import com.allevia.clock.todo.R;
import app.databinding.ForgetPsdBinding;

import aspect.ViewClickAspect;
import app.ui.util.AppUtils;
import app.common.AppUtil;

public class NoteUnLockDialog extends Dialog {

    public interface UnlockCallback {
        void onUnlocked();
    }

    public ForgetPsdBinding binding;
    public Context context;
    /**
     * False while the text is masked; each toggle press flips it after the icon and transformation
     * have been swapped.
     */
    public boolean passwordVisible;
    public UnlockCallback unlockCallback;

    public NoteUnLockDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_note_unlock, null);
        binding = ForgetPsdBinding.bind(layout);
        setContentView(layout);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        binding.forgetText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.forgetText.setOnClickListener(v -> {
            ViewClickAspect.trackViewClick(v);
            dismiss();
            // This dialog is dismissed before the forgot-password dialog is shown, so the two are
            // never on screen together.
            new NoteForgetPsdDialog(context).show();
            AppUtils.reportEmptyEvent("ForgetPassword");
        });

        binding.cancelText.setOnClickListener(v -> {
            ViewClickAspect.trackViewClick(v);
            dismiss();
        });
        binding.psdToggle.setOnClickListener((v) -> {
            ViewClickAspect.trackViewClick(v);
            if (passwordVisible) {
                binding.psdToggle.setImageResource(R.drawable.ic_psd_hint);
                binding.psdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                binding.psdToggle.setImageResource(R.drawable.ic_psd_show);
                binding.psdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            passwordVisible = !passwordVisible;
            // Puts the cursor back at the end of the typed text after the transformation change.
            binding.psdEdit.setSelection(binding.psdEdit.getText().length());
        });

        binding.okText.setOnClickListener((v) -> {
            ViewClickAspect.trackViewClick(v);
            if (unlockCallback != null) {
                String psd = (String) AlarmClockApplication.getPreferences().getNotePassword().get();
                String editText = String.valueOf(binding.psdEdit.getText());
                // An empty or unset stored password never matches, so a blank entry cannot unlock.
                // For example, with "1234" stored, typing "1234" unlocks and typing "123" shows
                // the error.
                if (!TextUtils.isEmpty(psd) && psd.equals(editText)) {
                    unlockCallback.onUnlocked();
                    // Dismisses only if still showing, in case the callback has already closed the
                    // dialog.
                    if (isShowing()) {
                        dismiss();
                    }
                    AppUtils.reportEmptyEvent("UnlockNote");
                } else {
                    // A wrong entry turns the divider under the field to the error colour and
                    // shows a toast; the dialog stays open for another try.
                    binding.dividerText.setBackgroundResource(R.color.note_password_divider_error_color);
                    AppUtil.showToast(context.getString(R.string.note_password_error));
                    AppUtils.reportEmptyEvent("PasswordError");
                }

            }
        });
    }

}
