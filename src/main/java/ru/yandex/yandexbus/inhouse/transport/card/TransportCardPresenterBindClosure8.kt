/*
 * Maps each card stop to a StopModel with its id, name and point, keeping order, so empty input
 * gives empty output.
 */
package ru.yandex.yandexbus.inhouse.transport.card

import ru.yandex.yandexbus.inhouse.stop.StopModel
import ru.yandex.yandexbus.inhouse.transport.card.items.Stop
import rx.functions.Func1

internal object TransportCardPresenterBindClosure8 : Func1<List<Stop>, List<StopModel>> {
    override fun call(stops: List<Stop>): List<StopModel> = stops.map { StopModel(it.id, it.name, it.point) }
}
