/*
 * Backs Database with native methods; the Java object holds only the NativeObject handle and a
 * subscription for listeners. The subscription, built in the constructor, turns a Java
 * DatabaseListener into a native listener object through the static native createDatabaseListener.
 * setListener itself is native, so how and when that conversion is used is decided outside Java.
 */
package com.yandex.datasync.internal;

import com.yandex.datasync.Database;
import com.yandex.datasync.DatabaseListener;
import com.yandex.datasync.ResolutionRule;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.subscription.Subscription;

public class DatabaseBinding implements Database {
    @Override
    public native void close();

    @Override
    public native String getDatabaseId();

    @Override
    public native boolean isValid();

    @Override
    public native void openSnapshot();

    @Override
    public native void openSnapshotBlocking();

    @Override
    public native void requestInfo();

    @Override
    public native void requestReset();

    @Override
    public native void requestResetBlocking();

    @Override
    public native void requestSync();

    @Override
    public native void setListener(DatabaseListener databaseListener);

    @Override
    public native void setResolutionRule(String collectionId, String fieldId, ResolutionRule resolutionRule);

    @Override
    public native void setSyncInterval(long interval);

    protected DatabaseBinding(NativeObject nativeObject) {
        // Each call hands the given listener to createDatabaseListener and returns its native
        // result unchanged.
        this.databaseListenerSubscription = new Subscription<DatabaseListener>() {
            @Override
            public NativeObject createNativeListener(DatabaseListener listener) {
                return DatabaseBinding.createDatabaseListener(listener);
            }
        };
        this.nativeObject = nativeObject;
    }

    private static native NativeObject createDatabaseListener(DatabaseListener databaseListener);

    private final NativeObject nativeObject;
    private Subscription<DatabaseListener> databaseListenerSubscription;
}
