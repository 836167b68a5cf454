/*
 * Dagger Factory for SessionStatsCollector. It keeps one Provider per constructor dependency, and
 * on each get() it pulls a value from every provider and builds a new collector. The dependencies
 * are the context, user manager, award service, data sync, favorite transport, saved places, map
 * settings, app settings, offline cache and unvisited-promocodes source. Nothing is cached here,
 * so whether instances are reused depends on the providers and on any scope wrapping this factory.
 */
package ru.yandex.yandexbus.inhouse.common.session;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager;
import ru.yandex.yandexbus.inhouse.badge.UnvisitedPromocodesNotificationSource;
import ru.yandex.yandexbus.inhouse.repos.FavoriteTransportRepository;
import ru.yandex.yandexbus.inhouse.repos.SavedPlaceRepository;
import ru.yandex.yandexbus.inhouse.service.auth.UserManager;
import ru.yandex.yandexbus.inhouse.service.award.AwardService;
import ru.yandex.yandexbus.inhouse.service.settings.MapSettings;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;
import ru.yandex.yandexbus.inhouse.service.storage.OfflineCacheService;

public final class SessionStatsCollector_Factory implements Factory<SessionStatsCollector> {
    /**
     * Providers are stored, not resolved, so constructing the factory creates no dependency.
     */
    private final Provider<Context> contextProvider;
    private final Provider<UserManager> userManagerProvider;
    private final Provider<AwardService> awardServiceProvider;
    private final Provider<DataSyncManager> dataSyncManagerProvider;
    private final Provider<FavoriteTransportRepository> favoriteTransportRepositoryProvider;
    private final Provider<SavedPlaceRepository> savedPlaceRepositoryProvider;
    private final Provider<MapSettings> mapSettingsProvider;
    private final Provider<SettingsService> settingsServiceProvider;
    private final Provider<OfflineCacheService> offlineCacheServiceProvider;
    private final Provider<UnvisitedPromocodesNotificationSource> unvisitedPromocodesSourceProvider;

    /**
     * Private, so instances come only from create. The argument order must match the fields and
     * the SessionStatsCollector constructor, because every value is passed by position.
     */
    private SessionStatsCollector_Factory(Provider<Context> contextProvider, Provider<UserManager> userManagerProvider, Provider<AwardService> awardServiceProvider, Provider<DataSyncManager> dataSyncManagerProvider, Provider<FavoriteTransportRepository> favoriteTransportRepositoryProvider, Provider<SavedPlaceRepository> savedPlaceRepositoryProvider, Provider<MapSettings> mapSettingsProvider, Provider<SettingsService> settingsServiceProvider, Provider<OfflineCacheService> offlineCacheServiceProvider, Provider<UnvisitedPromocodesNotificationSource> unvisitedPromocodesSourceProvider) {
        this.contextProvider = contextProvider;
        this.userManagerProvider = userManagerProvider;
        this.awardServiceProvider = awardServiceProvider;
        this.dataSyncManagerProvider = dataSyncManagerProvider;
        this.favoriteTransportRepositoryProvider = favoriteTransportRepositoryProvider;
        this.savedPlaceRepositoryProvider = savedPlaceRepositoryProvider;
        this.mapSettingsProvider = mapSettingsProvider;
        this.settingsServiceProvider = settingsServiceProvider;
        this.offlineCacheServiceProvider = offlineCacheServiceProvider;
        this.unvisitedPromocodesSourceProvider = unvisitedPromocodesSourceProvider;
    }

    @Override
    public SessionStatsCollector get() {
        // Providers are called in parameter order, so the context is resolved first and the
        // promocodes source last. A provider that throws stops the build before any collector
        // exists.
        return new SessionStatsCollector(contextProvider.get(), userManagerProvider.get(), awardServiceProvider.get(), dataSyncManagerProvider.get(), favoriteTransportRepositoryProvider.get(), savedPlaceRepositoryProvider.get(), mapSettingsProvider.get(), settingsServiceProvider.get(), offlineCacheServiceProvider.get(), unvisitedPromocodesSourceProvider.get());
    }

    /**
     * Takes the ten providers in the same order as the private constructor and wraps them without
     * null checks, so a null provider only fails when get() runs.
     */
    public static SessionStatsCollector_Factory create(Provider<Context> contextProvider, Provider<UserManager> userManagerProvider, Provider<AwardService> awardServiceProvider, Provider<DataSyncManager> dataSyncManagerProvider, Provider<FavoriteTransportRepository> favoriteTransportRepositoryProvider, Provider<SavedPlaceRepository> savedPlaceRepositoryProvider, Provider<MapSettings> mapSettingsProvider, Provider<SettingsService> settingsServiceProvider, Provider<OfflineCacheService> offlineCacheServiceProvider, Provider<UnvisitedPromocodesNotificationSource> unvisitedPromocodesSourceProvider) {
        return new SessionStatsCollector_Factory(contextProvider, userManagerProvider, awardServiceProvider, dataSyncManagerProvider, favoriteTransportRepositoryProvider, savedPlaceRepositoryProvider, mapSettingsProvider, settingsServiceProvider, offlineCacheServiceProvider, unvisitedPromocodesSourceProvider);
    }
}
