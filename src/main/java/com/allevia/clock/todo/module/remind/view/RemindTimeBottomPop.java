/*
 * Builds a bottom popup that lists remind times as checkable entries in a four-column grid. The
 * constructor fills timeList with a "No time" entry first, then the times from a string array
 * chosen by the type code, then a "+" entry last. onCreate wires the cancel and done buttons and
 * the adapter's callbacks to listener objects that each hold this popup, then hands timeList to
 * the adapter. setSelectedData checks the matching entries and inserts any unknown times just
 * before the trailing "+", so the extra entries stay grouped at the end.
 */
package com.allevia.clock.todo.module.remind.view;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.allevia.clock.todo.R;
import com.allevia.clock.todo.module.remind.bean.RemindTimeCheckBean;

import java.util.ArrayList;
import java.util.List;

import app.remind.adapter.TimeOptionAdapter;
import remind.popup.listener.TimeConfirmListener;
import remind.popup.listener.TimePopCloseListener;
import remind.popup.listener.TimePopDelegate;

/**
 * Bottom popup for picking remind times
 *
 */
public class RemindTimeBottomPop extends BottomPopupView {

    public Context context;
    public TextView tvCancel,tvDone;
    public RecyclerView recyclerView;

    public TimeOptionAdapter adapter;
    public TimeClickListener viewClickListener;

    public List<RemindTimeCheckBean> timeList = new ArrayList<>();

    /**
     * Only type 101 or 104 loads a resource array; any other type leaves just the "No time" and
     * "+" entries.
     */
    public RemindTimeBottomPop(Context context, int type) {
        super(context);
        this.context = context;
        timeList.clear();
        timeList.add(new RemindTimeCheckBean("No time"));
        // 101: water reminder, 104: drug reminder
        if (type == 101) {
            String[] hours = context.getResources().getStringArray(R.array.remind_times_water);
            for (String hour : hours) {
                timeList.add(new RemindTimeCheckBean(hour));
            }
        } else if (type == 104) {
            String[] hours = context.getResources().getStringArray(R.array.remind_times_drug);
            for (String hour : hours) {
                timeList.add(new RemindTimeCheckBean(hour));
            }

        }
        // The "+" entry must stay last, because setSelectedData inserts new times at size()-1,
        // directly before it.
        timeList.add(new RemindTimeCheckBean("+"));
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_remind_time;
    }

    @Override
    public void onCreate() {

        tvCancel = findViewById(R.id.tv_cancel);
        tvDone = findViewById(R.id.tv_done);
        tvCancel.setOnClickListener(new TimePopCloseListener(this));
        tvDone.setOnClickListener(new TimeConfirmListener(this));

        adapter = new TimeOptionAdapter(context);
        // The delegate holds this popup, so taps on grid items are routed back here rather than
        // handled inside the adapter.
        adapter.listener = new TimePopDelegate(this);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.setAdapter(adapter);

        // The adapter receives the list as it stands now, so selections applied with
        // setSelectedData before the popup is created show up checked.
        adapter.setOptions(timeList);
    }

    /**
     * Every entry whose time equals a selected string is checked, so duplicates in timeList are
     * all marked. A selected time with no match is added checked before "+". For example, [No
     * time, 08:00, +] with selection ["08:00", "09:30"] becomes [No time, 08:00 (checked), 09:30
     * (checked), +]. A repeated selection finds the entry inserted earlier and is not added twice.
     * A null list throws when the loop starts.
     */
    public void setSelectedData(ArrayList<String> selected) {

        for (String select : selected) {
            boolean find = false;
            for (RemindTimeCheckBean bean : timeList) {
                if (bean.time.equals(select)) {
                    bean.isChecked = true;
                    find = true;
                }
            }
            if (!find) {
                timeList.add(timeList.size()-1, new RemindTimeCheckBean(select, true));
            }
        }

    }

    public void setViewClickListener(TimeClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }


    /**
     * The interface declares no methods, so an implementation needs no body.
     */
    public interface TimeClickListener {

    }
}
