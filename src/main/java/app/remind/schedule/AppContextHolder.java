/*
 * Each construction overwrites one static context field that every caller shares.
 */
package app.remind.schedule;

import android.content.Context;

public class AppContextHolder {
    public static Context context;

    public AppContextHolder(Context context) {
        AppContextHolder.context = context;
    }
}
