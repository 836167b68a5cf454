/*
 * Factory that builds a new BookmarkService on every get call, taking a DataSyncManager and an
 * AuthService from its two providers at that moment. Nothing is cached, so each call yields a
 * separate service with its own auth subscription.
 */
package ru.yandex.yandexbus.inhouse.service.bookmark;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager;
import ru.yandex.yandexbus.inhouse.service.auth.AuthService;

public final class BookmarkService_Factory implements Factory<BookmarkService> {

    private final Provider<DataSyncManager> dataSyncManagerProvider;

    private final Provider<AuthService> authServiceProvider;

    @Override
    public BookmarkService get() {
        return newBookmarkService();
    }

    public BookmarkService_Factory(
            Provider<DataSyncManager> dataSyncManagerProvider,
            Provider<AuthService> authServiceProvider) {
        // These asserts run only when JVM assertions are enabled. Otherwise a null provider fails
        // later, in newBookmarkService.
        assert dataSyncManagerProvider != null;
        this.dataSyncManagerProvider = dataSyncManagerProvider;
        assert authServiceProvider != null;
        this.authServiceProvider = authServiceProvider;
    }

    public BookmarkService newBookmarkService() {
        return new BookmarkService(
                dataSyncManagerProvider.get(),
                authServiceProvider.get());
    }

    public static Factory<BookmarkService> create(
            Provider<DataSyncManager> dataSyncManagerProvider,
            Provider<AuthService> authServiceProvider) {
        return new BookmarkService_Factory(
                dataSyncManagerProvider,
                authServiceProvider);
    }
}
