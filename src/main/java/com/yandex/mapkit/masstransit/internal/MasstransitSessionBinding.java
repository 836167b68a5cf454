package com.yandex.mapkit.masstransit.internal;

import android.support.annotation.NonNull;

import com.yandex.mapkit.masstransit.MasstransitSession;
import com.yandex.runtime.NativeObject;

/**
 * A session for a route request.
 */
public class MasstransitSessionBinding implements MasstransitSession {

    /**
     * Holds the native session that the native retry and cancel methods act on.
     */
    protected MasstransitSessionBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    /**
     * Retries the request with a different listener.
     *
     * @param listener Listener of route request result.
     */
    @Override
    public native void retry(@NonNull MasstransitRouteListener listener);

    /**
     * Cancels the request.
     */
    @Override
    public native void cancel();

    /**
     * Kept so native code can find the session this binding wraps.
     */
    private final NativeObject nativeObject;
}
