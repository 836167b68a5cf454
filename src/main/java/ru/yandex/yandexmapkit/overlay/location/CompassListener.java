/*
 * Feeds orientation sensor readings into the overlay's current location item and asks the overlay
 * to redraw after each applied change. Events within 500 ms of the last applied one are dropped.
 * start registers at UI rate when the device has the sensor, and stop unregisters.
 */
package ru.yandex.yandexmapkit.overlay.location;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * The compass, for a turned map without GPS: the device's heading becomes the location's bearing,
 * at most twice a second.
 */
public class CompassListener implements SensorEventListener {
    private static final long INTERVAL = 500L;

    private final MyLocationOverlay overlay;
    private final SensorManager sensors;
    /**
     * Zero at first, so the first event always passes the interval check.
     */
    private long lastTime;

    public CompassListener(MyLocationOverlay overlay) {
        this.overlay = overlay;
        sensors = (SensorManager) overlay.getContext().getSystemService(Context.SENSOR_SERVICE);
    }

    public void start() {
        Sensor sensor = sensors != null ? sensors.getDefaultSensor(Sensor.TYPE_ORIENTATION) : null;
        if (sensor != null) {
            sensors.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void stop() {
        if (sensors != null) {
            sensors.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long now = System.currentTimeMillis();
        MyLocationItem item = overlay.getMyLocationItem();
        // With no item the time is not stored, so the next event tries again at once.
        if (now - lastTime < INTERVAL || item == null) {
            return;
        }
        lastTime = now;
        // values[0] of the orientation sensor is the azimuth in degrees.
        item.setBearing(event.values[0]);
        overlay.refresh();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
