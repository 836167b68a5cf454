/*
 * Filter predicate that lets through only Summary values whose isFollowYMaps is true.
 */
package ru.yandex.yandexbus.inhouse.transport.card

import ru.yandex.yandexbus.inhouse.transport.card.items.Summary
import rx.functions.Func1

internal final object TransportCardPresenterBindClosure12 : Func1<Summary, Boolean> {

    override fun call(t: Summary): Boolean = t.isFollowYMaps

}
