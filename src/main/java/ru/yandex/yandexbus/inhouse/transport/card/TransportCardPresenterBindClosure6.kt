/*
 * Hands each emitted list of stops unchanged to the view's setItems method.
 */
package ru.yandex.yandexbus.inhouse.transport.card

import ru.yandex.yandexbus.inhouse.transport.card.items.Stop

internal class TransportCardPresenterBindClosure6(private val view: TransportCardContract.View) : (List<Stop>) -> Unit {
    override fun invoke(stops: List<Stop>) {
        view.setItems(stops)
    }
}
