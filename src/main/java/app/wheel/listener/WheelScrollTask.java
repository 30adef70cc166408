/*
 * Notifies a wheel's listeners of its current selection: the selected listener gets the index, and
 * the changed listener gets true, the index and that item's name.
 */
package app.wheel.listener;

import com.allevia.clock.todo.alarm.view.wheel.WheelView;

public class WheelScrollTask implements Runnable {
    public final WheelView wheelView;

    public WheelScrollTask(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public void run() {
        // Each listener is read once and may be null, in which case it is skipped.
        WheelView.OnItemSelectedListener selectedListener = wheelView.onItemSelectedListener;
        if (selectedListener != null) {
            selectedListener.onItemSelected(wheelView.selectedItem);
        }
        WheelView.OnItemChangedListener changedListener = wheelView.onItemChangedListener;
        if (changedListener != null) {
            // Read once so the index passed and the name looked up refer to the same item; an
            // index outside items makes get throw.
            int selectedItem = wheelView.selectedItem;
            changedListener.onItemChanged(true, selectedItem, wheelView.items.get(selectedItem).getName());
        }
    }
}
