/*
 * Gives ErrorBinding's native-backed error the SizeLimitError type; the constructor only hands the
 * handle to ErrorBinding.
 */
package com.yandex.datasync.internal;

import com.yandex.datasync.SizeLimitError;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.internal.ErrorBinding;

public class SizeLimitErrorBinding extends ErrorBinding
    implements SizeLimitError {

    protected SizeLimitErrorBinding(NativeObject nativeObject) {
        super(nativeObject);
    }
}
