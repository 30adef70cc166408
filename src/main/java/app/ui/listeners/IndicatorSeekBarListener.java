/*
 * Bridges the framework SeekBar callbacks to the progress listener stored on an IndicatorSeekBar,
 * forwarding only touch start and stop and dropping progress changes. The listener is read at each
 * event, so it can be set or replaced after this bridge is attached.
 */
package app.ui.listeners;

import android.widget.SeekBar;

import com.allevia.clock.todo.view.IndicatorSeekBar;

import aspect.ViewClickAspect;

public class IndicatorSeekBarListener
implements SeekBar.OnSeekBarChangeListener {
    public final IndicatorSeekBar seekBar;

    public IndicatorSeekBarListener(IndicatorSeekBar indicatorSeekBar) {
        this.seekBar = indicatorSeekBar;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // This passes on the framework SeekBar, not the IndicatorSeekBar; nothing happens when no
        // listener is set.
        IndicatorSeekBar.ProgressListener progressListener = this.seekBar.seekListener;
        if (progressListener != null) {
            progressListener.onStartTrackingTouch(seekBar);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The end of a touch is recorded as a click before it is forwarded.
        ViewClickAspect.trackClick(seekBar);
        IndicatorSeekBar.ProgressListener progressListener = this.seekBar.seekListener;
        if (progressListener != null) {
            progressListener.onStopTrackingTouch(seekBar);
        }
    }
}
