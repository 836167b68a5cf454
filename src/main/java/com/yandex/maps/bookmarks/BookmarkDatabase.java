package com.yandex.maps.bookmarks;

/**
 * Handle to one bookmark database. Open and delete requests are asynchronous and report through
 * listeners.
 */
public interface BookmarkDatabase {
    void close();

    /**
     * Request open network database and sync. This is async op. Subscribe to callbacks to get results.
     */
    void requestOpen();

    /**
     * Request delete network database. This is async op. Subscribe to callbacks to get results.
     */
    void requestDelete(DeleteListener listener);

    /**
     * Request delete local database.
     */
    void requestDeleteLocal();

    /**
     * Request sync.
     */
    void requestSync();

    void addListener(BookmarkDatabaseListener listener);

    void removeListener(BookmarkDatabaseListener listener);

    /**
     * The interval is given in seconds.
     */
    void setSyncInterval(long seconds);

    boolean isValid();
}
