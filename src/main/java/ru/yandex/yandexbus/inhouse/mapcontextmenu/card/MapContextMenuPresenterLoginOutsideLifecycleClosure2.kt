/*
 * Discards each value it receives, so subscribing with it keeps only the stream's side effects.
 */
package ru.yandex.yandexbus.inhouse.mapcontextmenu.card

import rx.functions.Action1

internal object MapContextMenuPresenterLoginOutsideLifecycleClosure2 : Action1<Any?> {

    override fun call(p0: Any?) {
        /* no-op */
    }
}
