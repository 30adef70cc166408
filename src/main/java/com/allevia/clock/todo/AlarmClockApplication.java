/*
 * Sets up process-wide state when the app starts. attachBaseContext stores the instance that the
 * static getters rely on. onCreate then configures, in order: refresh-layout defaults, floating
 * windows, a stored app UUID, temperature-threshold defaults, the playlist manager, Fetch, the
 * token refresh, analytics reporters, a user-present receiver and the video downloader.
 * Preferences are reached through AlarmPreferences objects built from the application context.
 * refreshAccessToken sends an asynchronous request and saves any returned access token under
 * ACCESS_TOKEN.
 */
package com.allevia.clock.todo;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.bdtracker.w;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.allevia.clock.todo.core.service.CoreService;
import com.allevia.clock.todo.module.weather.alert.receiver.UserPresentReceiver;
import com.allevia.clock.todo.token.model.RefreshTokenModel;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.jeffmony.downloader.VideoDownloadConfig;
import com.jeffmony.downloader.VideoDownloadManager;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.utils.LifecycleUtils;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchConfiguration;
import com.vt.lib.reporter.enumeration.PlatformType;

import java.util.Objects;
import java.util.UUID;

import m.d.b.k0;
import m.d.b.n0;
import m.d.b.o1;
import m.d.b.o2;
import org.greenrobot.eventbus.EventBus;

import app.analytics.AnalyticsTracker;
import modules.analytics.reporter.core.DataRangersReporter;
import modules.analytics.reporter.core.FirebaseReporter;
import app.common.AppUtil;
import music.playlist.MusicPlaylistManager;
import app.net.ApiClient;
import app.settings.AppSettings;
import app.AlarmPreferences;
import app.DefaultSettingsProvider;
import app.DefaultSettingsSource;
import app.token.InitTokenEvent;
import app.token.refresh.RefreshTokenCallback;

import prefs.store.shared.values.PrefsBooleanValue;
import prefs.store.shared.values.PrefsIntValue;
import prefs.store.shared.values.PrefsStringValue;

public class AlarmClockApplication extends Application implements androidx.work.Configuration.Provider {

    /**
     * Assigned in attachBaseContext, before onCreate; until then it is null, so getAppContext and
     * every getter built on it would throw a NullPointerException.
     */
    public static AlarmClockApplication instance;

    /**
     * Holds the same object as AppUtil.playerManager; both are assigned together in onCreate.
     */
    public MusicPlaylistManager appHelper;

    /**
     * Builds a new AlarmPreferences wrapper on each call instead of caching one; getSettings
     * returns exactly this.
     */
    public static AlarmPreferences getPreferences() {
        return new AlarmPreferences(getAppContext());
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public static AlarmClockApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return getAppContext();
    }

    public static AlarmPreferences getSettings() {
        return getPreferences();
    }

    /** Set when a weather alert notification is clicked; a pending alert is then not sent. */
    public PrefsBooleanValue getWeatherAlertHidden() {
        return getPreferences().getWeatherAlertClicked();
    }

    public PrefsStringValue getNotePasswordPref() {
        return getPreferences().getNotePassword();
    }

    public PrefsIntValue getTempUnitPref() {
        return getPreferences().getTemperatureUnit();
    }

