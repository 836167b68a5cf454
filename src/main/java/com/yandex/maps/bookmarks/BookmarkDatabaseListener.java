/*
 * Callbacks from a bookmark database: sync start and end, open with its root folder, close,
 * errors, and changes of account.
 */
package com.yandex.maps.bookmarks;

public interface BookmarkDatabaseListener {
    void onSyncStarted();

    void onSyncFinished();

    void onOpen(Folder root);

    void onClosed();

    void onError(com.yandex.runtime.Error error);

    void onDatabaseAccountWillChange();

    void onDatabaseAccountDidChange();

}
