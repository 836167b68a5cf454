/*
 * Gives ErrorBinding's native-backed error the OutdatedError type; the constructor only passes the
 * handle up to ErrorBinding.
 */
package com.yandex.datasync.internal;

import com.yandex.datasync.OutdatedError;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.internal.ErrorBinding;

public class OutdatedErrorBinding extends ErrorBinding
    implements OutdatedError {

    protected OutdatedErrorBinding(NativeObject nativeObject) {
        super(nativeObject);
    }
}
