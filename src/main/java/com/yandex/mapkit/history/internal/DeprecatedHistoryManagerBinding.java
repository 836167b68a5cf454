/*
 * Implements DeprecatedHistoryManager by forwarding every call to native code bound to the stored
 * handle; results of selectRecent and selectMatched arrive through the given HistoryListener.
 */
package com.yandex.mapkit.history.internal;

import com.yandex.mapkit.history.DeprecatedHistoryManager;
import com.yandex.runtime.NativeObject;

public class DeprecatedHistoryManagerBinding implements DeprecatedHistoryManager {
    protected DeprecatedHistoryManagerBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    public native void add(String value);

    public native void selectRecent(int maxItems, HistoryListener handler);

    public native void selectMatched(String filter, int maxItems, HistoryListener handler);

    public native void cancel();

    public native void clear();

    private final NativeObject nativeObject;
}
