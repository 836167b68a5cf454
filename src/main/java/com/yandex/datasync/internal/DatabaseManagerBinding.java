/*
 * Backs DatabaseManager with native methods. The Java object keeps the NativeObject handle and a
 * subscription that converts a Java ListListener into a native listener through the static native
 * createListListener. DeleteListener gets no such subscription and goes straight to the native
 * deleteDatabase call, along with the databaseId and Account.
 */
package com.yandex.datasync.internal;

import com.yandex.datasync.Database;
import com.yandex.datasync.DatabaseManager;
import com.yandex.datasync.ListListener;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.auth.Account;
import com.yandex.runtime.subscription.Subscription;

public class DatabaseManagerBinding implements DatabaseManager {
    @Override
    public native void deleteDatabase(String databaseId, DatabaseManager.DeleteListener deleteListener, Account account);

    @Override
    public native void initialize(String clientId, String clientSecret);

    @Override
    public native boolean isForceLegacyFormat();

    @Override
    public native boolean isValid();

    @Override
    public native void onPause();

    @Override
    public native void onResume();

    @Override
    public native Database openDatabase(String databaseId, Account account);

    @Override
    public native void requestDatabaseList(Account account);

    @Override
    public native void setForceLegacyFormat(boolean forceLegacyFormat);

    @Override
    public native void setListListener(ListListener listListener);

    @Override
    public native void setListSyncInterval(long interval, Account account);

    protected DatabaseManagerBinding(NativeObject nativeObject) {
        // Each call passes the listener to createListListener and returns that native object as
        // is. setListListener is native, so its use of this subscription is not visible in Java.
        this.listListenerSubscription = new Subscription<ListListener>() {
            @Override
            public NativeObject createNativeListener(ListListener listener) {
                return DatabaseManagerBinding.createListListener(listener);
            }
        };
        this.nativeObject = nativeObject;
    }

    private static native NativeObject createListListener(ListListener listListener);

    private final NativeObject nativeObject;
    private Subscription<ListListener> listListenerSubscription;
}
