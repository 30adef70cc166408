/*
 * Runs the same granted/denied permission checklist as the settings screen, driven by a
 * PermissionPresenter, and adds guide popups that point at denied rows. When the FROM extra is 2
 * or absent, the denied-row callbacks for battery, float and notification insert a thin anchor
 * view above their row; showPendingGuide then opens one PermissionGuidePopup at the first anchor
 * found, in the order location, notification, float, and a dismissed notification guide leads on
 * to the float guide. Anchors are reset by clearDeniedViews, so the denied list has to be cleared
 * and rebuilt before the pending guide is asked for. Granted events are reported with the
 * FROM_TYPE extra as their source, and open guides are dismissed on pause.
 */
package com.allevia.clock.todo.permission;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lxj.xpopup.core.BasePopupView;
import com.allevia.clock.todo.R;
import com.allevia.clock.todo.base.activity.BaseActivity;
import com.allevia.clock.todo.permission.view.PermissionGuidePopup;

import app.permission.PermissionPopupDismissListener;
import app.permission.PermissionPopupOkListener;
import app.permission.PermissionPopupSettingsListener;
import app.permission.PermissionView;
import app.permission.flow.PermissionPresenter;
import app.ui.util.PopupConfig;
import app.ui.util.callback.PopupCallback;
import com.lxj.xpopup.core.PopupInfo;
import aspect.ViewClickAspect;
import app.ui.util.AppUtils;

public class PermissionClockActivity extends BaseActivity implements PermissionView {

    public static final int NONE = Activity.RESULT_CANCELED;

    public LinearLayout havePermissionLayout, noPermissionLayout;
    public LinearLayout locationLayout, batteryLayout, floatLayout, notificationLayout, storageLayout, autoStartLayout;
    public ImageView locationView, batteryView, floatView, notificationView, storageView;
    // Zero-height views placed in the denied list; guide popups are anchored to them
    public View locationAnchor, floatAnchor, notificationAnchor;
    public PermissionGuidePopup locationGuidePopup, notificationGuidePopup, floatGuidePopup;
    public PermissionPresenter presenter;
    /**
     * Read from the FROM extra; 2 is both the field default and the extra default, so anchors and
     * guides are used unless a caller passes another value.
     */
    public int fromSource = 2;
    /**
     * Source string for analytics; set from FROM_TYPE in onCreate.
     */
    public String fromType = "";

