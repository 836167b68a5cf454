/*
 * Java side of a native bookmark database. Every BookmarkDatabase call is a native method that
 * works on the handle kept in nativeObject. The subscription field holds the hook that turns a
 * Java listener into a native listener object.
 */
package com.yandex.maps.bookmarks.internal;

import com.yandex.maps.bookmarks.BookmarkDatabase;
import com.yandex.maps.bookmarks.BookmarkDatabaseListener;
import com.yandex.maps.bookmarks.DeleteListener;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.subscription.Subscription;

public class BookmarkDatabaseBinding implements BookmarkDatabase {
    /**
     * createNativeListener hands the Java listener to the static native factory, which returns the
     * native object that stands for it.
     */
    private Subscription<BookmarkDatabaseListener> bookmarkDatabaseListenerSubscription = new Subscription<BookmarkDatabaseListener>() {
       @Override
       public NativeObject createNativeListener(BookmarkDatabaseListener listener) {
           return createBookmarkDatabaseListener(listener);
       }
    };

    /**
     * Protected, so a binding is made from an existing native handle, not built from scratch by
     * client code.
     */
    protected BookmarkDatabaseBinding(NativeObject impl) {
        nativeObject = impl;
    }

    @Override
    public native void close();

    @Override
    public native void requestOpen();

    @Override
    public native void requestDelete(DeleteListener listener);

    @Override
    public native void requestDeleteLocal();

    @Override
    public native void requestSync();

    @Override
    public native void addListener(BookmarkDatabaseListener listener);

    @Override
    public native void removeListener(BookmarkDatabaseListener listener);

    @Override
    public native void setSyncInterval(long seconds);

    @Override
    public native boolean isValid();

    private static native NativeObject createBookmarkDatabaseListener(BookmarkDatabaseListener listener);

    /**
     * Final and set only in the constructor, so one binding stays tied to one native database for
     * its whole life.
     */
    private final NativeObject nativeObject;
}
