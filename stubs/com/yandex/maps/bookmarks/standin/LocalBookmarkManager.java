// Stands in for the native bookmarks library (com.yandex.maps.bookmarks' BookmarkManagerBinding),
// which can't be had here. Its bookmark databases are kept locally, each in a database of the
// DataSync stand-in under the same id and account (see LocalBookmarkDatabase); there is no server.
package com.yandex.maps.bookmarks.standin;

import com.yandex.maps.bookmarks.BookmarkDatabase;
import com.yandex.maps.bookmarks.BookmarkManager;
import com.yandex.runtime.auth.Account;

public final class LocalBookmarkManager implements BookmarkManager {
    private static final LocalBookmarkManager INSTANCE = new LocalBookmarkManager();

    private Account account;

    public static LocalBookmarkManager getInstance() {
        return INSTANCE;
    }

    private LocalBookmarkManager() {
    }

    @Override
    public void initialize(String clientId, String language) {
        // Identifies the client to the server; there is none.
    }

    @Override
    public void setAccount(Account account) {
        this.account = account;
    }

    @Override
    public BookmarkDatabase openUnmanagedDatabase(String clientId, Account account) {
        return new LocalBookmarkDatabase(clientId, account);
    }

    @Override
    public BookmarkDatabase openDatabase(String databaseId) {
        return new LocalBookmarkDatabase(databaseId, account);
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
        com.yandex.datasync.DatabaseManagerFactory.getInstance().onPause();
    }
}
