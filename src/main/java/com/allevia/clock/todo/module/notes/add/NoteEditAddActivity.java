/*
 * Edits an existing note or creates a new one, with a text colour and an optional reminder picked
 * as a month and a day on two wheels. initView reads an optional "NOTE" extra to decide edit mode,
 * fills the wheels, inputs and presenter, and creates the colour adapter that initData later
 * wires, so initView must run first. The hintText click saves through the presenter's helpers and
 * returns the note as a RESULT_OK "NOTE" extra. The top start icon and the back key go through
 * checkUnsavedChanges instead. The backIcon toggle drives reminderEnabled and the wheel colours.
 */
package com.allevia.clock.todo.module.notes.add;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import aspect.ViewClickAspect;
import app.ui.util.AppUtils;
import com.allevia.clock.todo.R;
import com.allevia.clock.todo.alarm.view.wheel.WheelView;
import com.allevia.clock.todo.base.activity.BaseActivity;
import app.databinding.AlarmEditBinding;
import app.notes.list.ColorAdapter;
import app.notes.edit.NoteRemindPresenter;
import com.allevia.clock.todo.note.bean.Note;
import com.allevia.clock.todo.note.bean.Reminder;
import app.notification.NotificationCanceller;
import app.reminder2.ScheduleListener;
import app.timer.TimeWheelConstants;
import com.allevia.clock.todo.view.CommonMsgDialog;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class NoteEditAddActivity extends BaseActivity<AlarmEditBinding> implements ScheduleListener {

  public final static int PLACEHOLDER_ID = 0;

  /**
   * Starts as an empty Note and is replaced by the "NOTE" extra in edit mode, where the
   * presenter's note is this same object.
   */
  public Note note;
  public boolean isEditMode;
  public ColorAdapter colorAdapter;
  /**
   * Today's month index from Calendar.MONTH, counted from 0, and day of month, counted from 1;
   * both are the wheels' default selection.
   */
  public int month;
  public int day;

  // notes logic
  public NoteRemindPresenter presenter;
  // reminder
  public boolean reminderEnabled;

  public NoteEditAddActivity() {
    note = new Note();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_note_edit_add;
  }

  @Override
  public void initData() {
    binding.topView.getStartImage().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ViewClickAspect.trackClick(v);
        checkUnsavedChanges();
      }
    });

    binding.backIcon.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ViewClickAspect.trackClick(v);
        // Toggles the selection and mirrors it into reminderEnabled, which the save step reads to
        // decide whether to build reminders.
        binding.backIcon.setSelected(!binding.backIcon.isSelected());

        reminderEnabled = binding.backIcon.isSelected();
        updateWheelColors(reminderEnabled);
      }
    });

    colorAdapter.colorListener = new ColorAdapter.ColorSelectListener() {
      @Override
      public void onColorSelected(int colorIndex) {
        // The chosen index is stored on the note, the adapter and the presenter; the presenter's
        // colorIndex is what the save step and the leave check compare and store.
        note.sortOrder = colorIndex;
        colorAdapter.selectedIndex = colorIndex;
        colorAdapter.notifyDataSetChanged();
        binding.secondInput.setTextColor(ContextCompat.getColor(NoteEditAddActivity.this, ColorAdapter.colors[colorIndex]));
        binding.firstInput.setTextColor(ContextCompat.getColor(NoteEditAddActivity.this, ColorAdapter.colors[colorIndex]));
        presenter.colorIndex = colorIndex;

        AppUtils.reportEmptyEvent("NoteColorClick");
      }
    };

    // This button finishes without saving or checking for unsaved changes.
    binding.titleText.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ViewClickAspect.trackClick(v);
        finish();
      }
    });

    binding.hintText.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        ViewClickAspect.trackClick(view);
        NoteRemindPresenter notePresenter = NoteEditAddActivity.this.presenter;
        // Both fields are trimmed, so text made only of spaces counts as empty.
        String title = binding.secondInput.getText().toString().trim();
        String content = binding.firstInput.getText().toString().trim();
        if (notePresenter.note != null) {
          if (TextUtils.isEmpty(title) && TextUtils.isEmpty(content)) {
            // an emptied note is removed
            notePresenter.timeHelper.execute(new Note[]{notePresenter.note});
            NotificationCanceller.cancelNotification();
          } else {
            // When the text, the rebuilt reminder list and the colour all match the stored note,
            // nothing is saved and the screen closes without a result.
            if (title.equals(notePresenter.note.title) && content.equals(notePresenter.note.content)) {
              String noteId = notePresenter.note.id;
              List<Reminder> reminders = notePresenter.buildReminders(noteId, noteId);
              Note original = notePresenter.note;
              if (Objects.equals(reminders, original.reminders) && notePresenter.colorIndex == original.sortOrder) {
                ((NoteEditAddActivity) notePresenter.activity).finish();
                return;
              }
            }
            if (TextUtils.isEmpty(title)) {
              // A note with only content takes its first 50 characters as title; for 120
              // characters of content the title is characters 0 to 49, and shorter content is used
              // whole.
              title = content.substring(0, Math.min(content.length(), 50));
            }
            Note updated = new Note();
            Note original = notePresenter.note;
            updated.id = original.id;
            updated.title = title;
            updated.content = content;
            updated.createTime = original.createTime;
            // updateTime moves to now only when the title or content changed; a colour or reminder
            // change alone keeps the old time.
            if (title.equals(original.title) && content.equals(notePresenter.note.content)) {
              updated.updateTime = notePresenter.note.updateTime;
            } else {
              updated.updateTime = System.currentTimeMillis();
            }
            updated.pinned = notePresenter.note.pinned;
            updated.sortOrder = notePresenter.colorIndex;
            // An enabled reminder reuses the id of the first existing reminder, or an empty id
            // when there is none.
            if (((NoteEditAddActivity) notePresenter.activity).reminderEnabled) {
              List<Reminder> reminders = notePresenter.reminders;
              if (reminders != null && reminders.size() > 0) {
                String reminderId = notePresenter.reminders.get(0).id;
                updated.reminders = notePresenter.buildReminders(updated.id, reminderId);
              } else {
                updated.reminders = notePresenter.buildReminders(updated.id, "");
              }
            } else {
              // With reminders off, any list the fresh Note already holds is emptied, so the saved
              // note carries none.
              List<Reminder> reminders = updated.reminders;
              if (reminders != null) {
                reminders.clear();
              }
            }
            // Edited notes are written through repeatHelper, new ones through dateHelper and
            // emptied ones through timeHelper, each given a one-element Note array.
            notePresenter.repeatHelper.execute(new Note[]{updated});
            notePresenter.showRemindToast(updated);
            Intent intent = new Intent();
            intent.putExtra("NOTE", updated);
            Activity activity = (NoteEditAddActivity) notePresenter.activity;
            activity.setResult(Activity.RESULT_OK, intent);
            NotificationCanceller.cancelNotification();
          }
        } else if (!TextUtils.isEmpty(title) || !TextUtils.isEmpty(content)) {
          Note created = new Note();
          // The creation time in milliseconds doubles as the id.
          created.id = String.valueOf(System.currentTimeMillis());
          created.title = title;
          created.content = content;
          created.createTime = System.currentTimeMillis();
          created.updateTime = System.currentTimeMillis();
          created.pinned = false;
          created.sortOrder = notePresenter.colorIndex;
          List<Reminder> reminders = created.reminders;
          if (reminders != null && reminders.size() > 0) {
            created.reminders.clear();
          }
          // Any list from the Note constructor is replaced by reminders built for the new id with
          // an empty reminder id.
          created.reminders = notePresenter.buildReminders(created.id, "");
          notePresenter.dateHelper.execute(new Note[]{created});
          notePresenter.showRemindToast(created);
          AppUtils.reportEmptyEvent("NoteCreated");
          Intent intent = new Intent();
          intent.putExtra("NOTE", created);
          Activity activity = (NoteEditAddActivity) notePresenter.activity;
          activity.setResult(Activity.RESULT_OK, intent);
        }
        ((NoteEditAddActivity) notePresenter.activity).finish();
      }
    });
    binding.firstInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Enter key events are reported as handled; other editor actions return false and fall
        // through to default handling.
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
          return true;
        }
        return false;
      }
    });
  }

  @Override
  public void initView() {
    // A "NOTE" extra switches to edit mode; without it the empty note from the constructor is
    // kept.
    Note extra = (Note) getIntent().getParcelableExtra("NOTE");
    if (extra != null) {
      isEditMode = true;
      note = extra;
    }
    Calendar calendar = Calendar.getInstance();
    Date now = new Date();
    calendar.setTime(now);
    month = calendar.get(Calendar.MONTH);
    day = calendar.get(Calendar.DAY_OF_MONTH);

    int textColor = ContextCompat.getColor(this, R.color.colorAccent);
    int normalColor = ContextCompat.getColor(this, R.color.clock_add_wheel_normal_color);
    binding.minuteWheel.setCycleDisable(false);
    binding.minuteWheel.setLineSpaceMultiplier(2.0F);
    if (!isEditMode) {
      // In create mode the wheels open on today, so 5 March selects month index 2 and day index 4;
      // in edit mode they are set further down, from the reminder or through resetReminder.
      binding.minuteWheel.setItems(TimeWheelConstants.MONTHS, month);
    }
    binding.minuteWheel.setTextColor(normalColor, textColor);
    binding.minuteWheel.setTextSize(17f);
    binding.minuteWheel.setVisibleItemCount(5);

    WheelView.DividerConfig monthConfig = new WheelView.DividerConfig();
    monthConfig.ratio = 0f;
    monthConfig.color = normalColor;
    monthConfig.thickness = AppUtils.dpToPx(this, 1.0F);
    binding.minuteWheel.setDividerConfig(monthConfig);

    binding.hourWheel.setCycleDisable(false);
    binding.hourWheel.setLineSpaceMultiplier(2.0F);
    if (!isEditMode) {
      binding.hourWheel.setItems(TimeWheelConstants.DAYS, day - 1);
    }
    binding.hourWheel.setTextColor(normalColor, textColor);
    binding.hourWheel.setTextSize(17f);
    binding.hourWheel.setVisibleItemCount(5);

    WheelView.DividerConfig dayConfig = new WheelView.DividerConfig();
    dayConfig.ratio = 0f;
    dayConfig.color = normalColor;
    dayConfig.thickness = AppUtils.dpToPx(this, 1.0F);
    binding.hourWheel.setDividerConfig(dayConfig);

    presenter = new NoteRemindPresenter(this);
    if (isEditMode && note != null) {
      Note current = note;
      presenter.note = current;
      presenter.reminders = current.reminders;

      // A stored reminder turns the toggle on and moves the wheels to its month, used directly as
      // an index, and to its dayOfMonth minus one.
      if (presenter.reminders != null && !presenter.reminders.isEmpty()) {
        int reminderMonth = presenter.reminders.get(0).month;
        int reminderDay = presenter.reminders.get(0).dayOfMonth;
        reminderEnabled = true;
        binding.backIcon.setSelected(true);
        updateWheelColors(true);
        binding.minuteWheel.setItems(TimeWheelConstants.MONTHS, reminderMonth);
        binding.hourWheel.setItems(TimeWheelConstants.DAYS, reminderDay - 1);
      } else {
        resetReminder();
      }
      presenter.colorIndex = presenter.note.sortOrder;
      if (!TextUtils.isEmpty(current.title)) {
        setTitleText(current.title, current.sortOrder);
      }
      if (!TextUtils.isEmpty(current.content)) {
        setContentText(current.content, current.sortOrder);
      }
      // These calls set the inputs' colour to index 0; the colour applied after the adapter is
      // created sets sortOrder again.
      String title = current.title;
      if (!TextUtils.isEmpty(title)) {
        setTitleText(title, 0);
      }
      String content = current.content;
      if (!TextUtils.isEmpty(content)) {
        setContentText(content, 0);
      }
    } else {
      resetReminder();
    }

    colorAdapter = new ColorAdapter(this);
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(RecyclerView.HORIZONTAL);
    binding.recyclerView.setLayoutManager(layoutManager);
    binding.recyclerView.setAdapter(colorAdapter);
    // In edit mode the stored sortOrder selects the colour chip, recolours both inputs and seeds
    // presenter.colorIndex.
    if (isEditMode) {
      colorAdapter.selectedIndex = note.sortOrder;
      colorAdapter.notifyDataSetChanged();
      binding.secondInput.setTextColor(ContextCompat.getColor(this, ColorAdapter.colors[note.sortOrder]));
      binding.firstInput.setTextColor(ContextCompat.getColor(this, ColorAdapter.colors[note.sortOrder]));
      presenter.colorIndex = note.sortOrder;
    }
    colorAdapter.notifyDataSetChanged();
  }

  /**
   * Turns the reminder off and puts both wheels back on today's month and day.
   */
  public void resetReminder() {
    reminderEnabled = false;
    binding.backIcon.setSelected(false);
    updateWheelColors(false);
    binding.minuteWheel.setItems(TimeWheelConstants.MONTHS, month);
    binding.hourWheel.setItems(TimeWheelConstants.DAYS, day - 1);
  }

  /**
   * The second colour given to each wheel is the accent colour when the reminder is on and gray
   * when it is off; the labels follow, and invalidate redraws both wheels right away.
   */
  public final void updateWheelColors(boolean enabled) {
    int textColor = ContextCompat.getColor(this, R.color.clock_add_wheel_normal_color);
    int textColorAccent = ContextCompat.getColor(this, R.color.colorAccent);
    int textColorGray = ContextCompat.getColor(this, R.color.default_font_12e_color);

    if (enabled) {
      binding.actionText.setTextColor(getColor(R.color.default_font_color));
      binding.subtitleText.setTextColor(getColor(R.color.default_font_color));
      binding.minuteWheel.setTextColor(textColor, textColorAccent);
      binding.hourWheel.setTextColor(textColor, textColorAccent);
    } else {
      binding.actionText.setTextColor(getColor(R.color.default_font_12e_color));
      binding.subtitleText.setTextColor(getColor(R.color.default_font_12e_color));
      binding.minuteWheel.setTextColor(textColor, textColorGray);
      binding.hourWheel.setTextColor(textColor, textColorGray);
    }
    binding.minuteWheel.invalidate();
    binding.hourWheel.invalidate();
  }

  /**
   * A new note always finishes at once, while an edited note whose untrimmed title or content, or
   * whose colour, differs from the stored values gets the exit dialog; unlike the save step,
   * trailing spaces count as a change here.
   */
  public final void checkUnsavedChanges() {
    NoteRemindPresenter notePresenter = presenter;
    Note original = notePresenter.note;
    // only an edited existing note asks before leaving
    boolean hasChanged = original != null
        && !(original.title.equals(binding.secondInput.getText().toString())
        && original.content.equals(binding.firstInput.getText().toString())
        && original.sortOrder == notePresenter.colorIndex);
    if (hasChanged) {
      // Confirming finishes without saving; cancelling only closes the dialog.
      final CommonMsgDialog dialog = new CommonMsgDialog(this, R.string.alarm, R.string.alarm_setting_exit);
      dialog.callback = new CommonMsgDialog.CommonMsgDialogCallback() {
        @Override
        public void onConfirm() {
          NoteEditAddActivity.this.finish();
          dialog.dismiss();
        }

        @Override
        public void onCancel() {
          dialog.dismiss();
        }
      };
      dialog.show();
    } else {
      finish();
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The back key is consumed so the activity closes only through checkUnsavedChanges.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      checkUnsavedChanges();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  /**
   * The text is always set, but the colour only for an index inside ColorAdapter.colors; -1 or an
   * index that is too large leaves the current colour.
   */
  public void setTitleText(String title, int color) {
    binding.secondInput.setText(title);
    if (color > -1 && color < ColorAdapter.colors.length) {
      binding.secondInput.setTextColor(ContextCompat.getColor(NoteEditAddActivity.this, ColorAdapter.colors[color]));
    }
  }

  /**
   * Same bounds rule as setTitleText, applied to the content field.
   */
  public void setContentText(String content, int color) {
    binding.firstInput.setText(content);
    if (color > -1 && color < ColorAdapter.colors.length) {
      binding.firstInput.setTextColor(ContextCompat.getColor(NoteEditAddActivity.this, ColorAdapter.colors[color]));
    }
  }
}
