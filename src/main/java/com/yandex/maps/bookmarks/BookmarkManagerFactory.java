package com.yandex.maps.bookmarks;

import android.content.Context;

import com.yandex.datasync.DatabaseManagerFactory;

/**
 * Bookmark manager is singleton class for all management of bookmarks
 */
public final class BookmarkManagerFactory {
    /**
     * Initializes datasync, then loads the native bookmarks library. Both steps must finish before
     * getInstance is called.
     */
    public static void initialize(Context context) {
        DatabaseManagerFactory.initialize(context);
        com.yandex.runtime.Runtime.loadLibrary(context, "com.yandex.maps.bookmarks");
    }

    public static String getVersion() { return DatabaseManagerFactory.getVersion(); }

    /**
     * Returns singleton instance. That method should be called only after initialize method has been called
     */
    public static BookmarkManager getInstance() { return com.yandex.maps.bookmarks.standin.LocalBookmarkManager.getInstance(); }
}
