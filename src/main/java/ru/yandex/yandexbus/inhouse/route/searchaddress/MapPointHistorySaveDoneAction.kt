/*
 * No-op completion callback for saving a point picked on the map to history.
 */
package ru.yandex.yandexbus.inhouse.route.searchaddress

import rx.functions.Action0

internal object MapPointHistorySaveDoneAction : Action0 {
    override fun call() { /* do nothing */
    }
}
