/*
 * Java side of the native bookmark manager. Each BookmarkManager call, from initialize through the
 * pause and resume hooks, is a native method that works on the stored handle. Databases are
 * returned by native code as BookmarkDatabase objects.
 */
package com.yandex.maps.bookmarks.internal;

import com.yandex.maps.bookmarks.BookmarkDatabase;
import com.yandex.maps.bookmarks.BookmarkManager;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.auth.Account;
import com.yandex.runtime.subscription.Subscription;

public class BookmarkManagerBinding implements BookmarkManager {
    /**
     * Turns a Java Account into a native object through the static native createAccount factory.
     */
    private Subscription<Account> accountSubscription = new Subscription<Account>() {
       @Override
       public NativeObject createNativeListener(Account listener) {
           return createAccount(listener);
       }
    };

    protected BookmarkManagerBinding(NativeObject impl) {
        nativeObject = impl;
    }

    @Override
    public native void initialize(String clientId, String language);

    @Override
    public native void setAccount(Account account);

    @Override
    public native BookmarkDatabase openUnmanagedDatabase(String clientId, Account account);

    @Override
    public native BookmarkDatabase openDatabase(String databaseId);

    @Override
    public native boolean isValid();

    @Override
    public native void onResume();

    @Override
    public native void onPause();

    private static native NativeObject createAccount(Account listener);

    /**
     * Final and set only once in the constructor, so each binding refers to a single native
     * manager.
     */
    private final NativeObject nativeObject;
}
