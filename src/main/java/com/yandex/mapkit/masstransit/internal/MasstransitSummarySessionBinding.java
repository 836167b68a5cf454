/*
 * Java side of a summary session: retry and cancel are native methods acting on the wrapped native
 * object, and the protected constructor only stores that handle.
 */
package com.yandex.mapkit.masstransit.internal;

import android.support.annotation.NonNull;

import com.yandex.mapkit.masstransit.MasstransitSummarySession;
import com.yandex.runtime.NativeObject;

public class MasstransitSummarySessionBinding implements MasstransitSummarySession {

    protected MasstransitSummarySessionBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native void retry(@NonNull MasstransitSummaryListener listener);

    @Override
    public native void cancel();

    private final NativeObject nativeObject;
}
