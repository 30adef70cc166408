/*
 * Edits an existing reminder or creates a new one, collecting its time, date, repeat rule,
 * ringtone, ring length and popup style into one RemindBean held in remind. initView picks the
 * mode from the intent: a parcelled REMIND extra switches to edit mode and fills the screen from
 * it, otherwise the type and date come from the extras that start writes. Clicks open pickers,
 * other activities or popups, and their results come back through onActivityResult or through
 * listener objects that receive this activity. The setters write into remind and, in edit mode
 * only, raise hasChanges. Done checks the screen, completes the bean and hands it to the save or
 * update command, while back and the top-left icon go through exitPage, which asks before dropping
 * edits.
 */
package com.allevia.clock.todo.module.remind.add;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.allevia.clock.todo.R;
import com.allevia.clock.todo.base.activity.BaseActivity;
import com.allevia.clock.todo.module.clock.sound.SoundHomeActivity;
import com.allevia.clock.todo.module.remind.RemindRepeatActivity;
import com.allevia.clock.todo.module.remind.bean.RemindBean;
import com.allevia.clock.todo.module.remind.view.RemindDateBottomPop;
import com.allevia.clock.todo.module.remind.view.RemindTimeBottomPop;
import com.allevia.clock.todo.view.CommonMsgDialog;
import com.allevia.music.bean.Music;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import app.TimeConstants;
import app.databinding.BaseRemindEditBinding;
import app.notes.list.ColorAdapter;
import remind.command.SaveRemindCommand;
import remind.command.UpdateRemindCommand;
import remind.listener.AddRemindCallback;
import remind.listener.EditRemindCallback;
import remind.listener.RemindColorListener;
import remind.listener.RemindDateListener;
import remind.listener.RemindNotifyListener;
import remind.listener.RemindRepeatListener;
import remind.listener.RemindTimeListener;
import app.permission.check.OverlayPermission;
import app.common.AppUtil;
import aspect.ViewClickAspect;
import app.ui.util.AppUtils;
import app.ui.util.PopupConfig;

public class RemindEditAddActivity extends BaseActivity<BaseRemindEditBinding> implements View.OnClickListener {

    /**
     * Fallback for the integer intent extras read below, and the list index compared against
     * popupPosition for the full-screen choice.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Type code taken from the edited bean or the REMIND_TYPE extra. 108 selects the custom layout
     * with a free title, content and color; every other code uses the preset header image, hint
     * and description from getTypeResource.
     */
    public int remindType;
    public ColorAdapter colorAdapter;
    /**
     * Last repeat list, handed back to RemindRepeatActivity so it opens on the current choice, and
     * replaced by the result of request 40.
     */
    public ArrayList<Integer> repeatList;
    /**
     * Date shown on screen, also passed to the repeat screen. It is set once in initView, from the
     * bean in edit mode or from the extras in new mode.
     */
    public int year;
    public int month;
    public int day;
    public OverlayPermission overlayPermission;
    public SaveRemindCommand saveCommand;
    public UpdateRemindCommand updateCommand;
    /**
     * True only when the intent carries a REMIND bean. It chooses update over save on Done and
     * turns on change tracking.
     */
    public boolean isEditMode = false;
    /**
     * Raised by the setters only in edit mode. exitPage reads it to decide whether to ask before
     * closing.
     */
    public boolean hasChanges = false;
    /**
     * Set just before a command runs. Done returns at once while it is true, so a second tap does
     * not submit the bean again.
     */
    public boolean isSubmitting = false;
    /**
     * Working bean. New mode starts from an empty one; edit mode replaces it with the parcelled
     * bean, so every edit writes into that object.
     */
    public RemindBean remind = new RemindBean();
    /**
     * Holds -1 until a choice is made. Request 10003 stores popupPosition + 1 as the popup type,
     * so position 0 gives type 1 and position 1 gives type 2, matching the labels initView draws
     * for those types.
     */
    public int popupPosition = -1;
    /**
     * Mirrors the repeat switch after every redraw. A switch click uses it to choose between
     * clearing the repeat and opening the repeat screen.
     */
    public boolean repeatSelected = false;

    /**
     * Static form that takes the activity explicitly. It stores the ring length that initView
     * later shows as duration followed by "s".
     */
    public static void setDuration(RemindEditAddActivity activity, int value) {
        if (activity.isEditMode) {
            activity.hasChanges = true;
        }
        activity.remind.duration = value;
    }

    /**
     * Static counterpart of setPopupType, with the same change tracking.
     */
    public static void changePopupType(RemindEditAddActivity activity, int type) {
        if (activity.isEditMode) {
            activity.hasChanges = true;
        }
        activity.remind.popupType = type;
    }

