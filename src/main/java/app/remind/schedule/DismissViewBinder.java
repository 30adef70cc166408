/*
 * Fills the floating view passed to the easyfloat OnInvokeView callback with one reminder's title
 * and content, and wires its two tap targets. Tapping the root layout opens the reminder's detail
 * screen and then dismisses all. The jump button only dismisses. Each tap is first handed to
 * ViewClickAspect.trackClick.
 */
package app.remind.schedule;

import aspect.ViewClickAspect;
import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allevia.clock.todo.R;
import com.allevia.clock.todo.module.remind.add.RemindShowDetailActivity;
import com.allevia.clock.todo.module.remind.bean.RemindBean;
import com.allevia.clock.todo.module.remind.notification.RemindDismissService;
import com.lzf.easyfloat.interfaces.OnInvokeView;

public class DismissViewBinder implements OnInvokeView {

    public final RemindDismissService service;
    public final RemindBean bean;
    public final String text;

    public DismissViewBinder(RemindDismissService service, RemindBean bean, String text) {
        this.service = service;
        this.bean = bean;
        this.text = text;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void invoke(View view) {
        LinearLayout layContent = view.findViewById(R.id.lay_root);
        TextView vBtnJump = view.findViewById(R.id.btn_jump);

        layContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickAspect.trackClick(v);
                // The detail screen is started before dismissAll runs, with the service and the
                // reminder bean passed in.
                RemindShowDetailActivity.start(service, bean);
                RemindDismissService.dismissAll(service);
            }
        });

        vBtnJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickAspect.trackClick(v);
                RemindDismissService.dismissAll(service);
            }
        });

        TextView vTitle = view.findViewById(R.id.tv_title);
        TextView vContent = view.findViewById(R.id.tv_content);

        // The title joins the given text and the reminder title with two spaces; for example, text
        // "09:30" and title "Call" give "09:30  Call".
        vTitle.setText(text + "  " + bean.title);
        // Null or empty content hides the content view with GONE so it takes no space.
        if (!TextUtils.isEmpty(bean.content)) {
            vContent.setVisibility(View.VISIBLE);
            vContent.setText(bean.content);
        } else {
            vContent.setVisibility(View.GONE);
        }
    }
}
