/*
 * Exposes a native format error as FormatError, passing its NativeObject handle to ErrorBinding;
 * the isValid check is implemented natively.
 */
package com.yandex.maps.bookmarks.internal;

import com.yandex.maps.bookmarks.FormatError;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.internal.ErrorBinding;

public class FormatErrorBinding extends ErrorBinding implements FormatError {

    protected FormatErrorBinding(NativeObject nativeObject) {
        super(nativeObject);
    }

    public native boolean isValid();

}
