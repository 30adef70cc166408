/*
 * Gathers stateless static helpers used across the app's UI. Most methods build a small JSONObject
 * of event parameters and hand it, with an event name, to the shared AnalyticsTracker singleton;
 * JSON errors are printed and swallowed, so the event is still logged. The rest do several jobs:
 * turn Parcelables into bytes and back, format times and dates, decide whether a date falls on a
 * coded repeat schedule, and convert Kelvin temperature strings for display. They also map codes
 * to localized month and weekday names, ringtone resources or analytics labels, and query system
 * services for headsets, vibration and intent resolution. Several helpers read the
 * application-wide context or temperature-unit preference themselves instead of taking them as
 * parameters.
 */
package app.ui.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.allevia.clock.todo.AlarmClockApplication;
import com.allevia.clock.todo.R;
import com.allevia.clock.todo.module.remind.bean.RemindBean;
import com.allevia.clock.todo.module.weather.bean.Temperature;

import app.analytics.AnalyticsTracker;
import app.AlarmPreferences;
import app.common.AppUtil;
import app.permission.overlay.rom.OverlayPermissionUtils;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Holds only static methods and declares no fields, so calls share no state beyond the application
 * context and preferences they fetch.
 */
public final class AppUtils {

    /**
     * Parcelable转成字节数组
     */
    public static byte[] toParcelBytes(Parcelable parcelable) {
        // The Parcel is taken from the platform pool and recycled once its bytes are copied out,
        // so it must not be used after recycle; flag 0 requests plain serialization.
        Parcel parcel = Parcel.obtain();
        parcelable.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }

    /**
     * 播放歌曲
     *
     * @param type 类型
     */
    public static void reportPlaySong(String type) {
        // A failed put is only printed; the event is still logged, possibly without the type key.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AnalyticsTracker.getInstance().logEvent("PlaySong", jsonObject);
    }

