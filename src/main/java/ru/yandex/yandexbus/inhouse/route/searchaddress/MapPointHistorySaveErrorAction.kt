/*
 * Logs, at Timber error level, a failed history save of a point picked on the map.
 */
package ru.yandex.yandexbus.inhouse.route.searchaddress

import rx.functions.Action1
import timber.log.Timber

internal object MapPointHistorySaveErrorAction : Action1<Throwable> {
    override fun call(error: Throwable) = Timber.e(error, "Cannot save selected map point to history")
}
