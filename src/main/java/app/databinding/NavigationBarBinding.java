/*
 * Holds the views of a four-tab bottom bar so code can reach each tab and its icon directly. The
 * constructor only stores what it is given: one container and one icon per tab, plus the root.
 */
package app.databinding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

/** The home screen's bottom tab bar (layout_home_navigation), bound by MainFrameBinding. */
public final class NavigationBarBinding {
    public final LinearLayout rootView;
    public final AppCompatImageView clockIcon;
    public final AppCompatImageView remindIcon;
    public final AppCompatImageView planIcon;
    public final AppCompatImageView settingIcon;
    /**
     * Each tab has a container field and a separate icon field, so a listener can sit on the whole
     * tab while only the icon's look changes.
     */
    public final LinearLayout clockTab;
    public final LinearLayout remindTab;
    public final LinearLayout planTab;
    public final LinearLayout settingTab;

    public NavigationBarBinding(LinearLayout rootView, AppCompatImageView clockIcon,
            AppCompatImageView remindIcon, AppCompatImageView planIcon, AppCompatImageView settingIcon,
            LinearLayout clockTab, LinearLayout remindTab, LinearLayout planTab, LinearLayout settingTab) {
        this.rootView = rootView;
        this.clockIcon = clockIcon;
        this.remindIcon = remindIcon;
        this.planIcon = planIcon;
        this.settingIcon = settingIcon;
        this.clockTab = clockTab;
        this.remindTab = remindTab;
        this.planTab = planTab;
        this.settingTab = settingTab;
    }
}
