/*
 * A predicate that keeps only Data events and drops every other StopCardEvent kind.
 */
package ru.yandex.yandexbus.inhouse.stop.card

import rx.functions.Func1

internal object StopCardPresenterOnViewStartClosure5 : Func1<StopCardEvent, Boolean> {
    override fun call(event: StopCardEvent): Boolean {
        return event is StopCardEvent.Data
    }
}
