/*
 * Java handle for a native car-state listener: it keeps the NativeObject given to the protected
 * constructor, and both isValid and onCarStateChanged run natively against it.
 */
package com.yandex.mapkit.carparks_detector.internal.internal;

import android.support.annotation.NonNull;

import com.yandex.mapkit.carparks_detector.MyCarState;
import com.yandex.mapkit.carparks_detector.internal.CarStateListener;
import com.yandex.runtime.NativeObject;

public class CarStateListenerBinding implements CarStateListener {
    private final NativeObject nativeObject;

    protected CarStateListenerBinding(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    public native boolean isValid();
    public native void onCarStateChanged(@NonNull MyCarState carState);
}
