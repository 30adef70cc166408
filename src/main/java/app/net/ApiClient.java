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

import r.d0;
import r.h0.g.g;
import r.u_2;
import r.v_2;
import r.y;
import r.z;

import v.b0;
import v.e;
import v.i;
import v.m_2;
import v.t_2;
import v.x;

import app.common.AppUtil;
import app.event.message.ErrorEvent;
import app.event.signal.LoginExpiredSignal;
import app.settings.AppSettings;

public class ApiClient {
    public interface ResultListener<T> {
        void onSuccess(T response);

        void onError();
    }

    /**
     * Adds the same set of device and app headers to every request sent through the client.
     */
    public static v_2 headerInterceptor = new v_2() {
        @Override
        public d0 a(v_2.a chain) {
            String appVersion = "";
            // If the version lookup throws, the x-app-version header is still sent, with an empty
            // value.
            try {
                PackageInfo packageInfo = AppUtil.appContext.getPackageManager().getPackageInfo(AppUtil.appContext.getPackageName(), 0);
                // getLongVersionCode exists only from API 28; older devices fall back to the int
                // versionCode.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    appVersion = String.valueOf(packageInfo.getLongVersionCode());
                }else {
                    appVersion = String.valueOf(packageInfo.versionCode);
                }

            } catch (Exception ignore) {
            }
            String countryCode;
            Locale locale = Locale.getDefault();
            String country = locale.getCountry();
            // An empty country or language in the default locale falls back to "us" and "en".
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

            String uuidStr = "";
            AppSettings.getInstance();
            SharedPreferences preferences = AppSettings.preferences;
            if (preferences != null) {
                uuidStr = preferences.getString("UUID", "");
            }
            // The UUID is created on the first request and stored, so later requests reuse it; if
            // preferences are null a new one is made each time.
            if (TextUtils.isEmpty(uuidStr)) {
                uuidStr = UUID.randomUUID().toString();
                AppSettings.getInstance();
                SharedPreferences editablePreferences = AppSettings.preferences;
                if (editablePreferences != null) {
                    // commit() writes synchronously, so the stored UUID is in place before this
                    // request proceeds.
                    editablePreferences.edit().putString("UUID", uuidStr).commit();
                }
            }

            g realChain = (g) chain;
            z request = realChain.f_3;
            z.a requestBuilder = new z.a(request);
            // Whole seconds since the epoch, e.g. 1234567 ms gives "1234".
            String time = String.valueOf(System.currentTimeMillis() / 1000);
            requestBuilder.b("ts", time);

            requestBuilder.b("authentication", AppSettings.getInstance().getAuthentication());

            //app
            requestBuilder.b("x-package-name", AppUtil.appContext.getPackageName());
            requestBuilder.b("x-app-version", appVersion);

            //device
            requestBuilder.b("x-country-code", countryCode);
            // The same lower-cased country value is sent under both country headers.
            requestBuilder.b("x-device-country", countryCode);
            requestBuilder.b("x-device-language", languageCode);
            requestBuilder.b("x-uuid", uuidStr);
            requestBuilder.b("x-device-brand", android.os.Build.BRAND);
            requestBuilder.b("x-device-model", android.os.Build.MODEL);

            requestBuilder.c(request.c_3, request.e);
            return realChain.c(requestBuilder.a());
        }
    };

    /**
     * Returns the response unchanged; the status code only triggers side effects.
     */
    public static v_2 errorInterceptor = new v_2() {
        @Override
        public d0 a(v_2.a chain) {
            g realChain = (g) chain;
            d0 proceed = realChain.c(realChain.f_3);

            if(412 == proceed.e){
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String message = String.format(AppUtil.appContext.getString(R.string.network_blocked), formatter.format(new Date()));
            }else if(401 == proceed.e){
                // Every 401 posts a LoginExpiredSignal; the response is still returned.
                AppUtil.registerEventBus(new LoginExpiredSignal());
            }else if(403 == proceed.e){
                // The dialog texts come from string resources and travel with result code -80008.
                Data data = new Data();
                data.setContent(AppUtil.appContext.getString(R.string.token_error_content));
                data.setCancelBtn(AppUtil.appContext.getString(R.string.token_error_quit));
                data.setConfirmBtn(AppUtil.appContext.getString(R.string.token_error_install));

                AppUtil.registerEventBus(new ErrorEvent(-80008, data));
            }

            return proceed;
        }
    };

    /**
     * Sends each HTTP log line to logcat under the tag "request".
     */
    public static class HttpLogger implements HttpLoggingInterceptor.Logger {
        @Override
        public void log(String message) {
            Log.d("request", message);
        }
    }

    /**
     * A new instance is built on every call, including its HTTP client and interceptors.
     */
    public static b0 buildRetrofit() {
        ArrayList converterFactories = new ArrayList<>();
        ArrayList<e.a> callAdapterFactories = new ArrayList<>();

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
        // BODY level logs full request and response bodies; the authentication header value is
        // hidden from the log.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        loggingInterceptor.redactHeader("authentication");

        y.a builder = new y.a();
        // One value of 15 seconds is used for all three timeout fields below.
        long addTime = 15L;
        builder.r_3 = r.h0.c.b("timeout", addTime, TimeUnit.SECONDS);
        builder.s = r.h0.c.b("timeout", addTime, TimeUnit.SECONDS);
        builder.t = r.h0.c.b("timeout", addTime, TimeUnit.SECONDS);

        builder.d_3.add(loggingInterceptor);
        // headerInterceptor is added before errorInterceptor in the same list.
        builder.c_3.add(headerInterceptor);
        builder.c_3.add(errorInterceptor);

        y okHttpClient = new y(builder);

        u_2.a urlBuilder = new u_2.a();
        urlBuilder.d(null, "https://www.service.example/");
        u_2 baseUrl = urlBuilder.a();
        List<String> pathSegments = baseUrl.g;
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        Gson gson = new Gson();
        converterFactories.add(new v.g0.a.a(gson));

        x platform = x.b;

        Executor callbackExecutor = platform.a();
        List<e.a> adapterFactories = new ArrayList<>(callAdapterFactories);
        m_2 executorAdapterFactory = new m_2(callbackExecutor);
        adapterFactories.addAll(platform.a ? Arrays.asList(new e.a[]{i.a, executorAdapterFactory}) : Collections.singletonList(executorAdapterFactory));

        // Capacity is the Gson list plus one built-in converter, plus one more when platform.a is
        // true.
        List converterFactories2 = new ArrayList<>(converterFactories.size() + 1 + (platform.a ? 1 : 0));
        // The built-in converter comes first, then Gson, then the platform converter if any.
        converterFactories2.add(new v.c());
        converterFactories2.addAll(converterFactories);
        converterFactories2.addAll(platform.a ? Collections.singletonList(t_2.a) : Collections.emptyList());

        return new b0(
                okHttpClient,
                baseUrl,
                Collections.unmodifiableList(converterFactories2),
                Collections.unmodifiableList(adapterFactories),
                callbackExecutor,
                false);
    }
}
