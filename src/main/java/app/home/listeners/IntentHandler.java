/*
 * Prepares the home screen on each handleIntent call. It first sets up Firebase Remote Config: the
 * minimum fetch interval, defaults read from an XML resource, and a fetch-and-activate chain whose
 * completion goes to a HeartbeatConfigCompleteListener. It then acts on the intent's integer
 * "FROM" extra (1 to 7), which covers weather alerts, notes, dismissal and reminders. Finally it
 * asks for location permission if missing and stops an active dismissal. The host is held as
 * ActivityHost but cast to HomeActivity in several places, so it must be a HomeActivity.
 * createRemindFromNote turns a Note into a RemindBean.
 */
package app.home.listeners;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.ActivateContinuation;
import com.google.firebase.remoteconfig.FetchResultContinuation;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.SetConfigSettingsCall;
import com.google.firebase.remoteconfig.SetDefaultsContinuation;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.FetchContinuation;
import com.allevia.clock.todo.AlarmClockApplication;
import com.allevia.clock.todo.R;
import com.allevia.clock.todo.alarm.dismiss.service.DismissService;
import com.allevia.clock.todo.database.entity.NoteEntityDao;
import com.allevia.clock.todo.module.HomeActivity;
import com.allevia.clock.todo.module.notes.add.NoteEditAddActivity;
import com.allevia.clock.todo.module.remind.add.RemindShowDetailActivity;
import com.allevia.clock.todo.module.remind.bean.RemindBean;
import com.allevia.clock.todo.module.remind.bean.RemindNotifyBean;
import com.allevia.clock.todo.module.remind.notification.RemindDismissService;
import com.allevia.clock.todo.note.bean.Note;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.TimeConstants;
import app.alarm.feature.dismiss.notify.DismissNotifier;
import app.analytics.AnalyticsTracker;
import app.database.DatabaseManager;
import app.database.internal.NoteEntity;
import app.event.DismissEvent;
import app.remind.schedule.AppContextHolder;
import app.remind.schedule.ReminderNotifier;
import app.notification.NotificationCanceller;
import app.permission.check.LocationPermission;
import app.state.DismissState;
import app.ui.base.PageBase;

public class IntentHandler extends PageBase {


    /**
     * handleIntent casts this to HomeActivity on every call, even for a null intent, so any other
     * host throws ClassCastException.
     */
    public ActivityHost activity;


    /**
     * Null until the first handleIntent call, which reassigns it each time from the default
     * FirebaseApp.
     */
    public FirebaseRemoteConfig remoteConfig;
    /**
     * Read after the intent dispatch to request location permission when it is not yet granted.
     */
    public LocationPermission promptHelper = new LocationPermission();

    public IntentHandler(ActivityHost activity) {
        this.activity = activity;
    }



    public List<Note> notes = new ArrayList<>();
    /**
     * Builds the reminder from the note; the parameter o is not read. The key and timestamp both
     * come from the current time in milliseconds, the colour comes from the note's sortOrder, and
     * the date comes from createTime. Example: a 30-character title is stored as its first 25
     * characters.
     */
    public static RemindBean createRemindFromNote(IntentHandler o, Note note) {
        RemindBean remindBean = new RemindBean();
        long currentTimeMillis = System.currentTimeMillis();
        remindBean.remindKey = String.valueOf(currentTimeMillis);
        remindBean.type = 108;
        remindBean.snoozeMinutes = 1;
        remindBean.timestamp = currentTimeMillis;
        remindBean.updateTime = -1;
        String titleContent = note.title;
        // A null title, or one of 25 characters or fewer, is kept unchanged.
        if (titleContent != null && titleContent.length() > 25) {
            titleContent = titleContent.substring(0, 25);
        }
        remindBean.title = titleContent;
        remindBean.content = note.content;
        remindBean.colorIndex = note.sortOrder;
        long createTimeFromNote = note.createTime;
        Calendar calendarInstance = Calendar.getInstance();
        // Calendar.getInstance uses the default time zone, so year, month and day are the local
        // calendar date of createTime.
        calendarInstance.setTime(new java.util.Date(createTimeFromNote));
        remindBean.year = calendarInstance.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so January (0) is stored as 1 and December (11) as 12.
        remindBean.month = calendarInstance.get(Calendar.MONTH) + 1;
        remindBean.day = calendarInstance.get(Calendar.DAY_OF_MONTH);
        return remindBean;
    }
    public int counter = 0;
    /**
     * Steps run in a fixed order: config settings, defaults, fetch chain, intent dispatch, then
     * the permission and dismissal checks. A null intent skips only the dispatch. Neither config
     * step is awaited, so later steps do not wait for them.
     */
    public void handleIntent(Intent passedIntent) {

        FirebaseApp appInstance = FirebaseApp.getInstance();
        // Fails fast if the default FirebaseApp was deleted, before its component runtime is used.
        appInstance.checkNotDeleted();
        // Gets the default FirebaseRemoteConfig instance from the app's component runtime.
        remoteConfig = appInstance.componentRuntime.get(RemoteConfigComponent.class).getDefault();
        FirebaseRemoteConfigSettings.Builder configSettingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        // The constant is read through intValue and widened to long; a negative result throws
        // IllegalArgumentException before any settings are applied.
        long minimumFetchInterval = TimeConstants.REMOTE_CONFIG_FETCH_INTERVAL.intValue();
        if (minimumFetchInterval < 0L) {
            throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. "
                    + minimumFetchInterval + " is an invalid argument");
        }
        configSettingsBuilder.minimumFetchInterval = minimumFetchInterval;

