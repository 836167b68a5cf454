/*
 * Wraps a NativeObject handle as a StopwatchManager; its single method, submit, is native and
 * turns a request type, a polyline and a stopwatch listener into a Session.
 */
package com.yandex.mapkit.stopwatch.internal;

import com.yandex.mapkit.geometry.Polyline;
import com.yandex.mapkit.stopwatch.RequestType;
import com.yandex.mapkit.stopwatch.Session;
import com.yandex.mapkit.stopwatch.StopwatchManager;
import com.yandex.runtime.NativeObject;

public class StopwatchManagerBinding implements StopwatchManager {

    protected StopwatchManagerBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    public native Session submit(RequestType p0, Polyline p1, Session.StopwatchListener p2);

    protected final NativeObject nativeObject;

}
