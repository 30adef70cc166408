/*
 * A centered popup shown after a successful purchase, whose two buttons both end the hosting
 * activity. The context must be an Activity, because the constructor casts it.
 */
package com.allevia.clock.todo.module.subscribe.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.CenterPopupView;
import com.allevia.clock.todo.R;

import aspect.ViewClickAspect;

public class VipPurchaseSuccessPop extends CenterPopupView {

    public Activity activity;

    public VipPurchaseSuccessPop(Context context) {
        super(context);
        // The cast fails for any context that is not an Activity.
        this.activity = (Activity) context;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.vip_purchase_success_pop;
    }

    @Override
    public void onCreate() {
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickAspect.trackClick(v);
                // The OK button finishes the activity without dismissing the popup first.
                activity.finish();
            }
        });
        findViewById(R.id.iv_pop_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickAspect.trackClick(v);
                // The close button dismisses the popup before finishing the activity.
                dismiss();
                activity.finish();
            }
        });

    }
}
