/*
 * Timer task run on each tick of the VolumeRamp timer. It first reports the owner's current
 * progress to its listener, then adds 0.01 and cancels the owner's timer once progress passes 1.
 * Starting from 0, that gives about 101 reports, at 100 ms apart as VolumeRamp schedules it.
 */
package app.alarm.feature.dismiss.effects;

import java.util.TimerTask;

public class VolumeRampTask extends TimerTask {
    public final VolumeRamp owner;

    public VolumeRampTask(VolumeRamp owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.listener != null)
            owner.listener.onProgress(owner.progress);

        // The increment happens after the report, so the first call reports 0.
        if ((owner.progress += .01f) > 1f) {
            owner.cancelTimer();
        }

    }
}
