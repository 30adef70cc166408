package app.alarm.feature.dismiss.effects;

import android.content.Context;
import android.media.AudioManager;

import com.allevia.clock.todo.AlarmClockApplication;

import java.util.Timer;

public class VolumeRamp {

    public interface VolumeRampListener {

        /**
         * Is executed on the timer thread at each step
         * while the ramp is in progress
         *
         * @param progress A value [0.0, 1.0] indicating ramp progress
         */
        public void onProgress(float progress);

    }


    public AudioManager audioManager;
    public Timer timer;
    public int originalVolume;
    public int maxVolume;
    public float progress;
    public boolean ramping;
    public VolumeRampListener listener;

    public VolumeRamp() {
        audioManager = (AudioManager) AlarmClockApplication.getAppContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public final void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Sets the music stream to {@code maxPercent} percent of its max volume
     * and starts a timer that reports progress from 0 to 1 in steps of 0.01
     * every 100 ms. Does nothing if a ramp was already started.
     *
     * @param maxPercent   Max
     */
    public void startRamp(int maxPercent) {
        // Example: 50 percent of a max volume of 15 is 7.5, truncated to 7.
        float percent = ((float) maxPercent) * (float) .01f;

        if (!ramping) {
            this.maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            // Kept for callers; this class never writes it back.
            this.originalVolume = currentVolume;
            //reset
            progress = 0f;
            ramping = true;
            // Drops any leftover timer so only one task steps progress.
            cancelTimer();
            // Daemon timer, so it doesn't keep the process alive.
            timer = new Timer(true);
            timer.schedule(new VolumeRampTask(this), 0, 100);
            try {
                // Failures setting the volume are swallowed; the timer keeps running.
                audioManager.setStreamVolume(
                        AudioManager.STREAM_MUSIC,
                        (int) (maxVolume * percent),
                        //silent - no UI flags
                        0);
            } catch (Exception e) {
            }
        }
    }

}