    /**
     * ifRepeat is stored as repeatEnabled, 1 for on and 0 for off, and the list is stored as
     * given.
     */
    public final void setRepeatData(int ifRepeat, ArrayList<Integer> repeatList) {
        if (isEditMode) {
            hasChanges = true;
        }
        remind.repeatEnabled = ifRepeat;
        remind.repeatDays = repeatList;
    }

    /**
     * Arguments go in order to ringtoneOn, vibrate, sound, ringtoneName and ringtone, and
     * snoozeCount is set to 75 whatever is passed. Switching the ringtone off passes zeros and
     * empty strings.
     */
    public final void setRingtone(int ifEnable, int ringtoneId, int ringSound, String ringtoneTitle, String ringtoneUrl) {
        if (isEditMode) {
            hasChanges = true;
        }
        remind.ringtoneOn = ifEnable;
        remind.vibrate = ringtoneId;
        remind.sound = ringSound;
        remind.ringtoneName = ringtoneTitle;
        remind.ringtone = ringtoneUrl;
        remind.snoozeCount = 75;
    }


    /**
     * true clears the ringtone switch, its name and the ring-time label; false only writes a "10s"
     * label. remind.duration is left as it is in both cases.
     */
    @SuppressLint("SetTextI18n")
    public final void updateRingTime(boolean select) {
        if (select) {
            binding.ivRingtoneSwitch.setSelected(false);
            binding.tvRingtone.setVisibility(View.GONE);
            binding.tvRingtone.setText("");
            binding.tvRingTime.setText("");
        } else {
            binding.tvRingTime.setText("10s");
        }
    }

    /**
     * Changes only the switch and the name label; the bean is updated separately through
     * setRingtone.
     */
    public final void setRingtoneSelected(boolean select) {
        if (select) {
            binding.tvRingtone.setVisibility(View.VISIBLE);
        } else {
            binding.tvRingtone.setVisibility(View.GONE);
        }
        binding.ivRingtoneSwitch.setSelected(select);
    }

