/*
 * Applies reminders loaded in the background to the remind home screen. A non-empty result
 * replaces the fragment's reminds and shows the month list and today button in place of the year
 * list and week header. It then refreshes calendar marks and the reminder list and may post a
 * RemindRefreshTask. A null or empty result clears calendar marks, the stored reminds and the
 * adapter, then shows the empty state.
 */
package app.remind;

import android.view.View;

import com.allevia.clock.todo.module.remind.RemindHomeFragment;

import java.util.ArrayList;
import java.util.List;

import app.databinding.CalendarPageBaseBinding;
import app.remind.adapter.RemindHomeAdapter;
import app.task.BackgroundTask;

public class RemindLoadListener implements BackgroundTask.TaskCallback {
    public final RemindHomeFragment fragment;

    public RemindLoadListener(RemindHomeFragment remindHomeFragment) {
        this.fragment = remindHomeFragment;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResult(Object obj) {
        List list = (List) obj;
        if (list != null && list.size() > 0) {
            // Clearing and then adding keeps the fragment's existing list object, so any other
            // holder of that reference sees the new contents.
            this.fragment.reminds.clear();
            this.fragment.reminds.addAll(list);
            ((CalendarPageBaseBinding) this.fragment.binding).yearList.setVisibility(View.GONE);
            ((CalendarPageBaseBinding) this.fragment.binding).weekHeader.setVisibility(View.GONE);
            ((CalendarPageBaseBinding) this.fragment.binding).monthList.setVisibility(View.VISIBLE);
            ((CalendarPageBaseBinding) this.fragment.binding).todayButton.setVisibility(View.VISIBLE);
            RemindHomeFragment remindHomeFragment = this.fragment;
            // Calendar marks for the fragment's current year and month are rebuilt before the
            // reminder list is refreshed.
            remindHomeFragment.refreshScheme(remindHomeFragment.year, remindHomeFragment.month);
            RemindHomeFragment.refreshReminds(this.fragment);
            RemindHomeFragment remindHomeFragment2 = this.fragment;
            // RemindRefreshTask sets pendingRefresh to true when it runs, so once it has run,
            // later loads do not post it again.
            if (!remindHomeFragment2.pendingRefresh) {
                remindHomeFragment2.handler.post(new RemindRefreshTask(this));
            }
        } else {
            ((CalendarPageBaseBinding) this.fragment.binding).calendar.clearSchemeDate();
            this.fragment.reminds.clear();
            RemindHomeAdapter adapter = this.fragment.adapter;
            ArrayList emptyList = new ArrayList<>();
            // Empties the adapter's beans in place before notifying, so the list shows no rows.
            adapter.beans.clear();
            adapter.beans.addAll(emptyList);
            adapter.notifyDataSetChanged();
            this.fragment.updateEmptyState();
        }
    }

    @Override
    public void onCancel() {
    }
}
