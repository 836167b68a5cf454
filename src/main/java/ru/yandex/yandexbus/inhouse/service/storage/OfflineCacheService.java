/*
 * Rx contract for the offline cache: clearing only signals completion, and loading emits one
 * CacheModel.
 */
package ru.yandex.yandexbus.inhouse.service.storage;

import ru.yandex.yandexbus.inhouse.account.settings.CacheModel;

import rx.Completable;
import rx.Single;

public interface OfflineCacheService {

    Completable clearCache();

    Single<CacheModel> loadCache();
}