        FirebaseRemoteConfigSettings remoteConfigSettings = new FirebaseRemoteConfigSettings(configSettingsBuilder, null);
        // Runs the settings call on the config's own executor; its task is neither kept nor
        // awaited.
        Tasks.call(remoteConfig.executor, new SetConfigSettingsCall(remoteConfig, remoteConfigSettings));

        FirebaseRemoteConfig remoteConfigWithDefaults = remoteConfig;
        Context applicationContext = remoteConfigWithDefaults.context;
        // Collects defaults as string pairs. Each entry element with key and value children adds
        // one pair, e.g. key "a" with value "1" gives a → "1".
        HashMap defaultsMap = new HashMap();
        XmlResourceParser parser = null;
        try {
            Resources resources = applicationContext.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                parser = resources.getXml(R.xml.remote_config_defaults);
                int eventType = parser.getEventType();
                String tagName = null;
                String key = null;
                String value = null;
                // tagName is the tag whose text is being read; key and value hold the text
                // gathered for the current entry until its end tag.
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tagName = parser.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        // A pair is kept only when both key and value were read. Both are reset
                        // either way, so a half-filled entry cannot pass its text to the next one.
                        if (parser.getName().equals("entry")) {
                            if (key != null && value != null) {
                                defaultsMap.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            key = null;
                            value = null;
                        }
                        // Clearing on every end tag stops whitespace text between elements from
                        // being taken as key or value text.
                        tagName = null;
                    } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                        int hashCodeMatch = -1;
                        // Each case checks equals after matching the hash, so a different tag with
                        // the same hash cannot pick the wrong branch.
                        switch (tagName.hashCode()) {
                            case 106079:
                                if (tagName.equals("key")) {
                                    hashCodeMatch = 0;
                                }
                                break;
                            case 111972721:
                                if (tagName.equals("value")) {
                                    hashCodeMatch = 1;
                                }
                                break;
                        }
                        // 0 stores the text as the key, 1 as the value, and the default -1 logs a
                        // warning for text inside any other tag.
                        if (hashCodeMatch != 0) {
                            if (hashCodeMatch != 1) {
                                Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                            } else {
                                value = parser.getText();
                            }
                        } else {
                            key = parser.getText();
                        }
                    }
                    eventType = parser.next();
                }
            }
        } catch (XmlPullParserException | IOException exception) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", exception);
        } finally {
            // Closes the parser on success, on a caught error and when resources were null.
            if (parser != null) {
                parser.close();
            }
        }
        try {
            Date defaultDate = ConfigContainer.DEFAULTS_FETCH_TIME;
            // Wraps the defaults in a ConfigContainer dated DEFAULTS_FETCH_TIME with an empty
            // array and object, stores it in the defaults cache, then applies
            // SetDefaultsContinuation on success.
            ConfigContainer defaultsJsonContainer = new ConfigContainer(
                    new JSONObject(defaultsMap), defaultDate, new JSONArray(), new JSONObject());
            remoteConfigWithDefaults.defaultConfigsCache.put(defaultsJsonContainer).onSuccessTask(SetDefaultsContinuation.INSTANCE);
        } catch (JSONException jsonException) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", jsonException);
            Tasks.forResult(null);
        }

        FirebaseRemoteConfig fetcherRemoteConfig = remoteConfig;
        ConfigFetchHandler fetchHandler = fetcherRemoteConfig.fetchHandler;
        // The stored "minimum_fetch_interval_in_seconds" value is used, and
        // ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS is the fallback when none has
        // been saved.
        long minimumFetchIntervalSeconds = fetchHandler.frcMetadata.frcSharedPrefs.getLong("minimum_fetch_interval_in_seconds", ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS);
        // Reads the fetched-configs cache, then runs FetchContinuation with the stored interval on
        // the fetch executor. After that come FetchResultContinuation and then
        // ActivateContinuation on the config executor. A failure at any step skips the later
        // onSuccessTask steps and completes fetchTask with that failure.
        Task fetchTask = fetchHandler.fetchedConfigsCache.get()
                .continueWithTask(fetchHandler.executor, new FetchContinuation(fetchHandler, minimumFetchIntervalSeconds))
                .onSuccessTask(FetchResultContinuation.INSTANCE)
                .onSuccessTask(fetcherRemoteConfig.executor, new ActivateContinuation(fetcherRemoteConfig));

        HomeActivity homeActivityInstance = (HomeActivity) activity;
        HeartbeatConfigCompleteListener completeListener = new HeartbeatConfigCompleteListener(this);
        // Registering with the activity ties the listener to that activity's lifecycle, so it
        // stops being called once the activity stops.
        fetchTask.addOnCompleteListener(homeActivityInstance, completeListener);
            if (passedIntent != null) {


            // A missing "FROM" extra gives -1, which matches no branch, so only the steps after
            // the dispatch run.
            int intentCode = passedIntent.getIntExtra("FROM", -1);
            if (1 == intentCode) {

                // 天气提醒diss栏入口和天气提醒点击入口，隐藏天气提醒
                int weatherAlertEnterCode = passedIntent.getIntExtra("WEATHER_ALERT_FROM", -1);
                // Other values, including the -1 default, leave the alert visible; the click is
                // logged in every case.
                if (1 == weatherAlertEnterCode || 2 == weatherAlertEnterCode) {

                    AlarmClockApplication.getInstance().getWeatherAlertHidden().set(Boolean.TRUE);
                }

                String alertReason = passedIntent.getStringExtra("WEATHER_ALERT_REASON");
                JSONObject analyticsParams = new JSONObject();
                try {
                    analyticsParams.put("reason", alertReason);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }

                AnalyticsTracker.getInstance().logEvent("WeatherAlertClick", analyticsParams);

                HomeActivity homeActivityForWeather = (HomeActivity) activity;
                //打开天气tab
                homeActivityForWeather.switchFragment(homeActivityForWeather.fragments.get(0));
                homeActivityForWeather.selectTab(0);

            } else if (2 == intentCode) {

                // Loads the note by NOTE_ID; a query error is swallowed and leaves the note null.
                // Every path with a non-empty id cancels the notification, and only a note that is
                // not pinned can then be opened for editing.
                String noteId = passedIntent.getStringExtra("NOTE_ID");
                Note bottomNote = null;
                if(!TextUtils.isEmpty(noteId)) {

                    if (!TextUtils.isEmpty(noteId)) {
                        try {
                            NoteEntityDao queryDao = DatabaseManager.getInstance().daoSession.getNoteEntityDao();
                            QueryBuilder<NoteEntity> queryBuilder = queryDao.queryBuilder();
                            queryBuilder.where(NoteEntityDao.Properties.Id.eq(noteId));
                            List dbNoteList = queryBuilder.build().list();
                            // Only the first matching row is used; an empty result leaves the note
                            // null.
                            if (!dbNoteList.isEmpty()) {
                                bottomNote = ((NoteEntity) dbNoteList.get(0)).toNote();
                            }
                        } catch (Exception e) {
                        }
                    }

                    // For a pinned note the branch only cancels the notification. A missing or
                    // unpinned note goes to the lookup below.
                    if (bottomNote != null && bottomNote.pinned) {
                        //当已添加的是通知栏的note
                        //删除通知栏note
                        Objects.requireNonNull((HomeActivity) activity);
                        NotificationCanceller.cancelNotification();
                    } else {


                        NotificationCanceller.cancelNotification();


                        // Queries again with the same id; if nothing is found or the query throws,
                        // no editor is opened.
                        String pinnedNoteId = passedIntent.getStringExtra("NOTE_ID");
                        if (!TextUtils.isEmpty(pinnedNoteId)) {


                            Note pinnedNote = null;
                            if (!TextUtils.isEmpty(pinnedNoteId)) {
                                try {
                                    NoteEntityDao queryDao = DatabaseManager.getInstance().daoSession.getNoteEntityDao();
                                    QueryBuilder<NoteEntity> queryBuilder = queryDao.queryBuilder();
                                    queryBuilder.where(NoteEntityDao.Properties.Id.eq(pinnedNoteId));
                                    List dbNoteList = queryBuilder.build().list();
                                    if (!dbNoteList.isEmpty()) {
                                        pinnedNote = ((NoteEntity) dbNoteList.get(0)).toNote();
                                    }
                                } catch (Exception e) {
                                }
                            }
                            if (pinnedNote != null) {
                                //添加备忘录
                                Context appContext = AlarmClockApplication.getAppContext();
                                Intent noteIntent = new Intent(appContext, NoteEditAddActivity.class);
                                // Required because the activity is started from the application
                                // context, which has no task of its own.
                                noteIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                noteIntent.putExtra("NOTE", pinnedNote);
                                appContext.startActivity(noteIntent);
                            }
                        }
                    }
                }
            } else if (3 == intentCode) {
                HomeActivity homeActivityForNote = (HomeActivity) activity;
            } else if (4 == intentCode) {
                // Cancels the dismissal notification, stops DismissService with the host as
                // context, and posts a DismissEvent to subscribers on the default EventBus.
                DismissNotifier.cancelNotification();
                HomeActivity homeActivityForNote = (HomeActivity) activity;
                HomeActivity homeActivityForNote1 = (HomeActivity) activity;
                DismissService.stopDismissService(homeActivityForNote1);
                EventBus.getDefault().post(new DismissEvent());
            } else if (5 == intentCode) {
                HomeActivity homeActivityForNote = (HomeActivity) activity;
                NotificationCanceller.cancelNotification();
            } else if (6 == intentCode) {

                // Switches to tab 1 first. It then opens the reminder detail from the stored
                // notification record. That record must still exist, which is why the lookup comes
                // before the removal below.
                HomeActivity homeActivityForRemind = (HomeActivity) activity;
                homeActivityForRemind.switchFragment(homeActivityForRemind.fragments.get(1));
                homeActivityForRemind.selectTab(1);
               Map<String,RemindNotifyBean> mNotifications= ReminderNotifier.notifications;
                //打开Remind 详情页
                String remindId = passedIntent.getStringExtra("REMIND_ID");
                if (!TextUtils.isEmpty(remindId)) {
                    RemindNotifyBean notifyObj = ReminderNotifier.notifications.get(remindId);
                    if (notifyObj != null) {
                        RemindBean remindBean = notifyObj.remindBean;
                        if (remindBean != null) {
                            RemindShowDetailActivity.start(AlarmClockApplication.getAppContext(), remindBean);
                        }
                    }
                }


                String mRemindId = passedIntent.getStringExtra("REMIND_ID");
                try {
                    // A missing record makes notifyObj null, and the caught exception leaves both
                    // the notification and the map unchanged.
                    RemindNotifyBean notifyObj = ReminderNotifier.notifications.get(mRemindId);
                    int notificationId = notifyObj.notifyId;
                    Context appContext = AlarmClockApplication.getAppContext();
                    NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.cancel(notificationId);
                    // Removed only after the cancel succeeds, so a failed cancel keeps the record
                    // for a later attempt.
                    ReminderNotifier.notifications.remove(mRemindId);
                } catch (Exception e) {
                }
                AnalyticsTracker.getInstance().logEvent("TaskNotification", new JSONObject());
            } else  if (7 == intentCode) {
                // Dismisses all reminders using the host as context, and again with
                // AppContextHolder.context when that is set. It cancels notification 60001 and
                // opens the detail for the REMIND extra.
                HomeActivity homeActivityForRemind = (HomeActivity) activity;
                RemindDismissService.dismissAll(homeActivityForRemind);
                try {
                    Context appContext = AlarmClockApplication.getAppContext();
                    NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
                    if (notificationManager != null) {
                        // NotificationManager.cancel matches by id, so this removes only the
                        // notification posted with id 60001 and no tag.
                        notificationManager.cancel(60001);
                    }
                    Context contextForRemind = AppContextHolder.context;
                    if (contextForRemind != null) {
                        RemindDismissService.dismissAll(contextForRemind);
                    }

                } catch (Exception e) {
                }


                // Without a REMIND extra no detail page opens, but the event below is still
                // logged.
                RemindBean remindBeanToDismiss = passedIntent.getParcelableExtra("REMIND");
                if (remindBeanToDismiss != null) {
                    RemindShowDetailActivity.start(AlarmClockApplication.getAppContext(), remindBeanToDismiss);
                }
                AnalyticsTracker.getInstance().logEvent("TaskNotification", new JSONObject());
            }

        }

        // Runs after every call, including one with a null intent, and requests permission only
        // while it is missing.
        if (!promptHelper.hasLocationPermission()) {
            LocationPermission locationPermissionChecker = promptHelper;
            HomeActivity homeActivityForLocationPermission = (HomeActivity) activity;
            locationPermissionChecker.requestLocationPermission(homeActivityForLocationPermission);
        }
        DismissState dismissState = DismissState.getInstance();
        // Repeats branch 4's notification cancel and service stop whenever dismissal is active,
        // but posts no DismissEvent.
        if (dismissState.active) {
            DismissNotifier.cancelNotification();
            HomeActivity homeActivityForDismissNotification = (HomeActivity) activity;
            HomeActivity homeActivityForStopDismiss = (HomeActivity) activity;
            DismissService.stopDismissService(homeActivityForStopDismiss);
        }

    }


}
