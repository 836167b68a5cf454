/*
 * Hands each toggled ExpandableBlock to the presenter's onExpandBlockToggled, which holds all of
 * the handling.
 */
package ru.yandex.yandexbus.inhouse.transport.card

import ru.yandex.yandexbus.inhouse.transport.card.items.ExpandableBlock
import rx.functions.Action1

internal final class TransportCardPresenterBindClosure23(private val presenter: TransportCardPresenter) : Action1<ExpandableBlock> {

    override fun call(p0: ExpandableBlock): Unit = presenter.onExpandBlockToggled(p0)

}
