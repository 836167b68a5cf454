/*
 * No-op Action0 whose call does nothing when it is invoked.
 */
package ru.yandex.yandexbus.inhouse.ui.main.suggests

import rx.functions.Action0

internal object SearchSuggestsInteractorSyncSearchHistoryClosure: Action0 {
    override fun call() {}
}
