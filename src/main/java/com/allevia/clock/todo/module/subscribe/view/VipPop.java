/*
 * A bottom popup that shows either a retry prompt or an already-purchased notice, chosen by
 * popType. setContent has to be called before the popup is created, because onCreate reads popType
 * to pick the text and image. For the Retry type, the retry button relaunches billing through the
 * listener, which it casts to SubscribeActivity. Both buttons dismiss the popup.
 */
package com.allevia.clock.todo.module.subscribe.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.allevia.clock.todo.R;
import com.allevia.clock.todo.module.subscribe.SubscribeActivity;

import app.billing.PurchaseManager;
import app.ui.util.AppUtils;
import aspect.ViewClickAspect;

public class VipPop extends BottomPopupView {

    public ImageView closeButton, headImage;
    public TextView retryButton, contentText;
    /**
     * Read both in onCreate and in the retry click handler, so a popup shown without setContent
     * fails there.
     */
    public VipPopType popType;

    /**
     * Must be a SubscribeActivity, because the retry click casts it to that class to reach
     * selectedSku.
     */
    public TryAgainListener tryAgainListener;


    public enum VipPopType {
        Retry,
        AlreadyPurchase
    }

    /**
     * Declares no methods; the popup uses it only to hold a reference back to the activity.
     */
    public interface TryAgainListener {
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.vip_pop;
    }

    public VipPop(Context context) {
        super(context);

    }

    public void setContent(VipPopType popType) {
        this.popType = popType;
    }

    /**
     * A null listener is allowed; the retry button then only dismisses the popup.
     */
    public void setOnTryAgin(TryAgainListener tryAgainListener) {
        this.tryAgainListener = tryAgainListener;
    }

    @Override
    public void onCreate() {
        closeButton = findViewById(R.id.iv_vip_pop_close);
        retryButton = findViewById(R.id.tv_vip_tryagin);
        contentText = findViewById(R.id.tv_content);
        headImage = findViewById(R.id.iv_head);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickAspect.trackClick(v);
                dismiss();
            }
        });
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickAspect.trackClick(v);
                if (tryAgainListener != null) {
                    SubscribeActivity activity = (SubscribeActivity) tryAgainListener;
                    // For AlreadyPurchase, the button only dismisses the popup.
                    if (popType.equals(VipPopType.Retry)) {
                        AppUtils.reportEventNoParams("VipPageClickTryAgain");
                        // Uses whatever SKU the activity holds at click time, not the one that was
                        // selected when the popup opened.
                        PurchaseManager.instance.launchBillingFlow(activity, activity.selectedSku);
                    }
                }
                dismiss();
            }
        });


        if (popType.equals(VipPopType.Retry)) {
            contentText.setText(getResources().getString(R.string.vip_pop_retry));
            retryButton.setText(getResources().getString(R.string.vip_pop_retry_button));
            headImage.setImageResource(R.drawable.vip_tyragin);
        } else if (popType.equals(VipPopType.AlreadyPurchase)) {
            contentText.setText(getResources().getString(R.string.vip_pop_alread_pachase));
            retryButton.setText(getResources().getString(R.string.vip_pop_alread_pachase_button));
            headImage.setImageResource(R.drawable.vip_pop_purchase);
        }
    }

}
