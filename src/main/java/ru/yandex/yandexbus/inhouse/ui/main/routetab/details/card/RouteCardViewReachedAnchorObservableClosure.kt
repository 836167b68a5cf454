/*
 * Reduces each reached-anchor event to its sliding-panel anchor, so downstream operators receive
 * only the Anchor.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card

import ru.yandex.maps.uikit.slidingpanel.Anchor
import ru.yandex.yandexbus.inhouse.common.cards.ReachedAnchorEvent

import rx.functions.Func1

internal object RouteCardViewReachedAnchorObservableClosure : Func1<ReachedAnchorEvent, Anchor> {
    override fun call(event: ReachedAnchorEvent): Anchor {
        return event.anchor
    }
}