    /**
     * Report event with a source parameter
     *
     * @param eventName event name
     * @param source    source value
     */
    public static void reportEventWithSource(String eventName, String source) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("source", source);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AnalyticsTracker.getInstance().logEvent(eventName, jsonObject);
    }

    /**
     * 发送总线事件
     */
    public static void postEvent(Object event) {
        // Delivers to subscribers registered on the process-wide default EventBus at the moment of
        // posting.
        EventBus.getDefault().post(event);
    }

    /**
     * get random number
     *
     * @param min min value
     * @param max max value
     * @return random number
     */
    public static int randomInt(int min, int max) {
        Random random = new Random();
        // nextInt(bound) returns 0 to bound-1, so adding min gives an inclusive range: min 3, max
        // 5 gives bound 3 and results 3, 4 or 5. A new Random is made per call. If max is below
        // min the bound is not positive and nextInt throws IllegalArgumentException.
        return random.nextInt(max - min + 1) + min;
    }

    /**
     * 上报过期任务
     */
    public static void reportExpiredTask(int days) {
        final JSONObject jsonObject = new JSONObject();
        try {
            // days is stored as a JSON number, not a string.
            jsonObject.put("day", days);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AnalyticsTracker.getInstance().logEvent("ExpiredTask", jsonObject);
    }

    /**
     * 上报操作
     */
    public static void reportActionEvent(String eventName, String action) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", action);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AnalyticsTracker.getInstance().logEvent(eventName, jsonObject);
    }

    /**
     * 上报提醒
     */
    public static void reportTaskPopUp(RemindBean remindBean) {
        final JSONObject jsonObject = new JSONObject();
        try {
            // taskTypeName gives an empty string for codes outside 101 to 111, so such tasks are
            // logged with an empty Tasktype.
            jsonObject.put("Tasktype", taskTypeName(remindBean.type));
            jsonObject.put("success", true);
            // Only a timeEnabled of exactly 1 counts as on. The duration gets an "s" suffix, so 30
            // becomes "30s", and vibration is reported true exactly when this flag is on.
            if (remindBean.timeEnabled == 1) {
                jsonObject.put("time", "open");
                jsonObject.put("Ringtime", remindBean.duration + "s");
                jsonObject.put("vibration", true);
            } else {
                jsonObject.put("time", "No");
                jsonObject.put("vibration", false);
            }
            jsonObject.put("repeat", remindBean.repeatEnabled == 1);
            jsonObject.put("Ringtone", remindBean.ringtoneOn == 1);
            // A sound of 0, or any value other than 1, keeps "ringtone". For 1, an empty ringtone
            // string or one containing this app's package name counts as "music", and any other
            // path counts as "local".
            String sSource = "ringtone";
            if (remindBean.sound != 0) {
                if (remindBean.sound == 1) {
                    if (TextUtils.isEmpty(remindBean.ringtone)) {
                        sSource = "music";
                    } else if (!remindBean.ringtone.contains(getAppPackageName(AlarmClockApplication.getAppContext()))) {
                        sSource = "local";
                    } else {
                        sSource = "music";
                    }
                }
            }
            jsonObject.put("sound", sSource);

            // popupType values other than 1, 2 and 3 add no NotificationType key.
            switch (remindBean.popupType) {
                case 1:
                    jsonObject.put("NotificationType", "FullScreenPopup");
                    break;
                case 2:
                    jsonObject.put("NotificationType", "TopBannerPopup");
                    break;
                case 3:
                    jsonObject.put("NotificationType", "NotificationBar");
                    break;
            }
        } catch (Exception e) {
            // One catch covers every put, so an exception skips the remaining keys, but the event
            // below is still logged with whatever was added.
            e.printStackTrace();
        }
        AnalyticsTracker.getInstance().logEvent("TaskPopUp", jsonObject);

    }

    /**
     * 上报点击操作
     *
     * @param source 操作
     */
    public static void reportClickAction(String eventName, String source) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", source);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AnalyticsTracker.getInstance().logEvent(eventName, jsonObject);
    }

    /**
     * 上报结果
     */
    public static void reportResult(String eventName, String result) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("result", result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AnalyticsTracker.getInstance().logEvent(eventName, jsonObject);
    }

    /**
     * 上报空事件
     */
    public static void reportEmptyEvent(String eventName) {
        // Sends an empty parameter object rather than null.
        AnalyticsTracker.getInstance().logEvent(eventName, new JSONObject());
    }

    /**
     * 上报位置搜索结果
     *
     * @param page      0-添加城市位置搜索，其他-切换城市
     * @param isSuccess 是否成功
     * @param result    搜索结果
     * @param errorMsg  错误原因，为null时不上报
     */
    public static void reportLocationSearchResult(int page, boolean isSuccess, String result, String errorMsg) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Any page other than 0, such as 1 or -1, is reported as switchcity. org.json's put
            // removes the key for a null value, so a null result also leaves result out.
            jsonObject.put("searchpage", page == 0 ? "addcity" : "switchcity");
            jsonObject.put("target", isSuccess);
            jsonObject.put("result", result);
            if (errorMsg != null) {
                jsonObject.put("errorMsg", errorMsg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AnalyticsTracker.getInstance().logEvent("LocationSearchResult", jsonObject);
    }

    /**
     * dp to px
     *
     * @param dpValue dp
     */
    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds non-negative values to the nearest pixel: 10dp at
        // density 2.75 is 27.5, plus 0.5 gives 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 字节数组转Parcelable
     */
    public static <T> T fromParcelBytes(byte[] bytes,
                                        Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        // unmarshall leaves the read position at the end of the copied data, so it is reset to 0
        // first; otherwise createFromParcel would start reading past the data.
        parcel.unmarshall(bytes, 0, bytes.length);
        parcel.setDataPosition(0);
        T result = creator.createFromParcel(parcel);
        // The creator has finished reading by this point, which is required before the Parcel goes
        // back to the pool. The bytes must come from toParcelBytes with the matching type.
        parcel.recycle();
        return result;
    }

    /**
     * 开启震动
     */
    public static void vibrate3() {
        Vibrator vib = (Vibrator) AlarmClockApplication.getAppContext().getSystemService(Context.VIBRATOR_SERVICE);
        // The pattern alternates off and on durations in milliseconds: no delay, then 500 ms of
        // vibration. Repeat index -1 plays it once.
        long[] pattern = new long[]{
                0, 500
        };
        vib.vibrate(pattern, -1);
    }

    /**
     * 上报会员页继续点击
     */
    public static void reportVipClickContinue(String source) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("source", source);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AnalyticsTracker.getInstance().logEvent("VipPageClickContinue", jsonObject);
    }

    /**
     * 上报不带参数的事件
     */
    public static void reportEvent(String eventName) {
        // Same as reportEmptyEvent: an empty parameter object is sent, never null.
        AnalyticsTracker.getInstance().logEvent(eventName, new JSONObject());
    }

    public static void reportEventNoParams(String eventName) {
        reportEvent(eventName);
    }

    /** Reports the chosen payment plan ("AnnuallyPayment" or "MonthlyPayment") as an event. */
    public static void reportPaymentEvent(String payment) {
        // The plan string itself becomes the event name, so each plan is logged as its own event
        // with no parameters.
        reportEvent(payment);
    }

    /** Downloaded music lives under this directory. */
    public static String getMusicDir(Context context) {
        return AppUtil.getDownloadDir();
    }

    public static void reportVipPurchaseResult(boolean success, String method, String fee, String source,
                                               String googlePaymentError) {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("success", success);
            jsonObject.put("method", method);
            jsonObject.put("fee", fee);
            jsonObject.put("source", source);
            // org.json's put with a null value removes the key, so a null googlePaymentError,
            // method, fee or source is left out of the event rather than sent as null.
            jsonObject.put("GooglePaymentError", googlePaymentError);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AnalyticsTracker.getInstance().logEvent("VipPagePurchaseResult", jsonObject);
    }

    public static void reportWeatherAlertShow(String reason) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("reason", reason);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AnalyticsTracker.getInstance().logEvent("WeatherAlertShow", jsonObject);
    }

    /**
     * 上报天气数据加载失败
     *
     * @param reason 失败原因
     */
    public static void reportWeatherLoadFailed(String reason) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("reason", reason);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AnalyticsTracker.getInstance().logEvent("WeatherDataLoadFailed", jsonObject);

    }

    public static void reportWeatherRefreshClick(int reason) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Codes 1 and 2 map to network and api; any other code logs the event with no reason
            // key.
            if (reason == 1) {
                jsonObject.put("reason", "network");
            } else if (reason == 2) {
                jsonObject.put("reason", "api");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AnalyticsTracker.getInstance().logEvent("WeatherRefreshClick", jsonObject);
    }

    /**
     * 打开悬浮窗授权页面
     */
    public static void openAppSecPage(Fragment fragment) {
        try {
            // Asks a vendor security app, through its own intent action, to show the permission
            // page for this package. Request code 199 comes back in the fragment's
            // onActivityResult.
            Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
            intent.putExtra("packageName", fragment.getActivity().getPackageName());
            // If no app handles the action, startActivityForResult throws
            // ActivityNotFoundException and control drops to the fallback; a null getActivity()
            // also lands there.
            fragment.startActivityForResult(intent, 199);
            return;
        } catch (Exception localException) {
            try {
                android.util.Log.e("MeizuUtils", "获取悬浮窗权限, 打开AppSecActivity失败, "
                        + android.util.Log.getStackTraceString(localException));
                // Falls back to the general overlay-permission helper. Its failure is only logged,
                // so no Exception escapes this method.
                OverlayPermissionUtils.applyCommonPermission(fragment);
            } catch (Exception e) {
                android.util.Log.e("MeizuUtils",
                        "获取悬浮窗权限失败, 通用获取方法失败, " + android.util.Log.getStackTraceString(e));
            }
        }
    }


    /**
     * 检查缩放参数设置是否有误
     *
     * @param minimumZoom  最小
     * @param mediumZoom   一般
     * @param maximumZoom  最大
     */
    public static void checkZoomLevels(float minimumZoom, float mediumZoom, float maximumZoom) {
        // Both checks are strict, so equal levels are rejected: 1, 1, 3 fails the first rule and
        // 1, 3, 3 the second. Only the first failing rule is reported.
        if (minimumZoom >= mediumZoom) {
            throw new IllegalArgumentException("Minimum zoom has to be less than Medium zoom. Call setMinimumZoom() with a more appropriate value");
        } else if (mediumZoom >= maximumZoom) {
            throw new IllegalArgumentException("Medium zoom has to be less than Maximum zoom. Call setMaximumZoom() with a more appropriate value");
        }
    }

    /**
     * 创建加载框
     */
    @SuppressLint("ResourceAsColor")
    public static Dialog createLoadingDialog(Context context, boolean showWhite) {
        @SuppressLint("InflateParams")
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        ProgressBar progressBar = v.findViewById(R.id.progressBar);
        // The tint is changed only when white is requested; otherwise the progress bar keeps its
        // themed colour.
        if (showWhite) {
            int color = ContextCompat.getColor(context, R.color.white);
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(color));
            progressBar.setIndeterminateTintMode(PorterDuff.Mode.SRC_ATOP);
        }
        Dialog loadingDialog = new Dialog(context, R.style.MyDialogStyle);
        loadingDialog.setCancelable(true);//可以用“返回键”取消
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(v);//设置布局
        //设置占满宽度，背景不变暗
        Window window = loadingDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.dimAmount = 0;
        // Changes to the attributes object take effect only once they are written back with
        // setAttributes.
        window.setAttributes(layoutParams);
        return loadingDialog;
    }

    /**
     * format date
     * 格式化当前时间
     */
    public static String formatCurrentTime() {
        Calendar calendar = Calendar.getInstance();
        StringBuffer sb = new StringBuffer();
        // HOUR_OF_DAY is the 24-hour value, so a quarter past nine in the evening gives "21:15"
        // and 7:03 in the morning gives "07:03".
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (hour < 10) {
            sb.append("0");
            sb.append(hour);
        } else {
            sb.append(hour);
        }
        sb.append(":");
        int min = calendar.get(Calendar.MINUTE);
        if (min < 10) {
            sb.append("0");
            sb.append(min);
        } else {
            sb.append(min);
        }
        return sb.toString();
    }

    /**
     * check number
     * 检查并且调整两位数字
     */
    public static String padTwoDigits(int number) {
        // Zero has its own branch but gives the same result the next branch would. 7 gives "07",
        // 12 gives "12", and values of 100 or more are returned with all their digits.
        if (number == 0) {
            return "00";
        } else if (number < 10) {
            return "0" + number;
        } else {
            return number + "";
        }
    }

    /**
     * format date by pattern
     *
     * @param pattern date pattern
     * @param date    Date or Calender
     * @return formatted date string
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatDate(String pattern, Object date) {
        try {
            // A new formatter per call uses the default locale and time zone. format accepts a
            // Date or a Number of epoch milliseconds. Any other type, a null date or an invalid
            // pattern makes it throw, and null is returned.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
            return simpleDateFormat.format(date);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 将输入的日期与当前真实日期比较，得到日期关系。
     */
    public static int compareDateToToday(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        // The caller's month is 1-based, so Calendar's 0-based MONTH is shifted by one before
        // comparing.
        int currentMoonth = calendar.get(Calendar.MONTH) + 1;
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        // Compares year, then month, then day, without normalizing out-of-range values. If today
        // is day 10 of month 5 in year Y, then (Y, 5, 11) gives 1, (Y, 5, 10) gives 0 and (Y, 4,
        // 30) gives -1.
        if (year > currentYear || (year == currentYear && month > currentMoonth)
                || (year == currentYear && month == currentMoonth && day > currentDay)) {
            return 1;
        } else if (year == currentYear && month == currentMoonth && day == currentDay) {
            return 0;
        } else {
            return -1;
        }
    }

    /**
     * 根据重复类型规则，比较两个给定日期是否相同
     *
     * @param repeatType 单个取值：11-从不重复，12-每天，13-每周，14-每月，15-每年，16-工作日；
     *                   101-200 每N天，201-300 每N周，301-400 每N月，大于400 每N年（N为取值减去100、200、300、400）；
     *                   其他情况为一周中各天的列表（Calendar.DAY_OF_WEEK）。
     */
    public static boolean matchesRepeatRule(int year1, int month1, int day1, int year2, int month2, int day2, List<Integer> repeatType) {
        // A single code above 100 is an interval rule. The first date is the candidate and the
        // second is the start. Both are set to 01:00:00 and their milliseconds are cleared,
        // because getInstance carries the current time and would leave fractional days in the
        // difference.
        if (repeatType.size() == 1 && repeatType.get(0) > 100) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(year1, month1 - 1, day1, 1, 0, 0);
            Calendar dueDate = Calendar.getInstance();
            dueDate.set(year2, month2 - 1, day2, 1, 0, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            dueDate.set(Calendar.MILLISECOND, 0);
            if (repeatType.get(0) <= 200) {
                // Dividing by a day's milliseconds and rounding absorbs one-hour daylight-saving
                // shifts. N is the code minus 100, and a match needs a gap of at least N days that
                // is a multiple of N. Code 103 with a 9-day gap gives 9 >= 3 and 9 % 3 == 0, a
                // match. A gap of 0, the start day itself, never matches.
                int betweenDays = (int) Math.round((calendar.getTimeInMillis() - dueDate.getTimeInMillis()) / (1000.0 * 60 * 60 * 24));
                return betweenDays >= repeatType.get(0) - 100 && betweenDays % (repeatType.get(0) - 100) == 0;
            } else if (repeatType.get(0) <= 300) {
                // Weekly rule: the weekday must match, and the whole-week gap (days / 7) must be
                // at least N = code - 200 and a multiple of it. Code 202 with a 14-day gap gives 2
                // weeks, so 2 >= 2 and 2 % 2 == 0 match.
                return calendar.get(Calendar.DAY_OF_WEEK) == dueDate.get(Calendar.DAY_OF_WEEK)
                        && ((int) Math.round((calendar.getTimeInMillis() - dueDate.getTimeInMillis()) / (1000.0 * 60 * 60 * 24))) / 7 >= repeatType.get(0) - 200
                        && ((int) Math.round((calendar.getTimeInMillis() - dueDate.getTimeInMillis()) / (1000.0 * 60 * 60 * 24))) / 7 % ((int) (repeatType.get(0) - 200)) == 0;
            } else if (repeatType.get(0) <= 400) {
                // Monthly rule: the candidate must be later by month and share the day of month,
                // and the month gap (month difference + 12 × year difference) must be at least N =
                // code - 300 and a multiple of it. Code 303 from month 11 to month 2 of the next
                // year gives 2 - 11 + 12 = 3, a match. A start on day 31 never matches a month
                // without that day.
                return year1 >= year2
                        && (year1 > year2 || month1 > month2)
                        && day1 == day2
                        && (month1 - month2 + (year1 - year2) * 12) >= repeatType.get(0) - 300
                        && (month1 - month2 + (year1 - year2) * 12) % (repeatType.get(0) - 300) == 0;
            } else {
                // Yearly rule: month and day must match, and the year gap must be at least N =
                // code - 400 and divisible by it. Code 402 matches 2, 4, 6 years later, but never
                // the start year.
                return year1 > year2
                        && month1 == month2
                        && day1 == day2
                        && (year1 - year2) >= repeatType.get(0) - 400
                        && (year1 - year2) % (repeatType.get(0) - 400) == 0;
            }

        } else if (repeatType.size() == 1 && repeatType.get(0) == 11) {
            // 11 never matches any date.
            return false;
        } else if (repeatType.size() == 1 && repeatType.get(0) == 12) {
            // 12 matches every date without reading either one.
            return true;
        } else if (repeatType.size() == 1 && repeatType.get(0) == 13) {
            // 13 compares only weekdays, so any date on the start's weekday matches, including
            // dates before the start.
            Calendar calendar = Calendar.getInstance();
            calendar.set(year1, month1 - 1, day1, 1, 0, 0);
            int week = calendar.get(Calendar.DAY_OF_WEEK);

            Calendar dueDate = Calendar.getInstance();
            dueDate.set(year2, month2 - 1, day2, 1, 0, 0);
            return week == dueDate.get(Calendar.DAY_OF_WEEK);
        } else if (repeatType.size() == 1 && repeatType.get(0) == 14) {
            // 14 compares only the day of month, so a start on day 31 matches nothing in shorter
            // months.
            return day1 == day2;
        } else if (repeatType.size() == 1 && repeatType.get(0) == 15) {
            return day1 == day2 && month1 == month2;
        } else if (repeatType.size() == 1 && repeatType.get(0) == 16) {
            // 16 reads only the first date. In DAY_OF_WEEK, 1 is Sunday and 7 is Saturday, so
            // Monday to Friday match.
            Calendar calendar = Calendar.getInstance();
            calendar.set(year1, month1 - 1, day1, 1, 0, 0);
            int week = calendar.get(Calendar.DAY_OF_WEEK);
            //not Saturday&&Sunday
            return week != 1 && week != 7;
        } else {
            // Any other list is read as DAY_OF_WEEK values (1 Sunday to 7 Saturday) and checked
            // against the first date only. This includes a single code not handled above, such as
            // 5 for Thursday. An empty list also lands here and never matches.
            Calendar calendar = Calendar.getInstance();
            calendar.set(year1, month1 - 1, day1, 1, 0, 0);
            if (repeatType.contains(calendar.get(Calendar.DAY_OF_WEEK))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取华为应用启动页
     *
     * @return ComponentName
     */

    public static ComponentName getHuaweiStartupComponent() {
        // Probes for a vendor build class through reflection; any failure, such as the class being
        // absent, leaves the flag false.
        boolean isHarmonyOs = false;
        try {
            Class buildExClass = Class.forName("com.huawei.system.BuildEx");
            Method method = buildExClass.getMethod("getOsBrand");
            ClassLoader cl = buildExClass.getClassLoader();
            // The brand is read only when the class's loader has no parent, which on Android is
            // the boot class loader, so a same-named class loaded by an app loader is ignored. The
            // static method is invoked with a receiver that invoke ignores.
            if (cl != null && cl.getParent() == null) {
                isHarmonyOs = "harmony".equals(method.invoke(buildExClass));
            }
        } catch (Exception ignored) {
        }
        // Otherwise the activity is chosen by API level: 26 and 27, then 28 and above, then 23 to
        // 25, then anything lower. The 28-and-above branch and the 23-to-25 branch name the same
        // activity.
        if (isHarmonyOs) {
            return new ComponentName(
                    "com.huawei.systemmanager",
                    "com.huawei.systemmanager.mainscreen.MainScreenActivity");
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                Build.VERSION.SDK_INT < 28) {// Android8
            return new ComponentName(
                    "com.huawei.systemmanager",
                    "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity");
        } else if (Build.VERSION.SDK_INT >= 28) {// Android9
            return new ComponentName(
                    "com.huawei.systemmanager",
                    "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {// Android6, Android7
            return new ComponentName(
                    "com.huawei.systemmanager",
                    "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
        } else {
            return new ComponentName(
                    "com.huawei.systemmanager",
                    "com.huawei.systemmanager.optimize.process.ProtectActivity");
        }
    }

    /**
     * 数字月份 转 对应的月份名称
     *
     * @param month 月，取值0-11（Calendar.MONTH）
     */
    public static String monthName(int month) {
        String strMonth;
        // Expects Calendar's 0-based month. January and every value outside 1 to 11, such as -1 or
        // 12, fall to the default and give January's string.
        switch (month) {
            case Calendar.FEBRUARY:
                strMonth = AlarmClockApplication.getAppContext().getString(R.string.common_february);
                break;
            case Calendar.MARCH:
                strMonth = AlarmClockApplication.getAppContext().getString(R.string.common_march);
                break;
            case Calendar.APRIL:
                strMonth = AlarmClockApplication.getAppContext().getString(R.string.common_april);
                break;
            case Calendar.MAY:
                strMonth = AlarmClockApplication.getAppContext().getString(R.string.common_may);
                break;
            case Calendar.JUNE:
                strMonth = AlarmClockApplication.getAppContext().getString(R.string.common_june);
                break;
            case Calendar.JULY:
                strMonth = AlarmClockApplication.getAppContext().getString(R.string.common_july);
                break;
            case Calendar.AUGUST:
                strMonth = AlarmClockApplication.getAppContext().getString(R.string.common_august);
                break;
            case Calendar.SEPTEMBER:
                strMonth = AlarmClockApplication.getAppContext().getString(R.string.common_september);
                break;
            case Calendar.OCTOBER:
                strMonth = AlarmClockApplication.getAppContext().getString(R.string.common_october);
                break;
            case Calendar.NOVEMBER:
                strMonth = AlarmClockApplication.getAppContext().getString(R.string.common_november);
                break;
            case Calendar.DECEMBER:
                strMonth = AlarmClockApplication.getAppContext().getString(R.string.common_december);
                break;
            default:
                strMonth = AlarmClockApplication.getAppContext().getString(R.string.common_january);
        }

        return strMonth;
    }

    /**
     * Acquire the PackageName of App
     *
     * @return String
     */
    public static synchronized String getAppPackageName(Context context) {
        try {
            // Being static synchronized, this locks AppUtils.class, so concurrent callers queue.
            // On success the result equals the context's own package name; any lookup failure is
            // printed and yields null.
            return context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).packageName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public static String formatTemperatureRange(Temperature temperatureBean, TextView unit) {
        try {
            AlarmPreferences preferences = new AlarmPreferences(AlarmClockApplication.getAppContext());
            // A temperature unit of 0 means Celsius and any other value means Fahrenheit. The unit
            // symbol is written into the given TextView as a side effect, so this must run on the
            // main thread.
            if (((Integer) preferences.getTemperatureUnit().getValue()) == 0) {
                unit.setText("°C");
                // The highest and lowest strings are parsed as Kelvin and joined highest first:
                // "300" and "290" give "26~16" because the conversion truncates.
                int hiTemp = kelvinToCelsius(Float.parseFloat(temperatureBean.getHighest()));
                int lowTemp = kelvinToCelsius(Float.parseFloat(temperatureBean.getLowest()));
                StringBuffer sb = new StringBuffer();
                sb.append(hiTemp)
                        .append("~")
                        .append(lowTemp);
                return sb.toString();
            } else {
                unit.setText("°F");
                int hiTemp = kelvinToFahrenheit(Float.parseFloat(temperatureBean.getHighest()));
                int lowTemp = kelvinToFahrenheit(Float.parseFloat(temperatureBean.getLowest()));
                StringBuffer sb = new StringBuffer();
                sb.append(hiTemp)
                        .append("~")
                        .append(lowTemp);
                return sb.toString();
            }
        } catch (Exception e) {
            // A null or non-numeric temperature string, or an unusable preference value, throws.
            // The exception is printed and an empty string returned, and the unit TextView may
            // already have been updated.
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取温度上限
     *
     * @return int
     */
    public static int getHighTempLimit() {
        // 55 °C and 131 °F are the same temperature (55 × 1.8 + 32 = 131), so the limit follows
        // the unit preference.
        if (((Integer) AlarmClockApplication.getPreferences().getTemperatureUnit().getValue()) == 0) {
            return 55;
        } else {
            return 131;
        }
    }

    /**
     * 获取温度下限
     *
     * @return int
     */
    public static int getLowTempLimit() {
        // -40 reads the same in both scales (-40 × 1.8 + 32 = -40), so both branches return it.
        if (((Integer) AlarmClockApplication.getPreferences().getTemperatureUnit().getValue()) == 0) {
            return -40;
        } else {
            return -40;
        }
    }

    /**
     * 获取温度单位
     *
     * @return String
     */
    public static String getTempUnit() {
        // Uses the same rule as formatTemperatureRange: 0 means Celsius, anything else Fahrenheit.
        if (((Integer) AlarmClockApplication.getPreferences().getTemperatureUnit().getValue()) == 0) {
            return "°C";
        } else {
            return "°F";
        }
    }

    public static String weekdayName(int weekDay) {
        String strWeekDay;
        // Takes Calendar.DAY_OF_WEEK values. Sunday (1) and any value outside 2 to 7 give Sunday's
        // string.
        switch (weekDay) {
            case Calendar.MONDAY:
                strWeekDay = AlarmClockApplication.getAppContext().getString(R.string.common_monday);
                break;
            case Calendar.TUESDAY:
                strWeekDay = AlarmClockApplication.getAppContext().getString(R.string.common_tuesday);
                break;
            case Calendar.WEDNESDAY:
                strWeekDay = AlarmClockApplication.getAppContext().getString(R.string.common_wednesday);
                break;
            case Calendar.THURSDAY:
                strWeekDay = AlarmClockApplication.getAppContext().getString(R.string.common_thursday);
                break;
            case Calendar.FRIDAY:
                strWeekDay = AlarmClockApplication.getAppContext().getString(R.string.common_friday);
                break;
            case Calendar.SATURDAY:
                strWeekDay = AlarmClockApplication.getAppContext().getString(R.string.common_saturday);
                break;
            default:
                strWeekDay = AlarmClockApplication.getAppContext().getString(R.string.common_sunday);
        }

        return strWeekDay;
    }

    /**
     * Report location search event
     *
     * @param eventName 搜索页面
     */
    public static void reportLocationClickSearch(String eventName) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The argument becomes the searchpage parameter; the event name itself is fixed.
            jsonObject.put("searchpage", eventName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AnalyticsTracker.getInstance().logEvent("LocationClickSearch", jsonObject);
    }

    /**
     * hide keyboard
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // peekDecorView returns null when the window has no decor view yet, and then there is no
        // window token, so hiding is skipped.
        View view = activity.getWindow().peekDecorView();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * check intent is resolvable
     *
     * @param intent intent
     * @return is resolvable
     */
    public static boolean isIntentResolvable(Intent intent, Context context) {
        PackageManager packageManager = context.getPackageManager();
        // MATCH_DEFAULT_ONLY keeps only activities with the DEFAULT category, the ones an implicit
        // startActivity can reach. On API 30 and above, results also depend on the app's package
        // visibility declarations.
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        return activities.size() > 0;
    }

    public static boolean isIntentHandled(Intent intent, Context context) {
        // Runs the same query as isIntentResolvable and gives the same answer.
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return activities.size() > 0;
    }

    /**
     * check collection is empty or null
     *
     * @param collection collection
     * @return is empty or null
     */
    public static boolean isCollectionEmpty(Collection collection) {
        // A null collection counts as empty, so callers need no separate null check.
        return collection == null || collection.isEmpty();
    }

    public static boolean isHeadsetConnected() {
        Context context = AlarmClockApplication.getAppContext();
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return false;
        }
        // Below API 23 the AudioManager routing flags are checked; from API 23 the output device
        // list is scanned instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (audioManager.isWiredHeadsetOn()
                    || audioManager.isBluetoothScoOn()
                    || audioManager.isBluetoothA2dpOn()) {
                return true;
            }
        } else {
            AudioDeviceInfo[] devices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
            // Returns on the first wired headset, wired headphones, Bluetooth A2DP or Bluetooth
            // SCO output; other output types, such as USB headsets, do not count.
            for (AudioDeviceInfo device : devices) {
                if (device.getType() == AudioDeviceInfo.TYPE_WIRED_HEADSET
                        || device.getType() == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
                        || device.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP
                        || device.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                    return true;
                }
            }
        }
        return false;
    }

    public static int kelvinToCelsius(float kelvin) {
        // The cast truncates toward zero: 300 K gives 26.85, returned as 26, and 270 K gives
        // -3.15, returned as -3.
        return (int) (kelvin - 273.15);
    }

    public static int kelvinToFahrenheit(float kelvin) {
        // Fahrenheit is K × 1.8 - 459.67, then truncated: 300 K gives 540 - 459.67 = 80.33,
        // returned as 80.
        return (int) (kelvin * 1.8 - 459.67);
    }

    public static int celsiusToFahrenheit(float celsius) {
        // 20 gives 68; 21.5 gives 70.7, which truncates to 70.
        return (int) (celsius * 1.8 + 32.0);
    }

    public static int fahrenheitToCelsius(float fahrenheit) {
        // 68 gives 20; 0 gives -17.78, which truncates toward zero to -17.
        return (int) ((fahrenheit - 32.0f) / 1.8);
    }

    public static int getRingtoneRes(int sound) {
        // Codes 0, 1 and 3 to 9 each have their own raw sound. Code 2 and every other value,
        // including negatives, give the cesium resource.
        int val;
        switch (sound) {
            case 0:
                val = R.raw.barium;
                break;
            case 1:
                val = R.raw.beep;
                break;
            case 3:
                val = R.raw.digital;
                break;
            case 4:
                val = R.raw.fermium;
                break;
            case 5:
                val = R.raw.hassium;
                break;
            case 6:
                val = R.raw.neptunium;
                break;
            case 7:
                val = R.raw.ring;
                break;
            case 8:
                val = R.raw.rooster;
                break;
            case 9:
                val = R.raw.scandium;
                break;
            default:
                val = R.raw.cesium;
                break;
        }
        return val;
    }

    public static String taskTypeName(int type) {
        // Codes 101 to 111 map to fixed English analytics labels; any other code returns the
        // initial empty string, never null.
        String strType = "";
        switch (type) {
            case 101:
                strType = "drinkwater";//喝水
                break;
            case 102:
                strType = "sleep";//睡眠
                break;
            case 103:
                strType = "eat";//吃饭
                break;
            case 104:
                strType = "takemedicine";//吃药
                break;
            case 105:
                strType = "exercise";//运动
                break;
            case 106:
                strType = "read";//读书
                break;
            case 107:
                strType = "importantevents";//重要事件
                break;
            case 108:
                strType = "custom";//自定义
                break;
            case 109:
                strType = "getup";//起床
                break;
            case 110:
                strType = "weather";//天气提醒
                break;
            case 111:
                strType = "Meeting";//会议
                break;
            default:
                break;
        }
        return strType;
    }


}
