/*
 * Detects a shake from accelerometer events kept in a sliding time window of Sample nodes, with
 * spent nodes recycled through a free list. Each event marks its sample high or low against a
 * fixed magnitude, appends it, and drops samples older than half a second while keeping at least
 * four. A shake is reported when the window spans at least 0.25 s and enough of its samples are
 * high. The window is then cleared. The caller must set sensorManager and sensor after registering
 * this listener, because stop uses both to unregister.
 */
package app.alarm.feature.dismiss.effects;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class ShakeDetector implements SensorEventListener {

    public static interface ShakeCallback {
        void onShake();
    }

    public SensorManager sensorManager;
    public Sensor sensor;
    public final ShakeCallback callback;
    public final SampleWindow sampleWindow = new SampleWindow();

    public ShakeDetector(ShakeCallback callback) {
        this.callback = callback;
    }

    /**
     * Does nothing unless a sensor was set. Clearing both fields makes a repeated call a no-op.
     */
    public void stop() {
        if (sensor != null) {
            final SampleWindow window = this.sampleWindow;
            window.clear();
            this.sensorManager.unregisterListener(this, this.sensor);
            this.sensorManager = null;
            this.sensor = null;
        }
    }

    public void onSensorChanged(SensorEvent sensorEvent) {
        int rangeOffset = 0;
        float x = sensorEvent.values[0];
        float y = sensorEvent.values[1];
        float z = sensorEvent.values[2];
        // The squared magnitude avoids a square root. Comparing it with 169 is the same as testing
        // whether the magnitude exceeds 13 in the sensor's units (m/s² for the accelerometer).
        double accelSquRoot = (x * x) + (y * y) + (z * z);
        boolean above = accelSquRoot > 169;
        long time = sensorEvent.timestamp;
        final SampleWindow window = this.sampleWindow;
        // Sensor timestamps are in nanoseconds, so 500000000 is 0.5 s.
        long tooOld = time - 500000000L;
        Sample expired;
        // drop samples older than 0.5 s while keeping at least four
        while (window.size >= 4 &&
                window.first != null &&
                tooOld - (expired = window.first).timestamp > 0) {
            // Keeps highCount equal to the number of high samples still in the window.
            if (expired.high) {
                --window.highCount;
            }
            --window.size;
            window.first = expired.next;
            if (window.first == null) {
                window.last = null;
            }
            // The expired node goes onto the pool's free list for reuse, so steady event traffic
            // allocates no new nodes.
            expired.next = window.pool.head;
            window.pool.head = expired;
        }
        // Takes a recycled node from the pool if there is one, and allocates a new Sample only
        // when the pool is empty.
        Sample s = window.pool.head;
        if (s == null) {
            s = new Sample();
        } else {
            window.pool.head = s.next;
        }
        s.timestamp = time;
        s.high = above;
        // Clears the link the node kept as a free-list entry, so it becomes the tail.
        s.next = null;
        if (window.last != null) {
            window.last.next = s;
        }
        window.last = s;
        if (window.first == null) {
            window.first = s;
        }
        ++window.size;
        if (above) {
            ++window.highCount;
        }

        // a shake needs a window of at least 0.25 s with three quarters of its samples above the threshold
        final SampleWindow window2 = this.sampleWindow;
        // The required count rounds three quarters down. With size 8, (8>>1)+(8>>2) = 4+2 = 6 high
        // samples are needed; with size 5, 2+1 = 3, which is 60%.
        if (window2.last != null && window2.first != null &&
                window2.last.timestamp - window2.first.timestamp >= 250000000L &&
                window2.highCount >= (window2.size >> 1) + (window2.size >> 2)) {
            rangeOffset = 1;
        }
        if (rangeOffset != 0) {
            // Clearing the window means the next shake needs a fresh 0.25 s of new samples, so one
            // long shake is not reported repeatedly.
            window2.clear();
            this.callback.onShake();
        }

    }

    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    public static class Sample {
        public long timestamp;
        public boolean high;
        public Sample next;
    }

    public static class BufferPool {
        public Sample head;
    }

    public static class SampleWindow {
        public Sample first;
        public Sample last;
        public int size;
        public int highCount;
        public final BufferPool pool = new BufferPool();

        /**
         * Moves every node onto the free list rather than discarding it, then resets the size and
         * high-sample counters.
         */
        public void clear() {
            while (first != null) {
                final Sample s = first;
                first = s.next;
                s.next = pool.head;
                pool.head = s;
            }
            last = null;
            size = 0;
            highCount = 0;
        }
    }
}
