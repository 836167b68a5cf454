/*
 * Wraps a native error handle as a DownloadManagerDisabledError by passing the NativeObject to
 * ErrorBinding and adds no behaviour of its own.
 */
package com.yandex.mapkit.offline_cache.internal;

import com.yandex.mapkit.offline_cache.DownloadManagerDisabledError;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.internal.ErrorBinding;

public class DownloadManagerDisabledErrorBinding extends ErrorBinding implements DownloadManagerDisabledError {
    protected DownloadManagerDisabledErrorBinding(NativeObject nativeObject) {
        super(nativeObject);
    }
}
