/*
 * Callback contract through which a dismiss component reaches its Activity and reports a timeout.
 */
package app.alarm.feature.dismiss;

import android.app.Activity;

public interface DismissHost
{

    public abstract void onTimeout();

    public abstract Activity getActivity();
}
