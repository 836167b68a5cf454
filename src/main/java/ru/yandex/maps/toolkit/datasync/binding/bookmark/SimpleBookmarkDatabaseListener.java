/*
 * No-op implementation of the bookmark library's BookmarkDatabaseListener. Every callback body is
 * empty, so a subclass can override only the events it needs.
 */
package ru.yandex.maps.toolkit.datasync.binding.bookmark;

import com.yandex.maps.bookmarks.BookmarkDatabaseListener;

class SimpleBookmarkDatabaseListener implements BookmarkDatabaseListener {
    @Override
    public void onSyncStarted() {}

    @Override
    public void onSyncFinished() {}

    @Override
    public void onDatabaseAccountWillChange() {}

    @Override
    public void onDatabaseAccountDidChange() {}

    @Override
    public void onError(com.yandex.runtime.Error error) {}

    @Override
    public void onClosed() {}

    @Override
    public void onOpen(com.yandex.maps.bookmarks.Folder folder) {}
}
