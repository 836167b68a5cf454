/*
 * Wraps a native error handle as a RegionOutdatedError by passing the NativeObject to ErrorBinding
 * and adds nothing further.
 */
package com.yandex.mapkit.offline_cache.internal;

import com.yandex.mapkit.offline_cache.RegionOutdatedError;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.internal.ErrorBinding;

public class RegionOutdatedErrorBinding extends ErrorBinding implements RegionOutdatedError {
    protected RegionOutdatedErrorBinding(NativeObject nativeObject) {
        super(nativeObject);
    }
}
