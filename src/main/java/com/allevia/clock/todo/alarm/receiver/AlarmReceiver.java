/*
 * Handles an alarm broadcast by first resolving the Alarm, either looked up through the intent's
 * data URI by its last path segment or unparceled from the "ALARM" byte extra. If no alarm
 * resolves, or TimeUtils.isOverThreeMinutesAway is false for its last start time, it starts
 * DismissService and opens a dismiss screen. Otherwise a repeating alarm is still shown when its
 * repeat start time is recent, or stopped as timed out. A stale one-time alarm is switched off
 * through AlarmToggleTask and reported with a toast.
 */
package com.allevia.clock.todo.alarm.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.allevia.clock.todo.AlarmClockApplication;
import com.allevia.clock.todo.R;
import com.allevia.clock.todo.alarm.bean.Alarm;
import com.allevia.clock.todo.alarm.dismiss.ShakingDeviceDismissActivity;
import com.allevia.clock.todo.alarm.dismiss.SlideOnScreenDismissActivity;
import com.allevia.clock.todo.alarm.dismiss.SolveMathProblemDismissActivity;
import com.allevia.clock.todo.alarm.dismiss.service.DismissService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.ui.util.AppUtils;
import app.alarm.feature.dismiss.notify.DismissNotifier;
import app.alarm.storage.AlarmDataAccess;
import app.alarm.task.AlarmToggleTask;
import app.analytics.AlarmAnalytics;
import app.state.DismissState;
import app.util.TimeUtils;
import app.common.AppUtil;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Alarm alarm = null;
        if (null != intent) {
            try {
                Uri uri = intent.getData();
                // Snooze URIs skip the database lookup, so for them the alarm can only come from
                // the byte extra.
                if (uri != null && !uri.getPath().startsWith("/snooze/")) {
                    String id = uri.getLastPathSegment();
                    AlarmDataAccess alarmDataAccess = new AlarmDataAccess();
                    alarm = alarmDataAccess.getAlarmById(id);
                }

                // The byte extra is the fallback whenever the URI lookup was skipped or found no
                // alarm.
                if (alarm == null) {
                    byte[] alarmBytes = intent.getByteArrayExtra("ALARM");
                    if (alarmBytes != null) {
                        alarm = AppUtils.fromParcelBytes(alarmBytes, Alarm.CREATOR);
                    }
                }
            } catch (Exception e) {
                // Any failure while resolving leaves alarm null, which sends control into the
                // default slide-screen branch below.
                Log.e("AlarmReceiver", "Failed to resolve alarm from intent", e);
            }
        }
        // The null test comes first, so getLastStartTime is never called on a null alarm.
        if (alarm == null || !TimeUtils.isOverThreeMinutesAway(alarm.getLastStartTime())) {
            Intent dimissIntent =new Intent(context,DismissService.class);
            dimissIntent.putExtra("ALARM",alarm);
            context.startService(dimissIntent);
            if(alarm!=null) {
                // Code 2 opens the math screen, 1 the shake screen and 0 the slide screen; any
                // other value opens nothing but still notifies and logs.
                switch (alarm.getDismissBy()) {
                    case 2:
                        SolveMathProblemDismissActivity.start(AlarmClockApplication.getAppContext(), alarm, 0);
                        break;
                    case 1:
                        ShakingDeviceDismissActivity.start(AlarmClockApplication.getAppContext(), alarm, 0);
                        break;
                    case 0:
                        Intent intentDis = new Intent(AlarmClockApplication.getAppContext(), SlideOnScreenDismissActivity.class);
                        // The new-task flag lets the activity start from the application context,
                        // which is not an activity.
                        intentDis.setFlags(intentDis.FLAG_ACTIVITY_NEW_TASK);
                        intentDis.putExtra("ALARM", alarm);
                        AlarmClockApplication.getAppContext().startActivity(intentDis);
                        break;
                }
                new DismissNotifier(context).showNotification();
                AlarmAnalytics.logAlarmPopUp(alarm,true);
            }else {
                // With no resolved alarm, the slide screen opens with "from" set to 1 and no ALARM
                // extra.
                Intent dimissIntentdefult = new Intent(context, SlideOnScreenDismissActivity.class);
                dimissIntentdefult.setFlags(dimissIntentdefult.FLAG_ACTIVITY_NEW_TASK);
                dimissIntentdefult.putExtra("from",1);
                context.startActivity(dimissIntentdefult);
            }
        } else {
            // Only repeating alarms with repeat weeks get a second chance, through their repeat
            // start time.
            if (alarm.isRepeat() && alarm.hasRepeatWeeks()) {
                // The repeat start time is also too old: stop the alarm as timed out and tell the user
                if(TimeUtils.isOverThreeMinutesAway(alarm.getRepeatStartTimeNew())){
                    Intent dimissIntentdefult =new Intent(context,DismissService.class);
                    dimissIntentdefult.putExtra("ALARM",alarm);
                    // IS_TIME_OUT tells DismissService that this start is a timeout stop.
                    dimissIntentdefult.putExtra("IS_TIME_OUT",true);
                    context.startService(dimissIntentdefult);
                    new DismissNotifier(context).showNotification();

                    // hh is the 1-12 hour, so a 12:30 PM start shows as "12:30 PM".
                    AppUtil.showToast(String.format(context.getString
                            (R.string.clock_over_time), new SimpleDateFormat("MM/dd/yyyy hh:mm aa", Locale.ENGLISH).format(new Date(alarm.getLastStartTime()))));
                    // Returning here skips the dismiss screen and the analytics call.
                    return;
                }else {
                    Intent dimissIntentdefult =new Intent(context,DismissService.class);
                    dimissIntentdefult.putExtra("ALARM",alarm);
                    context.startService(dimissIntentdefult);
                }
                // This dispatch uses the same codes as the first branch.
                switch (alarm.getDismissBy()) {
                    case 2:
                        SolveMathProblemDismissActivity.start(AlarmClockApplication.getAppContext(), alarm, 0);

                        break;
                    case 1:
                        ShakingDeviceDismissActivity.start(AlarmClockApplication.getAppContext(), alarm, 0);
                        break;
                    case 0:
                        Intent intentDis = new Intent(AlarmClockApplication.getAppContext(), SlideOnScreenDismissActivity.class);
                        intentDis.setFlags(intentDis.FLAG_ACTIVITY_NEW_TASK);
                        intentDis.putExtra("ALARM", alarm);
                        AlarmClockApplication.getAppContext().startActivity(intentDis);
                        break;
                }
                new DismissNotifier(context).showNotification();
                AlarmAnalytics.logAlarmPopUp(alarm,true);
            } else {

                // If a dismiss flow is active, its notification and service are stopped before the
                // alarm is turned off.
                if(DismissState.getInstance().active){
                    DismissNotifier.cancelNotification();
                    DismissService.stopDismissService(context);
                }
                // The alarm is marked not opened before AlarmToggleTask receives it.
                alarm.setOpened(0);
                new AlarmToggleTask().execute(new Alarm[]{alarm});
                // KK is the 0-11 hour, so a 12:30 PM start shows as "00:30 PM", unlike the hh
                // format in the repeat branch; the time shown is the one-time start time.
                AppUtil.showToast(String.format(context.getString
                        (R.string.clock_over_time), new SimpleDateFormat("MM/dd/yyyy KK:mm aa", Locale.ENGLISH).format(new Date(alarm.getNoRepeatStartTimeNew()))));
                return;
            }
        }
    }



}
