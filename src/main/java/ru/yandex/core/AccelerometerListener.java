/*
 * Forwards each sensor reading to native code: the first three values, the current wall-clock time
 * in milliseconds and the handle given at construction. Accuracy changes are ignored.
 */
package ru.yandex.core;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public class AccelerometerListener implements SensorEventListener {
    private long nativeListenerHandle;

    public AccelerometerListener(long nativeListenerHandle) {
        this.nativeListenerHandle = nativeListenerHandle;
    }

    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public void onSensorChanged(SensorEvent event) {
        // The event must carry at least three values, or reading index 2 throws
        // ArrayIndexOutOfBoundsException.
        nativeOnSensorChanged(event.values[0], event.values[1], event.values[2], System.currentTimeMillis(), nativeListenerHandle);
    }

    private native void nativeOnSensorChanged(float Ax, float Ay, float Az, long time, long nativeListenerHandle);
}
