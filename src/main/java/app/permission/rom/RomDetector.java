/*
 * Identifies the vendor ROM by reading vendor-specific system properties through reflection,
 * checked in a fixed order, with a Flyme test on the display string last. Separate helpers match
 * the manufacturer or brand by substring. Every call reads the values afresh; nothing is cached.
 */
package app.permission.rom;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.Locale;

/**
 * Tells the vendor ROM apart by the system properties each vendor sets (and the Flyme display id),
 * the vendor by Build.MANUFACTURER / BRAND.
 */
public class RomDetector {

    /** "MIUI", "EMUI", "OPPO", "VIVO", "SMARTISAN", "FLYME" or "" for any other ROM. */
    static String getRom() {
        // Order decides the answer only when a device sets more than one of these properties: the
        // earlier match wins.
        if (!TextUtils.isEmpty(getProperty("ro.miui.ui.version.name"))) {
            return "MIUI";
        } else if (!TextUtils.isEmpty(getProperty("ro.build.version.emui"))) {
            return "EMUI";
        } else if (!TextUtils.isEmpty(getProperty("ro.build.version.opporom"))) {
            return "OPPO";
        } else if (!TextUtils.isEmpty(getProperty("ro.vivo.os.version"))) {
            return "VIVO";
        } else if (!TextUtils.isEmpty(getProperty("ro.smartisan.version"))) {
            return "SMARTISAN";
        } else if (String.valueOf(Build.DISPLAY).toUpperCase(Locale.ROOT).contains("FLYME")) {
            return "FLYME";
        }
        return "";
    }

    public static boolean isRom(String rom) {
        return getRom().equals(rom);
    }

    public static boolean isSamsung() {
        return vendorContains("samsung");
    }

    public static boolean isCoolpad() {
        return vendorContains("coolpad") || vendorContains("yulong");
    }

    public static boolean isLetv() {
        return vendorContains("letv") || vendorContains("lemobile");
    }

    static boolean vendorContains(String name) {
        // Lower-casing with Locale.ROOT keeps the match stable under locales such as Turkish,
        // where "I" lowers to a different letter.
        return String.valueOf(Build.MANUFACTURER).toLowerCase(Locale.ROOT).contains(name)
                || String.valueOf(Build.BRAND).toLowerCase(Locale.ROOT).contains(name);
    }

    static String getProperty(String key) {
        try {
            // SystemProperties is a hidden platform class, so it is reached by reflection. Any
            // failure yields "", which getRom treats the same as an unset property.
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Exception e) {
            return "";
        }
    }
}