    /**
     * Draws the repeat tip from a code list and, when saveToRemindBean is true, stores the list in
     * the bean. The branch depends on the switch state on entry, so callers set the switch before
     * calling. initView passes false to draw the stored rule without marking the reminder changed.
     */
    public final void updateRepeatText(List<Integer> repeatList, boolean saveToRemindBean) {
        // Works on a copy, so the bean stores this new list rather than the caller's list.
        ArrayList<Integer> repeat = new ArrayList<>();
        repeat.addAll(repeatList);
        if (binding.ivRepeatSwitch.isSelected()) {
            if (AppUtils.isCollectionEmpty(repeat)) {
                binding.tvRepeatTips.setVisibility(View.GONE);
                binding.ivRepeatSwitch.setSelected(false);
                repeatSelected = binding.ivRepeatSwitch.isSelected();

                if (saveToRemindBean) {
                    setRepeatData(0, repeat);
                }
            } else {
                binding.tvRepeatTips.setVisibility(View.VISIBLE);
                // A single code from 11 to 19 is a preset. Codes 17 to 19 also pass this test, but
                // no inner branch sets text for them, so the tip keeps its previous text.
                if (repeat.size() == 1 && repeat.get(0) > 10 && repeat.get(0) < 20) {
                    if (repeat.get(0) == 11) {
                        binding.tvRepeatTips.setText(getResources().getString(R.string.clock_add_repeat_no));
                    } else if (repeat.get(0) == 12) {
                        binding.tvRepeatTips.setText(getResources().getString(R.string.clock_add_repeat_everyday));
                    } else if ((repeat.get(0) == 13)) {
                        List<String> weeksList = Arrays.asList(getResources().getStringArray(R.array.week_all_array));
                        Calendar calendar = Calendar.getInstance();
                        // DAY_OF_WEEK is 1 for Sunday, so the index runs from 0 for Sunday to 6
                        // for Saturday. It is today's weekday, not the reminder date's.
                        int weekIndex = calendar.get(Calendar.DAY_OF_WEEK) - 1;
                        binding.tvRepeatTips.setText(getResources().getString(R.string.clock_add_repeat_everyweek)
                                + String.format(getString(R.string.repeat_every_week_tips), weeksList.get(weekIndex)));
                    } else if ((repeat.get(0) == 14)) {
                        Calendar calendar = Calendar.getInstance();
                        // Today's day of the month is shown, not the reminder date's.
                        int day = calendar.get(Calendar.DAY_OF_MONTH);

                        binding.tvRepeatTips.setText(getResources().getString(R.string.clock_add_repeat_everymonth)
                                + String.format(getString(R.string.repeat_every_month_tips), String.valueOf(day)));
                    } else if ((repeat.get(0) == 15)) {
                        List<String> monthList = Arrays.asList(getResources().getStringArray(R.array.month_all_array));
                        Calendar calendar = Calendar.getInstance();
                        // Calendar.MONTH is zero-based and is used directly as the array index, so
                        // March reads index 2.
                        int month = calendar.get(Calendar.MONTH);
                        int day = calendar.get(Calendar.DAY_OF_MONTH);

                        binding.tvRepeatTips.setText(getResources().getString(R.string.clock_add_repeat_everyyear)
                                + String.format(getString(R.string.repeat_every_year_tips),
                                monthList.get(month), String.valueOf(day)));
                    } else if ((repeat.get(0) == 16)) {
                        binding.tvRepeatTips.setText(getResources().getString(R.string.clock_add_repeat_mondaytofriday));
                    }
                } else if (repeat.size() > 0 && (repeat.get(0) < 10)) {
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < repeat.size(); i++) {
                        sb.append(AppUtils.weekdayName(repeat.get(i)));
                        if (i < repeat.size() - 1) {
                            sb.append(",");
                        }
                    }
                    binding.tvRepeatTips.setText(sb.toString());
                } else if (repeat.get(0) > 100 && repeat.get(0) <= 200) {
                    int sum = repeat.get(0) - 100;
                    binding.tvRepeatTips.setText(String.format(getString(R.string.remind_repeat_frequency_every_day), String.valueOf(sum)));
                } else if (repeat.get(0) > 200 && repeat.get(0) <= 300) {
                    int sum = repeat.get(0) - 200;
                    binding.tvRepeatTips.setText(String.format(getString(R.string.remind_repeat_frequency_every_week), String.valueOf(sum)));
                } else if (repeat.get(0) > 300 && repeat.get(0) <= 400) {
                    int sum = repeat.get(0) - 300;
                    binding.tvRepeatTips.setText(String.format(getString(R.string.remind_repeat_frequency_every_month), String.valueOf(sum)));
                } else {
                    int sum = repeat.get(0) - 400;
                    binding.tvRepeatTips.setText(String.format(getString(R.string.remind_repeat_frequency_every_year), String.valueOf(sum)));
                }
                binding.ivRepeatSwitch.setSelected(true);
                repeatSelected = binding.ivRepeatSwitch.isSelected();
            }
            // When saving, the list is stored with flag 1 whenever the switch was on at entry.
            if (saveToRemindBean) {
                setRepeatData(1, repeat);
            }
        } else {
            // Switch off: the tip is hidden, and when saving, flag 0 is stored with the copied
            // list.
            binding.tvRepeatTips.setVisibility(View.GONE);
            binding.ivRepeatSwitch.setSelected(false);
            repeatSelected = binding.ivRepeatSwitch.isSelected();
            if (saveToRemindBean) {
                setRepeatData(0, repeat);
            }
        }
    }

    public final void setPopupType(int type) {
        if (isEditMode) {
            hasChanges = true;
        }
        remind.popupType = type;
    }

    /**
     * A confirmation appears only when an edited reminder has changes. New reminders close at
     * once, and so does an edited one that was not touched.
     */
    public final void exitPage() {
        if (isEditMode && hasChanges) {
            CommonMsgDialog exitDialog = new CommonMsgDialog(this, R.string.remind, R.string.alarm_setting_exit);
            exitDialog.callback = new CommonMsgDialog.CommonMsgDialogCallback() {
                @Override
                public void onConfirm() {
                    // Confirm closes the screen without saving, so the edits in remind are
                    // dropped.
                    finish();
                    exitDialog.dismiss();
                }

                @Override
                public void onCancel() {
                    exitDialog.dismiss();
                }
            };
            exitDialog.show();
        } else {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10 is the sound chooser, opened by the ringtone switch and the ringtone row.
        if (requestCode == 10 && resultCode == RESULT_OK && data != null) {
            int type = data.getIntExtra("soundType", 0);
            // soundType 1 is a music file, stored with its file path. soundType 0 is a built-in
            // sound, stored with its soundIds value and an empty URL. Each is applied only when it
            // carries a music object or a non-empty name.
            if (type == 1) {
                Music music = (Music) data.getSerializableExtra("music");
                if (music != null) {
                    setRingtone(1, 0, type, music.name, music.filePath);
                    binding.tvRingtone.setText(music.name);
                    setRingtoneSelected(true);
                    // Picking a ringtone while the popup type is 3 resets the type to 0 and clears
                    // its label, so Done refuses until another style is chosen.
                    if (remind.popupType == 3) {
                        setPopupType(0);
                        binding.tvNotificationType.setText("");
                        binding.layNotificationBarTip.setVisibility(View.GONE);
                    }
                }
            } else if (type == 0) {
                String title = data.getStringExtra("soundName");
                int ringtoneId = data.getIntExtra("soundIds", DEFAULT_VALUE);
                if (!TextUtils.isEmpty(title)) {
                    setRingtone(1, ringtoneId, type, title, "");
                    binding.tvRingtone.setText(title);
                    setRingtoneSelected(true);
                    if (remind.popupType == 3) {
                        setPopupType(0);
                        binding.tvNotificationType.setText("");
                        binding.layNotificationBarTip.setVisibility(View.GONE);
                    }
                }
            }
        } else if (requestCode == 40 && resultCode == RESULT_OK && data != null) {
            // Request 40 is the repeat screen. The switch follows whether the returned list has
            // entries.
            repeatList = data.getIntegerArrayListExtra("REPEAT_LIST");
            if (remind != null) {
                if (AppUtils.isCollectionEmpty(repeatList)) {
                    remind.repeatEnabled = 0;
                } else {
                    remind.repeatEnabled = 1;
                }
                binding.ivRepeatSwitch.setSelected(remind.repeatEnabled == 1);
                repeatSelected = binding.ivRepeatSwitch.isSelected();
                remind.repeatDays = repeatList;
            } else {
                if (AppUtils.isCollectionEmpty(repeatList)) {
                    binding.ivRepeatSwitch.setSelected(false);
                } else {
                    binding.ivRepeatSwitch.setSelected(true);
                }
            }
            // isEditMode is passed as the save flag. In new mode the bean already received
            // repeatDays just above, so this call only redraws the tip.
            updateRepeatText(repeatList, isEditMode);
        } else if (requestCode == 10003) {
            // popupPosition is the index picked in the notification type list
            setPopupType(popupPosition + 1);
            // Request 10003 checks neither the result code nor data, so any return applies the
            // stored popupPosition. Only positions 0 and 1 get a label and an event here, and both
            // show the vip icon.
            binding.ivVip.setVisibility(View.VISIBLE);
            binding.layNotificationBarTip.setVisibility(View.GONE);
            if (DEFAULT_VALUE == popupPosition) {
                binding.tvNotificationType.setText(getString(R.string.full_screen_popup));
                AppUtils.reportEventWithSource("FloatingWindow", "FullScreenPopup");
            } else if (1 == popupPosition) {
                binding.tvNotificationType.setText(getString(R.string.top_banner_popup));
                AppUtils.reportEventWithSource("FloatingWindow", "TopBannerPopup");
            }
        }
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        // Tracking runs first, so every click is recorded, including those that return early
        // below.
        ViewClickAspect.trackClick(view);
        switch (view.getId()) {
            case R.id.llTime:
                // The time popup is built for the current type and preselects any times already in
                // the bean.
                RemindTimeBottomPop popupView = new RemindTimeBottomPop(this, remindType);
                popupView.setViewClickListener(new RemindTimeListener(this));
                ArrayList<String> selectTimeList = remind.times;
                if (selectTimeList != null && selectTimeList.size() > 0) {
                    popupView.setSelectedData(selectTimeList);
                }
                new PopupConfig.Builder(this).asCustom(popupView);
                popupView.show();
                break;
            case R.id.tvCancel:
                // Cancel closes without the confirmation that exitPage shows. In edit mode it also
                // reports a cancel event.
                finish();
                if (isEditMode) {
                    AppUtils.reportActionEvent(" Re-editTask", "cancel");
                }
                break;
            case R.id.tvDone:
                // Ignores taps while a save or update is already running.
                if (isSubmitting)
                    return;
                // The placeholder text in tvTime means no time is set. The ringtone, ring-time and
                // notification-type rows check the same placeholder before doing anything.
                if (binding.tvTime.getText().equals(getResources().getString(R.string.remind_no_data))) {
                    AppUtil.showToast(getResources().getString(R.string.remind_no_time_click_info));
                    return;
                }
                if (TextUtils.isEmpty(binding.tvRemindDate.getText().toString().trim())) {
                    AppUtil.showToast(getResources().getString(R.string.remind_no_date_info));
                    return;
                }
                RemindBean remindBean = null;
                // A custom reminder needs a title. remindBean then stays null, so the toast is the
                // only result.
                if (remindType == 108 && TextUtils.isEmpty(binding.editCustomTitle.getText().toString().trim())) {
                    AppUtil.showToast(getResources().getString(R.string.remind_no_title_info));
                } else {
                    String title;
                    String des;
                    long extraTime = System.currentTimeMillis();
                    // An edit keeps its key and timestamp and refreshes updateTime. A new reminder
                    // uses the current millis as both key and timestamp, with updateTime -1 and
                    // snoozeMinutes 1.
                    if (isEditMode) {
                        remind.updateTime = extraTime;
                    } else {
                        remind.remindKey = String.valueOf(extraTime);
                        remind.timestamp = extraTime;
                        remind.updateTime = -1;
                        remind.type = remindType;
                        remind.snoozeMinutes = 1;
                    }
                    if (remindType != 108) {
                        title = binding.editTitle.getText().toString().trim();
                        // An empty preset title falls back to the hint text, which
                        // getTypeResource(2, …) set for the type.
                        if (TextUtils.isEmpty(title)) {
                            remind.title = binding.editTitle.getHint().toString();
                        } else {
                            remind.title = title;
                        }
                    } else {
                        title = binding.editCustomTitle.getText().toString().trim();
                        remind.title = title;
                    }
                    if (remindType == 108) {
                        des = binding.editContent.getText().toString().trim();
                    } else {
                        // Preset types take their content from the text of tvRepeatLab; the
                        // description from getTypeResource(3, …) is only its hint.
                        des = binding.tvRepeatLab.getText().toString().trim();
                    }
                    remind.content = des;
                    remindBean = remind;
                }
                if (remindBean != null) {
                    // A popup type of 0 blocks submission. This covers no style chosen, and a
                    // reset caused by picking a ringtone.
                    if (remindBean.popupType <= 0) {
                        AppUtil.showToast(getResources().getString(R.string.remind_no_notification));
                    } else {
                        isSubmitting = true;
                        if (isEditMode) {
                            // Each command receives a one-element array. Their outcome arrives
                            // through the callbacks attached in initView.
                            updateCommand.execute(new RemindBean[]{remindBean});
                            AppUtils.reportActionEvent(" Re-editTask", "done");
                        } else {
                            saveCommand.execute(new RemindBean[]{remindBean});
                        }
                    }
                }
                break;
            case R.id.llRemindDate:
                int selectYear = remind.year;
                int selectMonth = remind.month;
                int selectDay = remind.day;
                RemindDateBottomPop remindDatePop = new RemindDateBottomPop(this, new RemindDateListener(this));

                // The date popup is preselected only when all three parts are positive. The
                // new-mode extras default to 0, and then the popup keeps its own default.
                if (selectYear > 0 && selectMonth > 0 && selectDay > 0) {
                    remindDatePop.selectedYear = selectYear;
                    remindDatePop.selectedMonth = selectMonth;
                    remindDatePop.selectedDay = selectDay;
                }
                new PopupConfig.Builder(this).asCustom(remindDatePop);
                remindDatePop.show();
                break;
            case R.id.base_start_iv:
                exitPage();
                break;
            case R.id.ivRepeatNewSwitch:
                // With repeat on, the switch clears it and stores an empty list. With repeat off,
                // it opens the repeat screen, and the switch turns on only when that screen
                // returns a non-empty list.
                if (repeatSelected) {
                    binding.ivRepeatSwitch.setSelected(false);
                    updateRepeatText(new ArrayList<>(), true);
                } else {
                    RemindRepeatActivity.start(this, repeatList, 40, year, month, day);
                }
                break;
            case R.id.tvRepeatTips:
                // Tapping the tip reopens the repeat screen with the current list and date.
                RemindRepeatActivity.start(this, repeatList, 40, year, month, day);
                break;
            case R.id.ivRingtoneNewSwitch:
                if (binding.tvTime.getText().equals(getResources().getString(R.string.remind_no_data))) {
                    AppUtil.showToast(getResources().getString(R.string.remind_no_time_click_info));
                } else {
                    // An on switch clears the ringtone in the bean and the UI. An off switch opens
                    // the sound chooser, whose result turns it on.
                    if (binding.ivRingtoneSwitch.isSelected()) {
                        setRingtone(0, DEFAULT_VALUE, DEFAULT_VALUE, "", "");
                        setRingtoneSelected(false);
                    } else {
                        startActivityForResult(SoundHomeActivity.createIntent(RemindEditAddActivity.this, "remind"), 10);
                    }
                }
                break;
            case R.id.layout_ringtone:
                startActivityForResult(SoundHomeActivity.createIntent(RemindEditAddActivity.this, "remind"), 10);
                break;
            case R.id.llRingTime:
                if (binding.tvTime.getText().equals(getResources().getString(R.string.remind_no_data))) {
                    AppUtil.showToast(getResources().getString(R.string.remind_no_time_click_info));
                } else {
                    PopupConfig.Builder ringTimeBuilder = new PopupConfig.Builder(RemindEditAddActivity.this);
                    // The three ring lengths appear in a list anchored to the ring-time label, and
                    // RemindRepeatListener receives the pick.
                    ringTimeBuilder.options.atView = binding.tvRingTime;
                    ringTimeBuilder.asAttachList(new String[]{"3s", "5s", "10s"},
                                    null,
                                    new RemindRepeatListener(RemindEditAddActivity.this), 0, 0, 17)
                            .show();
                }
                break;
            case R.id.layout_notification_type:
                if (binding.tvTime.getText().equals(getResources().getString(R.string.remind_no_data))) {
                    AppUtil.showToast(getResources().getString(R.string.remind_no_time_click_info));
                } else {
                    PopupConfig.Builder notifyTypeBuilder = new PopupConfig.Builder(RemindEditAddActivity.this);
                    notifyTypeBuilder.options.atView = binding.tvNotificationType;
                    // The three styles are listed in the order of popup types 1 to 3, and the
                    // first two carry the vip icon.
                    notifyTypeBuilder.asAttachList(new String[]{getString(R.string.full_screen_popup),
                                            getString(R.string.top_banner_popup),
                                            getString(R.string.notification_popup)},
                                    new int[]{R.drawable.ic_top_vip, R.drawable.ic_top_vip, 0},
                                    new RemindNotifyListener(RemindEditAddActivity.this), 0,
                                    R.layout.item_xpopup, 17)
                            .show();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through the same confirmation as the top-left icon, and returning true stops
        // the default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitPage();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_remind_edit_add;
    }

    @Override
    public void initData() {
        // setFilters replaces any filters already on the field, so both titles end up with only
        // the length filter.
        binding.editCustomTitle.setFilters(new InputFilter[]{new MaxLengthFilter(25)});
        binding.editTitle.setFilters(new InputFilter[]{new MaxLengthFilter(25)});
        // Every clickable area routes to onClick, which switches on the view id.
        binding.topView.getStartImage().setOnClickListener(this);
        binding.tvDone.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        binding.llRemindDate.setOnClickListener(this);
        binding.llTime.setOnClickListener(this);
        binding.ivRepeatSwitch.setOnClickListener(this);
        binding.ivRingtoneSwitch.setOnClickListener(this);
        binding.llRingTime.setOnClickListener(this);
        binding.tvRepeatTips.setOnClickListener(this);
        binding.layoutRingtone.setOnClickListener(this);
        binding.layNotificationType.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // A parcelled REMIND bean means edit mode. Its type and repeat list are taken over and
        // remind points to that bean.
        RemindBean extraRemind = getIntent().getParcelableExtra("REMIND");
        if (extraRemind != null) {
            isEditMode = true;
            remind = extraRemind;
            remindType = remind.type;
            repeatList = remind.repeatDays;
        } else {
            // Without a bean the type comes from the extra, and 101 is used when it is absent.
            remindType = getIntent().getIntExtra("REMIND_TYPE", 101);
        }
        Integer defaultValue = TimeConstants.defaultValue;
        // The commands and their callbacks are created here, before any Done tap can run them.
        // Each callback receives this activity.
        overlayPermission = new OverlayPermission();
        saveCommand = new SaveRemindCommand();
        updateCommand = new UpdateRemindCommand();
        saveCommand.callback = new AddRemindCallback(this);
        updateCommand.callback = new EditRemindCallback(this);
        if (remindType == 108) {
            binding.topView.setTvStart(getResources().getString(R.string.remind_edit_top_title_custom));
            binding.ivTopImage.setVisibility(View.GONE);
            binding.layNormalTitle.setVisibility(View.GONE);
            binding.layCustomTitle.setVisibility(View.VISIBLE);

            // The color adapter exists only for type 108. The edit branch below reads it only for
            // that type, so it has to be built first.
            colorAdapter = new ColorAdapter(this);
            colorAdapter.colorListener = new RemindColorListener(this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            binding.rvCustomColor.setLayoutManager(linearLayoutManager);
            binding.rvCustomColor.setAdapter(colorAdapter);
            colorAdapter.notifyDataSetChanged();
        } else {
            binding.topView.setTvStart(getResources().getString(R.string.remind_edit_top_title_normal));
            binding.ivTopImage.setVisibility(View.VISIBLE);
            binding.layNormalTitle.setVisibility(View.VISIBLE);
            binding.layCustomTitle.setVisibility(View.GONE);
        }
        if (isEditMode) {
            if (remindType == 108) {
                // colorIndex indexes ColorAdapter.colors, so it must lie within that array. The
                // same color tints both the title and the content.
                colorAdapter.selectedIndex = remind.colorIndex;
                colorAdapter.notifyDataSetChanged();
                binding.editCustomTitle.setText(remind.title);
                binding.editCustomTitle.setTextColor(ContextCompat.getColor(this, ColorAdapter.colors[remind.colorIndex]));
                binding.editContent.setTextColor(ContextCompat.getColor(this, ColorAdapter.colors[remind.colorIndex]));
                binding.editContent.setText(remind.content);
            } else {
                int resId = getTypeResource(1, remindType);
                binding.ivTopImage.setBackgroundResource(resId);
                binding.editTitle.setText(remind.title);
                int repeatInt = getTypeResource(3, remindType);
                binding.tvRepeatLab.setHint(getResources().getString(repeatInt));
            }
            // The date is shown as year/month/day without zero padding, so month 3 appears as 3.
            binding.tvRemindDate.setText(remind.year + "/"
                    + remind.month + "/" + remind.day);
            year = remind.year;
            month = remind.month;
            day = remind.day;

            String remindContent = remind.title;
            if (!TextUtils.isEmpty(remindContent)) {
                binding.tvRingtoneTitle.setText(remindContent);
            }
            // With times on, the times are joined by single spaces. An empty result falls back to
            // the placeholder, which Done treats as no time set.
            if (remind.timeEnabled == 1) {
                StringBuilder timeSb = new StringBuilder();
                if (remind.times != null && remind.times.size() > 0) {
                    for (String item : remind.times) {
                        timeSb.append(item);
                        timeSb.append(" ");
                    }
                }
                String showTime = timeSb.toString().trim();
                if (TextUtils.isEmpty(showTime)) {
                    showTime = getResources().getString(R.string.remind_no_data);
                }
                binding.tvTime.setText(showTime);
                if (remind.ringtoneOn == 1) {
                    binding.tvRingtone.setText(remind.ringtoneName);
                    setRingtoneSelected(true);
                } else {
                    setRingtoneSelected(false);
                }
                // A duration of 0 or less leaves the ring-time label as it is.
                if (remind.duration > 0) {
                    binding.tvRingTime.setText(remind.duration + "s");
                }
            } else {
                // With times off, the ringtone switch and its labels are cleared.
                updateRingTime(true);
            }
            // The repeat rule is drawn with saving off, so opening an edit does not count as a
            // change.
            if (remind.repeatEnabled == 1 && remind.repeatDays != null) {
                binding.ivRepeatSwitch.setSelected(true);
                updateRepeatText(remind.repeatDays, false);
            } else {
                binding.ivRepeatSwitch.setSelected(false);
                updateRepeatText(new ArrayList<>(), false);
            }
            // Types 1 and 2 show the vip icon and hide the notification-bar tip. Type 3 does the
            // reverse and blanks the ring time. Any other value leaves these views as they are.
            if (1 == remind.popupType) {
                binding.tvNotificationType.setText(R.string.full_screen_popup);
                binding.layNotificationBarTip.setVisibility(View.GONE);
                binding.ivVip.setVisibility(View.VISIBLE);
            } else if (2 == remind.popupType) {
                binding.tvNotificationType.setText(R.string.top_banner_popup);
                binding.layNotificationBarTip.setVisibility(View.GONE);
                binding.ivVip.setVisibility(View.VISIBLE);
            } else if (3 == remind.popupType) {
                binding.tvNotificationType.setText(R.string.notification_popup);
                binding.layNotificationBarTip.setVisibility(View.VISIBLE);
                binding.ivVip.setVisibility(View.GONE);
                binding.tvRingTime.setText("");
            }
        } else {
            // A new custom reminder starts on the first color. Preset types show their header
            // image, title hint and description hint.
            if (remindType == 108) {
                remind.colorIndex = 0;
            } else {
                int icon = getTypeResource(1, remindType);
                binding.ivTopImage.setBackgroundResource(icon);
                int hint = getTypeResource(2, remindType);
                binding.editTitle.setHint(getResources().getString(hint));
                int repeatInt = getTypeResource(3, remindType);
                binding.tvRepeatLab.setHint(getResources().getString(repeatInt));
            }
            // The new reminder's date comes from the extras written by start, with 0 when a part
            // is missing.
            int extraYear = getIntent().getIntExtra("REMIND_YEAR", DEFAULT_VALUE);
            int extraMonth = getIntent().getIntExtra("REMIND_MONTH", DEFAULT_VALUE);
            int extraDay = getIntent().getIntExtra("REMIND_DAY", DEFAULT_VALUE);
            if (isEditMode) {
                hasChanges = true;
            }
            remind.year = extraYear;
            remind.month = extraMonth;
            remind.day = extraDay;
            binding.tvRemindDate.setText(extraYear + "/"
                    + extraMonth + "/" + extraDay);
            year = extraYear;
            month = extraMonth;
            day = extraDay;
            // A new reminder starts with the ringtone cleared.
            updateRingTime(true);
        }
    }

    /**
     * ui 1 returns the header image, ui 2 the title hint string and ui 3 the description string.
     * Type 108 has no image, so ui 1 returns 0 for it, as does any ui outside 1 to 3. For example
     * getTypeResource(2, 110) returns the water hint, since 110 falls to the default branch.
     */
    public final int getTypeResource(int ui, int type) {
        int resId = 0;
        switch (type) {
            // water is the fallback for 101 and any unlisted type
            default:
                if (ui == 1) {
                    resId = R.drawable.bg_remind_top_water;
                } else if (ui == 2) {
                    resId = R.string.remind_edit_todo_hint_water;
                } else if (ui == 3) {
                    resId = R.string.remind_edit_todo_des_water;
                }
                break;
            case 102:
                if (ui == 1) {
                    resId = R.drawable.bg_remind_top_sleep;
                } else if (ui == 2) {
                    resId = R.string.remind_edit_todo_hint_sleep;
                } else if (ui == 3) {
                    resId = R.string.remind_edit_todo_des_sleep;
                }
                break;
            case 103:
                if (ui == 1) {
                    resId = R.drawable.bg_remind_top_eat;
                } else if (ui == 2) {
                    resId = R.string.remind_edit_todo_hint_eat;
                } else if (ui == 3) {
                    resId = R.string.remind_edit_todo_des_eat;
                }
                break;
            case 104:
                if (ui == 1) {
                    resId = R.drawable.bg_remind_top_drug;
                } else if (ui == 2) {
                    resId = R.string.remind_edit_todo_hint_drug;
                } else if (ui == 3) {
                    resId = R.string.remind_edit_todo_des_drug;
                }
                break;
            case 105:
                if (ui == 1) {
                    resId = R.drawable.bg_remind_top_exercise;
                } else if (ui == 2) {
                    resId = R.string.remind_edit_todo_hint_exercise;
                } else if (ui == 3) {
                    resId = R.string.remind_edit_todo_des_exercise;
                }
                break;
            case 106:
                if (ui == 1) {
                    resId = R.drawable.bg_remind_top_read;
                } else if (ui == 2) {
                    resId = R.string.remind_edit_todo_hint_read;
                } else if (ui == 3) {
                    resId = R.string.remind_edit_todo_des_read;
                }
                break;
            case 107:
                if (ui == 1) {
                    resId = R.drawable.bg_remind_top_mark;
                } else if (ui == 2) {
                    resId = R.string.remind_edit_todo_hint_mark;
                } else if (ui == 3) {
                    resId = R.string.remind_edit_todo_des_mark;
                }
                break;
            case 108:
                if (ui == 2) {
                    resId = R.string.remind_edit_todo_hint_custom;
                } else if (ui == 3) {
                    resId = R.string.remind_edit_todo_des_custom;
                }
                break;
            case 109:
                if (ui == 1) {
                    resId = R.mipmap.bg_remind_top_up;
                } else if (ui == 2) {
                    resId = R.string.remind_edit_todo_hint_up;
                } else if (ui == 3) {
                    resId = R.string.remind_edit_todo_des_up;
                }
                break;
            case 111:
                if (ui == 1) {
                    resId = R.mipmap.bg_remind_top_meet;
                } else if (ui == 2) {
                    resId = R.string.remind_edit_todo_hint_meet;
                } else if (ui == 3) {
                    resId = R.string.remind_edit_todo_des_meet;
                }
                break;
        }
        return resId;
    }

    /**
     * Opens the screen in new mode: no REMIND extra is added, only the date parts and the type
     * code.
     */
    public static void start(Context context, int year, int month, int day, int type) {
        Intent intent = new Intent(context, RemindEditAddActivity.class);
        intent.putExtra("REMIND_YEAR", year);
        intent.putExtra("REMIND_MONTH", month);
        intent.putExtra("REMIND_DAY", day);
        intent.putExtra("REMIND_TYPE", type);
        context.startActivity(intent);
    }

    /**
     * Limits input to 25 characters and shows a toast when text gets cut.
     */
    public class MaxLengthFilter implements InputFilter {
        public MaxLengthFilter(int max) {
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // keep is the room left after the replaced span is removed. With dest holding 23
            // characters, no selection and "abcd" typed, keep = 25 - 23 = 2, which is below 4, so
            // the toast shows and "ab" is returned.
            int keep = 25 - (dest.length() - (dend - dstart));
            if (keep < (end - start)) {
                AppUtil.showToast(getResources().getString(R.string.remind_edit_max_input));
            }
            // No room left, as with 25 characters already present, so the typed text is rejected.
            if (keep <= 0) {
                return "";
            } else if (keep >= end - start) {
                // Returning null tells the EditText to accept the source unchanged.
                return null;
            } else {
                return source.subSequence(start, start + keep);
            }
        }
    }
}
