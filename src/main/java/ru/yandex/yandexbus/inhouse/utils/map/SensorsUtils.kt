/*
 * Helpers that wrap a sensor's listener callbacks in an Rx stream, build a rotation matrix from a
 * rotation-vector event, and convert the first element of an array from radians to degrees.
 */
package ru.yandex.yandexbus.inhouse.utils.map

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

import rx.Emitter
import rx.Observable
import rx.functions.Cancellable
import rx.schedulers.Schedulers

/**
 * Math.toDegrees reads element 0 as radians, so 1.5708 becomes about 90.
 */
fun getAzimuth(matrix: FloatArray): Float =
        Math.toDegrees(matrix[0].toDouble()).toFloat()

/**
 * Writes into the caller's array and returns that same array, so one buffer can be reused for
 * every event.
 */
fun rotationMatrixFromEvent(rotationMatrix: FloatArray, event: SensorEvent): FloatArray {
    // Only the first four values of the rotation vector are passed on
    val eventValues = if (event.values.size > 4) event.values.copyOf(4) else event.values
    SensorManager.getRotationMatrixFromVector(rotationMatrix, eventValues)
    return rotationMatrix
}

fun sensorChanges(manager: SensorManager, sensor: Sensor): Observable<SensorEvent> =
        Observable.create<SensorEvent>({ emitter ->
            val eventListener = object : SensorEventListener {
                override fun onSensorChanged(event: SensorEvent) = emitter.onNext(event)
                override fun onAccuracyChanged(originSensor: Sensor, accuracy: Int) {}
            }
            // Set before registering, so unsubscribing removes the listener this subscription
            // added.
            emitter.setCancellation(Cancellable { manager.unregisterListener(eventListener, sensor) })
            manager.registerListener(eventListener, sensor, SensorManager.SENSOR_DELAY_UI)
        }, Emitter.BackpressureMode.LATEST)
                .filter { it.sensor.type == sensor.type }
                .observeOn(Schedulers.computation(), false, 1)
