package com.yandex.maps.bookmarks;

import com.yandex.runtime.auth.Account;

/**
 * Bookmark entry point, returned by BookmarkManagerFactory.getInstance.
 */
public interface BookmarkManager {
    /**
     * Maps initialization. Bookmarks work with datasync only when Maps initialized.
     */
    void initialize(String clientId, String language);

    /**
     * Set account use for login to datasync.
     */
    void setAccount(Account account);

    /**
     * Opens a database for an unmanaged user.
     */
    BookmarkDatabase openUnmanagedDatabase(String clientId, Account account);

    /**
     * Open managed bookmarks database.
     */
    BookmarkDatabase openDatabase(String databaseId);

    /**
     * Tells whether the manager can still be used.
     */
    boolean isValid();

    void onResume();

    void onPause();

}
