/*
 * Forwards each ElectionResultListener call to native code through native methods, while the Java
 * object only holds the NativeObject handle given to its constructor.
 */
package com.yandex.mapkit.internal.internal;

import com.yandex.mapkit.internal.ElectionResultListener;
import com.yandex.runtime.NativeObject;

public class ElectionResultListenerBinding implements ElectionResultListener {
    private final NativeObject nativeObject;

    protected ElectionResultListenerBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }
    @Override
    public native boolean isValid();
    @Override
    public native void onLoseMasterStatus();
    @Override
    public native void onObtainMasterStatus();
}
