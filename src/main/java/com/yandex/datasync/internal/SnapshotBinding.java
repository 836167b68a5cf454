/*
 * Backs Snapshot with native methods. The Java object keeps the NativeObject handle and a
 * subscription that wraps a Java OutdatedListener into a native object through the static native
 * createOutdatedListener. setOutdatedListener is native, so the use of that subscription is
 * decided outside Java.
 */
package com.yandex.datasync.internal;

import com.yandex.datasync.Collection;
import com.yandex.datasync.OutdatedListener;
import com.yandex.datasync.RecordIterator;
import com.yandex.datasync.Snapshot;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.subscription.Subscription;

public class SnapshotBinding implements Snapshot {
    @Override
    public native void close();

    @Override
    public native Collection collection(String collectionId);

    @Override
    public native boolean isValid();

    @Override
    public native void setOutdatedListener(OutdatedListener outdatedListener);

    @Override
    public native RecordIterator sync();

    protected SnapshotBinding(NativeObject nativeObject) {
        // Each call hands the listener to createOutdatedListener and returns its native result
        // unchanged.
        this.outdatedListenerSubscription = new Subscription<OutdatedListener>() {
            @Override
            public NativeObject createNativeListener(OutdatedListener listener) {
                return SnapshotBinding.createOutdatedListener(listener);
            }
        };
        this.nativeObject = nativeObject;
    }

    private static native NativeObject createOutdatedListener(OutdatedListener outdatedListener);

    private final NativeObject nativeObject;
    private Subscription<OutdatedListener> outdatedListenerSubscription;
}
