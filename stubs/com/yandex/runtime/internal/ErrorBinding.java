// Stand-in of the map SDK runtime (com.yandex.runtime): base of the SDK's error classes.
package com.yandex.runtime.internal;

import com.yandex.runtime.NativeObject;

public class ErrorBinding implements com.yandex.runtime.Error {
    protected ErrorBinding(NativeObject nativeObject) {}
    public boolean isValid() { return true; }
}
