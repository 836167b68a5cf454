/*
 * Exposes an offline-cache Region whose data and actions, including start, pause, stop and drop,
 * are native methods working on the object behind the stored handle. The one piece of Java-side
 * logic is the Subscription field, which turns a RegionListener into its native listener object
 * through the static createRegionListener.
 */
package com.yandex.mapkit.offline_cache.internal;

import android.support.annotation.NonNull;

import com.yandex.mapkit.LocalizedValue;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.offline_cache.Region;
import com.yandex.mapkit.offline_cache.RegionListener;
import com.yandex.mapkit.offline_cache.RegionState;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.subscription.Subscription;

import java.util.List;

public class RegionBinding implements Region {
    /**
     * The anonymous Subscription implements createNativeListener by delegating to the static
     * native factory declared below.
     */
    private Subscription<RegionListener> regionListenerSubscription = new Subscription<RegionListener>() {
        @Override
        public NativeObject createNativeListener(RegionListener listener) {
            return RegionBinding.createRegionListener(listener);
        }
    };

    private final NativeObject nativeObject;
    protected RegionBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    /**
     * Both addListener and removeListener are native, so the listener bookkeeping is not visible
     * in Java.
     */
    @Override
    public native void addListener(@NonNull RegionListener listener);
    /**
     * The method is static, so the anonymous Subscription can call it without going through a
     * RegionBinding instance, and it returns the NativeObject that represents the given listener
     * natively.
     */
    private static native NativeObject createRegionListener(RegionListener listener);
    @Override
    public native void drop();
    @Override
    @NonNull
    public native Point getCenter();
    @Override
    @NonNull
    public native List<String> getCities();
    @Override
    @NonNull
    public native String getCountry();
    @Override
    @NonNull
    public native LocalizedValue getDownloadSize();
    @Override
    @NonNull
    public native String getName();
    @Override
    public native float getProgress();
    @Override
    public native int getRegionId();
    @Override
    public native long getReleaseTime();
    @Override
    @NonNull
    public native RegionState getState();
    @Override
    public native boolean isValid();
    @Override
    public native boolean mayBeOutOfAvailableSpace();
    @Override
    public native void pause();
    @Override
    public native void removeListener(@NonNull RegionListener listener);
    @Override
    public native void start();
    @Override
    public native void stop();
}
