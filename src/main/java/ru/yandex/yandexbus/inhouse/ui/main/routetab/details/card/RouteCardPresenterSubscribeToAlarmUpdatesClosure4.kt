/*
 * Accepts any value, including null, and does nothing with it.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card

import rx.functions.Action1

internal object RouteCardPresenterSubscribeToAlarmUpdatesClosure4 : Action1<Any?> {
    override fun call(value: Any?) {
        // NO-OP
    }
}
