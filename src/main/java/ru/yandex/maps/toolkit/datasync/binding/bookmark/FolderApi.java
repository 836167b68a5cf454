package ru.yandex.maps.toolkit.datasync.binding.bookmark;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

import java.util.List;

import rx.Completable;
import rx.Single;

/**
 * Every call returns a lazy Rx type marked CheckResult; nothing happens until the result is
 * subscribed.
 */
interface FolderApi {

    /**
     * Добавляет в список папок папки
     *
     * @param folders список папок на добавление
     * @return список вставленных папок
     */
    @CheckResult
    @NonNull
    Single<List<Folder>> addFolders(@NonNull List<Folder> folders);

    /**
     * Добавляет папку в список папок
     *
     * @param folder папка
     * @return добавленная папка
     */
    @CheckResult
    @NonNull
    Single<Folder> addFolder(@NonNull Folder folder);

    /**
     * Удаляет папку
     *
     * @param folder папка
     * @return {@link Completable}
     */
    @CheckResult
    @NonNull
    Completable removeFolder(@NonNull Folder folder);

    /**
     * Очищает все папки.
     *
     * @return {@link Completable}
     */
    @CheckResult
    @NonNull
    Completable clearFolders();

    /**
     * Синхронизирует папки.
     *
     * @return {@link Completable}
     */
    @CheckResult
    @NonNull
    Completable syncFolders();
}
