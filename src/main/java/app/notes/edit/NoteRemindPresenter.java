/*
 * Turns the note editor's reminder controls into Reminder objects and builds the date text for the
 * toast shown after a reminder is set. buildReminders reads the enable flag, the binding and two
 * wheel selections from the listener passed to the constructor. That listener must therefore be a
 * NoteEditAddActivity whose binding is an AlarmEditBinding. showRemindToast formats the note's
 * first reminder as "month day, year", and computeRemindYear supplies the year by comparing the
 * reminder's next trigger time with the current clock.
 */
package app.notes.edit;

import android.app.Activity;
import android.text.TextUtils;

import com.allevia.clock.todo.R;
import com.allevia.clock.todo.module.notes.add.NoteEditAddActivity;
import com.allevia.clock.todo.note.bean.Note;
import com.allevia.clock.todo.note.bean.Reminder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import app.common.AppUtil;
import app.databinding.AlarmEditBinding;
import app.reminder.task.ReminderCancelTask;
import app.reminder.task.ReminderSetTask;
import app.reminder.task.ReminderUpdateTask;
import app.reminder2.ScheduleListener;
import app.ui.util.AppUtils;

public class NoteRemindPresenter {

    public ReminderSetTask dateHelper;
    public ReminderCancelTask timeHelper;

    public ReminderUpdateTask repeatHelper;

    public ScheduleListener activity;
    public List<Reminder> reminders;
    public Note note;

    public int colorIndex;

    /**
     * The three task helpers are created once here and kept in public fields for the presenter's
     * lifetime.
     */
    public NoteRemindPresenter(ScheduleListener activity) {
        this.activity = activity;
        dateHelper = new ReminderSetTask();
        timeHelper = new ReminderCancelTask();
        repeatHelper = new ReminderUpdateTask();
    }


    /**
     * Returns an empty list when the activity's reminder switch is off, and otherwise a list with
     * one reminder whose repeatType is 1. An empty or null reminderId leaves the id the new
     * Reminder starts with, so an existing id is reused only when one is passed in.
     */
    public final List<Reminder> buildReminders(String noteId, String reminderId) {

        List<Reminder> reminderList = new ArrayList<>();

        if (((NoteEditAddActivity) activity).reminderEnabled) {
            Reminder reminder = new Reminder();
            reminder.noteId =  noteId;

            if (!TextUtils.isEmpty(reminderId)) {
                reminder.id = reminderId;
            }

            reminder.month = ((AlarmEditBinding) ((NoteEditAddActivity) activity).binding).minuteWheel.getSelectedIndex();
            // Wheel indexes start at 0, so index 0 on hourWheel becomes dayOfMonth 1, while month
            // takes minuteWheel's index unchanged.
            reminder.dayOfMonth = ((AlarmEditBinding) ((NoteEditAddActivity) activity).binding).hourWheel.getSelectedIndex() + 1;
            reminder.repeatType = 1;

            reminderList.add(reminder);
        }

        // The analytics event fires only when a reminder was actually built.
        if (reminderList.size() > 0) {
            AppUtils.reportEmptyEvent("NoteRemindSet");
        }

        return reminderList;
    }

    /**
     * Always returns 0, and the toast is its only effect. A null or empty reminder list returns
     * before any toast. Any exception while building the text is printed and swallowed, so the
     * caller never sees it.
     */
    public final long showRemindToast(Note note) {

        if (note.reminders == null) {
            return 0;
        }

        if (note.reminders.size() == 0) {
            return 0;
        }

        try {

            Reminder reminder = note.reminders.get(0);

            long nextTriggerTime = reminder.getNextTriggerTime();

            Activity noteActivity = (NoteEditAddActivity) activity;
            Objects.requireNonNull(noteActivity);

            int year = computeRemindYear(reminder);

            // Month and day come from the reminder's stored fields, not from the trigger time;
            // only the year is derived from the trigger time.
            String date = AppUtils.monthName(reminder.month) + " " + reminder.dayOfMonth + ", " + year;
            AppUtil.showToast(String.format(noteActivity.getString(R.string.note_remind_toast_day), date));


        }catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }


    /**
     * 计算显示的提醒年份
     */
    public final int computeRemindYear(Reminder reminder) {

        // A trigger in a later calendar year is used as is. Otherwise the sign and size of trigger
        // minus now decide the year. Three hours ahead gives this year, and ten hours in the past
        // gives next year. Two days ahead in the same year gives this year through the last
        // branch. Twenty hours in the past (-72000000 ms) lies beyond the 17-hour bound and also
        // gives next year.
        Calendar nowCalendar = Calendar.getInstance();

        Calendar remindCalendar = Calendar.getInstance();
        remindCalendar.setTimeInMillis(reminder.getNextTriggerTime());

        int year = 0;

        if (remindCalendar.get(Calendar.YEAR) > nowCalendar.get(Calendar.YEAR)) {
            year = remindCalendar.get(Calendar.YEAR);
        } else {

            long diffInMillis = reminder.getNextTriggerTime() - System.currentTimeMillis();
            reminder.getNextTriggerTime();

            // 25200000 ms = 7 hours, 61200000 ms = 17 hours
            if (diffInMillis > 0 && diffInMillis < 25200000L) {
                year = nowCalendar.get(Calendar.YEAR);
            } else {
                if (diffInMillis <= 0 && diffInMillis > -61200000L) {
                    year = nowCalendar.get(Calendar.YEAR) + 1;
                } else {
                    // Reached only when the difference is at least 25200000 or at most -61200000.
                    // This test separates triggers further ahead (this year) from those 17 or more
                    // hours past (next year).
                    if (diffInMillis > -61200000L) {
                        year = nowCalendar.get(Calendar.YEAR);
                    } else {
                        year = nowCalendar.get(Calendar.YEAR) + 1;
                    }
                }
            }
        }

        return year;
    }
}
