/*
 * Sets or changes the password kept in the app preferences for notes. initView reads the stored
 * password and chooses the mode: new mode when none is stored, change mode when one exists, which
 * also asks for the current password. Done first rejects any non-empty field shorter than 4
 * characters. It then requires matching new and confirm values of at least 4 characters, and in
 * change mode also a current input equal to the stored password. On success it saves the value,
 * returns RESULT_OK, finishes and reports an analytics event. All inputs are trimmed before
 * checking.
 */
package com.allevia.clock.todo.module.setting.note.set;

import android.text.TextUtils;
import android.view.View;

import com.allevia.clock.todo.AlarmClockApplication;
import com.allevia.clock.todo.R;
import com.allevia.clock.todo.base.activity.BaseActivity;

import app.databinding.PasswordEditBindingBase;
import app.settings.model.Choice;
import app.settings.model.Value;
import app.common.AppUtil;
import aspect.ViewClickAspect;
import app.ui.util.AppUtils;

public class NotePasswordActivity extends BaseActivity<PasswordEditBindingBase> implements Value {

    public static final int MODE_NEW = 0;

    public Choice presenter;
    /**
     * Holds the stored password as read in initView, and decides which validation branch Done
     * takes.
     */
    public String savedPassword;

    @Override
    public int getLayoutId() {
        return R.layout.activity_note_password_set;
    }

    @Override
    public void initView() {
        presenter = new Choice(this);
        String password = (String) AlarmClockApplication.getPreferences().getNotePassword().get();
        savedPassword = password;

        // A null or empty stored password selects new mode.
        if (TextUtils.isEmpty(password)) {
            setPasswordMode(false);
        } else {
            setPasswordMode(true);
        }
    }

    @Override
    public void initData() {

        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickAspect.onViewClicked(v);
                finish();
            }
        });

        binding.tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickAspect.onViewClicked(v);
                String password = getPassword();
                String again = getConfirmPassword();
                String current = binding.etCurrentPassword.getText().toString().trim();
                // && binds tighter than ||, so each field is checked only when non-empty. For
                // example, a new password of "abc" shows the 4-character toast and returns at
                // once. Empty fields pass this step and are rejected below with the general error
                // toast.
                if (!TextUtils.isEmpty(password) && password.length() < 4
                        || !TextUtils.isEmpty(again) && again.length() < 4
                        || !TextUtils.isEmpty(current) && current.length() < 4) {
                    AppUtil.showToast(R.string.note_password_4char_limit);
                    return;
                }
                boolean valid = true;
                // New mode: only the new and confirm fields matter, and the current field is
                // hidden and ignored.
                if (TextUtils.isEmpty(savedPassword)) {
                    String newPassword = getPassword();
                    String newAgain = getConfirmPassword();
                    if (TextUtils.isEmpty(newPassword) || newPassword.length() < 4 || TextUtils.isEmpty(newAgain)
                            || newPassword.length() < 4 || !newPassword.equals(newAgain)) {
                        valid = false;
                    }
                } else {
                    String currentInput = binding.etCurrentPassword.getText().toString().trim();
                    // the current password has to match before it may be changed
                    if (!TextUtils.isEmpty(currentInput) && currentInput.length() >= 4
                            && currentInput.equals(savedPassword)) {
                        String newPassword = getPassword();
                        String newAgain = getConfirmPassword();
                        if (TextUtils.isEmpty(newPassword) || newPassword.length() < 4 || TextUtils.isEmpty(newAgain)
                                || newPassword.length() < 4 || !newPassword.equals(newAgain)) {
                            valid = false;
                        }
                    } else {
                        // A wrong or empty current password gives the same error toast as a
                        // mismatch, so the user is not told which check failed.
                        valid = false;
                    }
                }
                if (valid) {
                    // The field is read again here and stored trimmed, which is the same value
                    // that was validated.
                    AlarmClockApplication.getPreferences().getNotePassword().set(getPassword());
                    AppUtil.showToast(R.string.note_saved);
                    // The result is set before finish so the calling screen receives RESULT_OK.
                    setResult(RESULT_OK);
                    finish();
                    AppUtils.reportEmptyEvent("SettingPassword");
                } else {
                    AppUtil.showToast(getString(R.string.note_password_error));
                }
            }
        });
    }

    /**
     * true shows the current-password row and the cancel button. false hides both and relabels
     * Done, while change mode keeps the Done text from the layout.
     */
    public void setPasswordMode(boolean change) {
        if (change) {
            binding.tvTip.setVisibility(View.GONE);
            binding.llCurrentInput.setVisibility(View.VISIBLE);
            binding.tvEditPasswordLabel.setText(getString(R.string.setting_note_password_change));
            binding.etPassword.setHint(getString(R.string.setting_note_password_change_enter));
            binding.etPasswordAgain.setHint(getString(R.string.setting_note_password_change_enter_again));
            binding.tvCancel.setVisibility(View.VISIBLE);
        } else {
            binding.tvTip.setVisibility(View.VISIBLE);
            binding.llCurrentInput.setVisibility(View.GONE);
            binding.tvEditPasswordLabel.setText(getString(R.string.setting_note_password_new));
            binding.etPassword.setHint(getString(R.string.setting_note_password_enter));
            binding.etPasswordAgain.setHint(getString(R.string.setting_note_password_enter_again));
            binding.tvCancel.setVisibility(View.GONE);
            binding.tvDone.setText(getString(R.string.note_password_confirm));
        }
    }

    /**
     * Trimming means leading and trailing spaces never become part of the stored password.
     */
    public String getPassword() {
        return binding.etPassword.getText().toString().trim();
    }

    public String getConfirmPassword() {
        return binding.etPasswordAgain.getText().toString().trim();
    }


}
