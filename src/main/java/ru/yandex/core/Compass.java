/*
 * Reads the orientation sensor and sends bearings to native code through the handle given at
 * construction. start registers the listener and cancel unregisters it. Events are throttled to
 * one report per 500 ms and adjusted for display rotation.
 */
package ru.yandex.core;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Surface;
import android.view.WindowManager;

public class Compass implements SensorEventListener {
    private long nativeHandle = 0;
    /**
     * Starting at 0 lets the first event pass the throttle.
     */
    private long lastBearingChangeTime = 0;
    private SensorManager sensorManager;
    private WindowManager windowManager;

    private static native void signal(long nativeHandle, float bearing);

    Compass(long nativeHandle) {
        this.nativeHandle = nativeHandle;
        windowManager = (WindowManager) CoreApplication.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        sensorManager=(SensorManager) CoreApplication.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
    }

    void start() {
        // Any exception from registration is swallowed, so a missing service, a missing sensor or
        // a failure simply yields no bearings.
        try {
            if (sensorManager!=null) {
                Sensor sensor=sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
                if (sensor!=null) {
                    sensorManager.registerListener(this,sensor,SensorManager.SENSOR_DELAY_UI);
                }
            }
        } catch (Exception e) {
        }
    }
    void cancel() {
        if (sensorManager!=null) {
            sensorManager.unregisterListener(this);
        }
    }
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public void onSensorChanged(SensorEvent event) { 
        Sensor sensor=event.sensor;
        long now=System.currentTimeMillis();
        // Report the bearing at most once every 500 ms
        if ((now-lastBearingChangeTime)<500)
            return;
        // The timestamp is set before the type check, so an event of another sensor type also uses
        // up the 500 ms window.
        lastBearingChangeTime=now;
        if (!(sensor.getType()==Sensor.TYPE_ORIENTATION)) {
            return;
        }
        // Compensate for the current display rotation
        float angle=0;
        switch (windowManager.getDefaultDisplay().getOrientation()) {
            case Surface.ROTATION_90: angle=90f; break;
            case Surface.ROTATION_180: angle=180f; break;
            case Surface.ROTATION_270: angle=270f; break;
        }
        // For example, an azimuth of 300 on ROTATION_90 gives (300+90) % 360 = 30.
        signal(nativeHandle,(event.values[0]+angle) % 360f);
    }
}