    /**
     * The request is only enqueued, so the method returns at once and the result reaches the
     * listener later through RefreshTokenCallback. onError does nothing, so a failed refresh
     * leaves any saved token unchanged.
     */
    public static void refreshAccessToken() {
        RefreshTokenModel tokenModel = new RefreshTokenModel();
        ApiClient.ResultListener listener = new ApiClient.ResultListener() {
            @Override
            public void onSuccess(Object object) {
                RefreshTokenModel.RefreshTokenResponse response = (RefreshTokenModel.RefreshTokenResponse) object;
                // A null response, or one without an accessToken, is ignored and keeps whatever
                // token was saved.
                if (response != null && response.accessToken != null) {
                    // Both branches store the token the same way. Only the first token, stored
                    // while none was saved, posts InitTokenEvent, and commit() writes it
                    // synchronously before the event goes out.
                    if (TextUtils.isEmpty(AppSettings.getInstance().getAccessToken())) {
                        AppSettings.getInstance();
                        String accessToken = response.accessToken;
                        SharedPreferences preferences = AppSettings.sharedPreferences;
                        // If AppSettings has no shared preferences, the token is not stored, yet
                        // InitTokenEvent is still posted below.
                        if (preferences != null) {
                            preferences.edit().putString("ACCESS_TOKEN", accessToken).commit();
                        }
                        // First token received: notify listeners
                        EventBus.getDefault().post(new InitTokenEvent());
                    } else {
                        AppSettings.getInstance();
                        String accessToken = response.accessToken;
                        SharedPreferences preferences = AppSettings.sharedPreferences;
                        if (preferences != null) {
                            preferences.edit().putString("ACCESS_TOKEN", accessToken).commit();
                        }
                    }
                }
            }

            @Override
            public void onError() {

            }
        };
        RefreshTokenModel.RefreshTokenApi api = ApiClient.getInstance().create(RefreshTokenModel.RefreshTokenApi.class);
        // RefreshTokenRequest is an inner class, so it has to be created through the tokenModel
        // instance.
        RefreshTokenModel.RefreshTokenRequest request = tokenModel.new RefreshTokenRequest();
        request.refreshToken = "YOUR_REFRESH_TOKEN";
        (tokenModel.call = api.refreshToken(request)).enqueue(new RefreshTokenCallback(tokenModel, listener));
    }

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // ContentProviders are created after attachBaseContext and before Application.onCreate, so
        // setting the instance here lets code running in them use the static getters.
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppUtil.appContext = this;
        // These creators are static defaults, so they only apply to refresh layouts created after
        // this call.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(DefaultSettingsProvider.INSTANCE);
        SmartRefreshLayout.setDefaultRefreshFooterCreator(DefaultSettingsSource.INSTANCE);
        ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.refresh_complete);
        ClassicsFooter.REFRESH_FOOTER_LOADING = getString(R.string.refresh_loading);
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.refresh_no_more);

        EasyFloat.isDebug = false;
        // EasyFloat is marked initialized by setting its flags directly, and LifecycleUtils is
        // registered so it receives activity lifecycle callbacks.
        EasyFloat.isInitialized = true;
        registerActivityLifecycleCallbacks(new LifecycleUtils());

        // Generate a persistent app UUID on first launch
        SharedPreferences preferences = getPreferences().sharedPreferences;
        // A stored empty string counts the same as no value, so it would be replaced by a new
        // UUID.
        if (TextUtils.isEmpty(new PrefsStringValue(preferences, "appUUID", "").get())) {
            SharedPreferences uuidPreferences = getPreferences().sharedPreferences;
            new PrefsStringValue(uuidPreferences, "appUUID", "").set(UUID.randomUUID().toString());
        }
        CoreService.startCoreService();

        Context context = getAppContext();
        AlarmPreferences settings2 = new AlarmPreferences(context);

        // Default temperature thresholds, depending on the selected unit
        if (settings2.getMildTemperatureThreshold().get() == Integer.MIN_VALUE) {
            int moodRecommend1 = getPreferences().getTemperatureUnit().get() == 0 ? 10 : 50;
            settings2.getMildTemperatureThreshold().set(moodRecommend1);
        }

        if (settings2.getHighTemperatureThreshold().get() == Integer.MIN_VALUE) {
            int moodRecommend2 = getPreferences().getTemperatureUnit().get() == 0
                    ? 30 : 86;
            settings2.getHighTemperatureThreshold().set(moodRecommend2);
        }

        if (settings2.getLowTemperatureThreshold().get() == Integer.MIN_VALUE) {
            int moodRecommend3 = getPreferences().getTemperatureUnit().get() == 0
                    ? 4 : 40;
            settings2.getLowTemperatureThreshold().set(moodRecommend3);
        }

        AppUtil.playerManager = appHelper = new MusicPlaylistManager(this);

        // Configure and initialize Fetch
        // Three downloads at a time, logging off.
        FetchConfiguration fetchConfiguration = new FetchConfiguration(this, 3, false);
        // Fetch.Impl.lock guards the shared default configuration, so it is written while holding
        // that lock.
        synchronized (Fetch.Impl.lock) {
            Fetch.Impl.defaultConfiguration = fetchConfiguration;
        }
        // Runs before analytics are configured; onCreate does not wait for the token to arrive.
        refreshAccessToken();

        // Platform setting
        PlatformType[] platforms = {
                PlatformType.PLATFORM_FIREBASE,
                PlatformType.PLATFORM_DATARANGERS};

        // The tracker keeps the same array the loop walks, in the same order: Firebase first, then
        // DataRangers.
        AnalyticsTracker.getInstance().platforms = platforms;

        for (PlatformType platform : platforms) {
            if (platform == PlatformType.PLATFORM_DATARANGERS) {
                String appId = "YOUR_DATARANGERS_APP_ID";

                // An empty app id ends the loop here and skips any platforms after DataRangers; it
                // is last in this array, so nothing else is skipped.
                if (TextUtils.isEmpty(appId)) {
                    break;
                }

                DataRangersReporter.getInstance();
                // The literal is never empty, so the channel is always "release".
                String channel = TextUtils.isEmpty("release") ? "test-channel" : "release";
                m.d.a.g initConfig = new m.d.a.g(appId, channel);
                initConfig.f = m.d.a.k.a.a;
                initConfig.d = new m.d.a.i.a();
                initConfig.h = true;
                initConfig.b = true;
                Context applicationContext = getApplicationContext();
                synchronized (m.d.a.a.class) {
                    // Setup runs only while e is still null, and e is assigned inside the block,
                    // so a repeated call under the class lock leaves the earlier setup in place.
                    if (m.d.a.a.e == null) {
                        m.d.a.d previousLogger = o2.a;
                        try {
                            // Debug logging only for debuggable builds
                            o2.b = (applicationContext.getApplicationInfo().flags & 2) != 0;
                        } catch (Throwable error) {
                            // If the application flags cannot be read, debug logging is switched
                            // on.
                            o2.b = true;
                        }
                        o2.a = null;
                        o2.a("Inited Begin", null);
                        m.d.a.a.e = (Application) applicationContext.getApplicationContext();
                        m.d.a.a.a = new k0(m.d.a.a.e, initConfig);
                        m.d.a.a.b = new n0(m.d.a.a.e, m.d.a.a.a);
                        m.d.a.a.g = new w(m.d.a.a.e, m.d.a.a.a, m.d.a.a.b);
                        m.d.a.a.d = new o1();
                        m.d.a.a.e.registerActivityLifecycleCallbacks(m.d.a.a.d);
                        m.d.a.a.c = 1;
                        m.d.a.a.f = initConfig.b;
                        o2.a("Inited End", null);
                    }
                }
            } else if (platform == PlatformType.PLATFORM_FIREBASE) {
                FirebaseReporter firebaseReporter = FirebaseReporter.getInstance();
                Context applicationContext = getApplicationContext();
                // The reporter keeps the FirebaseAnalytics instance obtained for the application
                // context.
                firebaseReporter.analytics = FirebaseAnalytics.getInstance(applicationContext);
            }
        }

        // From Android 8.0, implicit broadcasts such as ACTION_USER_PRESENT no longer reach
        // receivers declared in the manifest, so the receiver is registered at runtime on those
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            UserPresentReceiver receiver = new UserPresentReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_USER_PRESENT);
            registerReceiver(receiver, filter);
        }

        // Configure the video download manager
        String downloadDir = AppUtil.getDownloadDir();
        VideoDownloadConfig httpConfig = new VideoDownloadConfig(downloadDir, 120000, 120000, false, 3, false);
        VideoDownloadManager downloadManager = VideoDownloadManager.getInstance();
        // The configuration is assigned straight to the singleton's field, so only downloads set
        // up after onCreate use it.
        downloadManager.config = httpConfig;
    }

    /** WorkManager starts on demand with this configuration (ServiceUpdater's periodic jobs); the app runs in its default process. */
    @Override
    public androidx.work.Configuration getWorkManagerConfiguration() {
        return new androidx.work.Configuration.Builder().setDefaultProcessName(getPackageName()).build();
    }
}