    /**
     * Shared by all allow buttons; the presenter tells them apart by view id. The float guide
     * reuses it by calling floatView.performClick.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ViewClickAspect.trackClick(view);
            presenter.handleViewClick(view.getId());
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);

        noPermissionLayout = findViewById(R.id.no_permission_layout);
        havePermissionLayout = findViewById(R.id.have_permission_layout);

        // Rows are inflated detached (null parent, attachToRoot false) and later moved between the
        // two containers; a row must be removed from one container before it can be added to
        // another.
        locationLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.permission_location, null, false);
        locationView = locationLayout.findViewById(R.id.location_view);
        locationView.setOnClickListener(clickListener);

        batteryLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.permission_battery, null, false);
        batteryView = batteryLayout.findViewById(R.id.battery_view);
        batteryView.setOnClickListener(clickListener);

        floatLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.permission_float, null, false);
        floatView = floatLayout.findViewById(R.id.float_view);
        floatView.setOnClickListener(clickListener);

        notificationLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.permission_notification, null, false);
        notificationView = notificationLayout.findViewById(R.id.notification_view);
        notificationView.setOnClickListener(clickListener);

        storageLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.permission_storage, null, false);
        storageView = storageLayout.findViewById(R.id.storage_view);
        storageView.setOnClickListener(clickListener);

        autoStartLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.permission_auto_start, null, false);
        autoStartLayout.findViewById(R.id.auto_start_view).setOnClickListener(clickListener);
        if(getIntent() != null) {
            fromSource = getIntent().getIntExtra("FROM", 2);
            // getStringExtra returns null when FROM_TYPE is absent, and that value is what the
            // granted callbacks pass as the event source.
            fromType = getIntent().getStringExtra("FROM_TYPE");
        }
        presenter = new PermissionPresenter(this);
        Intent intent = getIntent();
        if (intent != null) {
            // Same FROM key as fromSource but with default 1: an intent without FROM gives
            // fromSource 2 and layoutMode 1.
            presenter.layoutMode = intent.getIntExtra("FROM", 1);
        }


    }

    @Override
    public void onPause() {
        // Each guide popup created so far is dismissed when the activity pauses; fields still null
        // are skipped.
        super.onPause();
        if(locationGuidePopup!= null) {
            locationGuidePopup.dismiss();
        }
        if(notificationGuidePopup!= null) {
            notificationGuidePopup.dismiss();
        }
        if(floatGuidePopup!= null) {
            floatGuidePopup.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checks permissions on each return to the foreground, e.g. after the user leaves for a
        // settings screen and comes back.
        presenter.refreshPermissionStates();
    }


    @Override
    public void clearGrantedViews() {
        havePermissionLayout.removeAllViews();
    }

    @Override
    public void showLocationGranted() {
        havePermissionLayout.addView(locationLayout);
        locationView.setVisibility(View.INVISIBLE);
        // The word over the button hides and shows with it.
        locationLayout.findViewById(R.id.allow_word).setVisibility(View.INVISIBLE);

    }

    @Override
    public void showBatteryGranted() {
        havePermissionLayout.addView(batteryLayout);
        batteryView.setVisibility(View.INVISIBLE);
        batteryLayout.findViewById(R.id.allow_word).setVisibility(View.INVISIBLE);
        // Reported every time this method runs, with fromType as the source.
        AppUtils.reportEventWithSource("BatteryOptimization", fromType);
    }

    @Override
    public void showFloatGranted() {
        havePermissionLayout.addView(floatLayout);
        floatView.setVisibility(View.INVISIBLE);
        floatLayout.findViewById(R.id.allow_word).setVisibility(View.INVISIBLE);
        AppUtils.reportEventWithSource("FloatingWindow", fromType);
    }

    @Override
    public void showNotificationGranted() {
        havePermissionLayout.addView(notificationLayout);
        notificationView.setVisibility(View.INVISIBLE);
        notificationLayout.findViewById(R.id.allow_word).setVisibility(View.INVISIBLE);
        AppUtils.reportEventWithSource("NotificationPermission", fromType);
    }

    @Override
    public void showAutoStartGranted() {
        // Only the row is moved; the auto-start button has no field and its visibility is never
        // changed here.
        havePermissionLayout.addView(autoStartLayout);
    }

    @Override
    public void showStorageGranted() {
        havePermissionLayout.addView(storageLayout);
        storageView.setVisibility(View.INVISIBLE);
        storageLayout.findViewById(R.id.allow_word).setVisibility(View.INVISIBLE);
    }

    @Override
    public void clearDeniedViews() {
        noPermissionLayout.removeAllViews();
        // Anchors belong to the denied list just cleared; nulling them keeps showPendingGuide from
        // pointing a popup at a detached view.
        locationAnchor = null;
        notificationAnchor = null;
        floatAnchor = null;
    }

    @Override
    public void showLocationDenied() {
        noPermissionLayout.addView(locationLayout);
        // VISIBLE undoes a possible earlier INVISIBLE from the granted call on the same row
        // instance.
        locationView.setVisibility(View.VISIBLE);
        locationLayout.findViewById(R.id.allow_word).setVisibility(View.VISIBLE);
    }

    @Override
    public void showBatteryDenied() {
        // With fromSource 2, a full-width view one pixel high goes into the denied list just
        // before the battery row and is kept as locationAnchor; showPendingGuide places the type-1
        // guide at it.
        if (fromSource == 2) {
            locationAnchor = new View(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
            locationAnchor.setLayoutParams(params);
            noPermissionLayout.addView(locationAnchor);
        }
        noPermissionLayout.addView(batteryLayout);
        batteryView.setVisibility(View.VISIBLE);
        batteryLayout.findViewById(R.id.allow_word).setVisibility(View.VISIBLE);
    }

    @Override
    public void showFloatDenied() {
        // Same anchor scheme for the float row; floatAnchor is what showFloatGuide and the
        // notification guide's dismiss callback look for.
        if (fromSource == 2) {
            floatAnchor = new View(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
            floatAnchor.setLayoutParams(params);
            noPermissionLayout.addView(floatAnchor);
        }
        noPermissionLayout.addView(floatLayout);
        floatView.setVisibility(View.VISIBLE);
        floatLayout.findViewById(R.id.allow_word).setVisibility(View.VISIBLE);
    }

    @Override
    public void showNotificationDenied() {
        // Anchor for the notification guide, added above the notification row.
        if (fromSource == 2) {
            notificationAnchor = new View(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
            notificationAnchor.setLayoutParams(params);
            noPermissionLayout.addView(notificationAnchor);
        }
        noPermissionLayout.addView(notificationLayout);
        notificationView.setVisibility(View.VISIBLE);
        notificationLayout.findViewById(R.id.allow_word).setVisibility(View.VISIBLE);
    }

    @Override
    public void showStorageDenied() {
        noPermissionLayout.addView(storageLayout);
        storageView.setVisibility(View.VISIBLE);
        storageLayout.findViewById(R.id.allow_word).setVisibility(View.VISIBLE);
    }

    @Override
    public void showPendingGuide() {
        // Only one guide opens per call, chosen by the first non-null anchor: location, then
        // notification, then float. Example: battery granted with notification and float denied
        // leaves locationAnchor null, so the notification guide opens and, once dismissed, the
        // float guide follows.
        if (locationAnchor != null) {
            // Type 1 guide; its click goes to PermissionPopupOkListener and its callbacks to
            // PermissionPopupDismissListener.
            locationGuidePopup = new PermissionGuidePopup(this, 1);
            locationGuidePopup.setViewClickListener(new PermissionPopupOkListener(this));
            PopupConfig.Builder builder = new PopupConfig.Builder(this);
            PermissionPopupDismissListener dismissListener = new PermissionPopupDismissListener(this);
            PopupInfo popupInfo = builder.options;
            popupInfo.xPopupCallback = dismissListener;
                popupInfo.atView = locationAnchor;
            popupInfo.isCenterHorizontal = true;
            popupInfo.hasShadowBg = Boolean.TRUE;
                BasePopupView popup = locationGuidePopup;
            // builder.options is filled in before asCustom hands the popup to the builder, and
            // show is called last.
            builder.asCustom(popup);
            popup.show();
        } else if (notificationAnchor != null) {
            showNotificationGuide();
        } else if (floatAnchor != null) {
            showFloatGuide();
        }
    }

    public final void showFloatGuide() {
        // Type 3 guide; a tap on it clicks floatView, which goes through clickListener to
        // presenter.handleViewClick(R.id.float_view), the same path as tapping the row's button.
        floatGuidePopup = new PermissionGuidePopup(this, 3);
        floatGuidePopup.setViewClickListener(new PermissionGuidePopup.GuideClickListener() {
            @Override
            public void onGuideClick(int context) {
                floatView.performClick();
            }
        });
        PopupConfig.Builder builder = new PopupConfig.Builder(this);
        PopupInfo popupInfo = builder.options;
        // Centred horizontally at floatAnchor with a shadowed background; no xPopupCallback is set
        // here, so nothing follows its dismissal.
        popupInfo.atView = floatAnchor;
        popupInfo.isCenterHorizontal = true;
        popupInfo.hasShadowBg = Boolean.TRUE;
        BasePopupView popup = floatGuidePopup;
        builder.asCustom(popup);
        popup.show();
    }

    public final void showNotificationGuide() {
        // Type 2 guide, whose click goes to PermissionPopupSettingsListener; only onDismiss in its
        // callback does any work.
        notificationGuidePopup = new PermissionGuidePopup(this, 2);
        notificationGuidePopup.setViewClickListener(new PermissionPopupSettingsListener(this));
        PopupConfig.Builder builder = new PopupConfig.Builder(this);
        PopupCallback dismissCallback = new PopupCallback() {
                    @Override
                    public void onCreated(BasePopupView popupView) {

                    }

                    @Override
                    public void onKeyboardChanged(BasePopupView popupView, int pos) {

                    }

                    @Override
                    public void onDrag(BasePopupView popupView, int offsetX, float offsetY, boolean isShowUp) {

                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        // With the field null, onPause skips this popup; a float anchor, if any,
                        // then gets its guide, so the two guides appear one after the other.
                        notificationGuidePopup = null;
                        if (floatAnchor != null) {
                            showFloatGuide();
                        }
                    }

                    @Override
                    public void beforeShow(BasePopupView popupView) {

                    }

                    @Override
                    public void onShow(BasePopupView popupView) {

                    }

                    @Override
                    public boolean onBackPressed(BasePopupView popupView) {
                        // Returning false leaves back-key handling to the popup itself.
                        return false;
                    }

                    @Override
                    public void beforeDismiss(BasePopupView popupView) {

                    }

                    @Override
                    public void onClickOutside(BasePopupView popupView) {

                    }
                };
        PopupInfo popupInfo = builder.options;
        popupInfo.xPopupCallback = dismissCallback;
        // Placed at notificationAnchor, centred horizontally with a shadowed background.
        popupInfo.atView = notificationAnchor;
        popupInfo.isCenterHorizontal = true;
        popupInfo.hasShadowBg = Boolean.TRUE;
        BasePopupView popup = notificationGuidePopup;
        builder.asCustom(popup);
        popup.show();
    }

    /**
     * Lets code that only sees the PermissionView interface use this activity.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

}
