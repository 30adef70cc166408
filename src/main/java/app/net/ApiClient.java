/*
 * Builds the app's Retrofit client: OkHttp with 15-second timeouts, a header interceptor that
 * stamps every request with time, authentication, app, device and a persisted UUID, an error
 * interceptor that turns HTTP 401 and 403 into posted events, and body-level logging. getInstance
 * caches one built instance until setBaseUrl clears it, while buildRetrofit builds a fresh one on
 * every call. ResultListener is the success-or-error contract the genres callbacks report through.
 */
package app.net;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.allevia.clock.todo.R;
import com.allevia.music.bean.Data;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.logging.HttpLoggingInterceptor;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.common.AppUtil;
import app.event.message.ErrorEvent;
import app.event.signal.LoginExpiredSignal;
import app.settings.AppSettings;

public class ApiClient {
    /**
     * Base URL of the API server; a run or test may point it elsewhere with the system property
     * "api.baseUrl" or setBaseUrl.
     */
    public static String baseUrl = System.getProperty("api.baseUrl", "http://127.0.0.1:8080/");
    /**
     * Lazily built shared client; null means the next getInstance call rebuilds it from the
     * current baseUrl.
     */
    private static Retrofit instance;

    /**
     * Clearing instance forces the next getInstance to use the new URL; both methods are
     * synchronized, so they cannot interleave.
     */
    public static synchronized void setBaseUrl(String url) {
        baseUrl = url;
        instance = null;
    }

    public static synchronized Retrofit getInstance() {
        if (instance == null) {
            instance = buildRetrofit();
        }
        return instance;
    }

    /**
     * onError carries no cause, so a listener cannot tell a transport failure from a non-2xx
     * status.
     */
    public interface ResultListener<T> {
        void onSuccess(T response);

        void onError();
    }

    public static Interceptor headerInterceptor = new Interceptor() {
        @Override
        public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
            // Keeps this initial value when the package lookup throws, because the catch below
            // swallows every exception; API 28 and later read the long version code, older
            // releases the int versionCode.
            String appVersion = "";
            try {
                PackageInfo packageInfo = AppUtil.appContext.getPackageManager().getPackageInfo(AppUtil.appContext.getPackageName(), 0);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    appVersion = String.valueOf(packageInfo.getLongVersionCode());
                }else {
                    appVersion = String.valueOf(packageInfo.versionCode);
                }

            } catch (Exception ignore) {
            }
            // Country and language come from the default locale, lower-cased, falling back to "us"
            // and "en" when blank; the country value fills two headers.
            String countryCode;
            Locale locale = Locale.getDefault();
            String country = locale.getCountry();
            if (!TextUtils.isEmpty(country)) {
                countryCode = country.toLowerCase();
            } else {
                countryCode = "us";
            }

            String languageCode;
            String language = locale.getLanguage();
            if (!TextUtils.isEmpty(language)) {
                languageCode = language.toLowerCase();
            } else {
                languageCode = "en";
            }

            // The UUID is generated once and saved under the "UUID" key with commit, so later
            // requests reuse it; if preferences is null, nothing is saved and each request gets a
            // fresh UUID.
            String uuidStr = "";
            AppSettings.getInstance();
            SharedPreferences preferences = AppSettings.preferences;
            if (preferences != null) {
                uuidStr = preferences.getString("UUID", "");
            }
            if (TextUtils.isEmpty(uuidStr)) {
                uuidStr = UUID.randomUUID().toString();
                AppSettings.getInstance();
                SharedPreferences editablePreferences = AppSettings.preferences;
                if (editablePreferences != null) {
                    editablePreferences.edit().putString("UUID", uuidStr).commit();
                }
            }

            Request request = chain.request();
            Request.Builder requestBuilder = request.newBuilder();
            // Seconds since the epoch, truncated: 12,345,678 ms gives "12345".
            String time = String.valueOf(System.currentTimeMillis() / 1000);
            requestBuilder.header("ts", time);

            requestBuilder.header("authentication", AppSettings.getInstance().getAuthentication());

            //app
            requestBuilder.header("x-package-name", AppUtil.appContext.getPackageName());
            requestBuilder.header("x-app-version", appVersion);

            //device
            requestBuilder.header("x-country-code", countryCode);
            requestBuilder.header("x-device-country", countryCode);
            requestBuilder.header("x-device-language", languageCode);
            requestBuilder.header("x-uuid", uuidStr);
            requestBuilder.header("x-device-brand", android.os.Build.BRAND);
            requestBuilder.header("x-device-model", android.os.Build.MODEL);

            // Keeps the original method and body, so only headers change.
            requestBuilder.method(request.method(), request.body());
            return chain.proceed(requestBuilder.build());
        }
    };

    /**
     * Returns the response unchanged and only posts events as a side effect, so callers still see
     * the real status code.
     */
    public static Interceptor errorInterceptor = new Interceptor() {
        @Override
        public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
            Response proceed = chain.proceed(chain.request());

            if(412 == proceed.code()){
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String message = String.format(AppUtil.appContext.getString(R.string.network_blocked), formatter.format(new Date()));
            }else if(401 == proceed.code()){
                AppUtil.postEvent(new LoginExpiredSignal());
            }else if(403 == proceed.code()){
                // A 403 posts an ErrorEvent with result -80008 whose Data holds the token-error
                // text and its cancel and confirm labels from string resources.
                Data data = new Data();
                data.setContent(AppUtil.appContext.getString(R.string.token_error_content));
                data.setCancelBtn(AppUtil.appContext.getString(R.string.token_error_quit));
                data.setConfirmBtn(AppUtil.appContext.getString(R.string.token_error_install));

                AppUtil.postEvent(new ErrorEvent(-80008, data));
            }

            return proceed;
        }
    };

    /**
     * Sends each OkHttp log line to Logcat at debug level under the tag "request".
     */
    public static class HttpLogger implements HttpLoggingInterceptor.Logger {
        @Override
        public void log(String message) {
            Log.d("request", message);
        }
    }

    /**
     * Each call builds a new OkHttpClient and Retrofit, and throws IllegalArgumentException when
     * baseUrl is malformed or its path does not end in a slash.
     */
    public static Retrofit buildRetrofit() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // BODY level logs full headers and bodies, so the authentication header value is redacted
        // in the output.
        loggingInterceptor.redactHeader("authentication");

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        long addTime = 15L;
        builder.connectTimeout(addTime, TimeUnit.SECONDS);
        builder.readTimeout(addTime, TimeUnit.SECONDS);
        builder.writeTimeout(addTime, TimeUnit.SECONDS);

        // Header and error interceptors run as application interceptors in that order, before this
        // network interceptor, so the logged request already carries the added headers.
        builder.addNetworkInterceptor(loggingInterceptor);
        builder.addInterceptor(headerInterceptor);
        builder.addInterceptor(errorInterceptor);

        OkHttpClient okHttpClient = builder.build();

        HttpUrl baseUrl = HttpUrl.get(ApiClient.baseUrl);
        List<String> pathSegments = baseUrl.pathSegments();
        // The last path segment is empty only after a trailing slash: "/api/" gives segments "api"
        // and "", which passes, while "/api" ends in "api" and throws.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        Gson gson = new Gson();
        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                // Callbacks on the main thread, as Retrofit's Android platform does (the JVM that hosts the tests has none).
                .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post)
                .build();
    }
}
