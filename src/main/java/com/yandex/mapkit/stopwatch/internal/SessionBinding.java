/*
 * Wraps a NativeObject handle as a Session; cancel and retry are native methods, so their
 * behaviour lives outside this Java code.
 */
package com.yandex.mapkit.stopwatch.internal;

import com.yandex.mapkit.stopwatch.Session;
import com.yandex.runtime.NativeObject;

public class SessionBinding implements Session {

    protected SessionBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    public native void cancel();

    public native void retry(StopwatchListener p0);

    protected final NativeObject nativeObject;

}
