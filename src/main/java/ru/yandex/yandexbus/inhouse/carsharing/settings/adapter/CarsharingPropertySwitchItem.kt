/*
 * Wraps a stream of on/off settings states as a list item whose checked stream is true only for
 * State.ON.
 */
package ru.yandex.yandexbus.inhouse.carsharing.settings.adapter

import ru.yandex.yandexbus.inhouse.account.settings.State
import ru.yandex.yandexbus.inhouse.view.adapter.Item
import rx.Observable

class CarsharingPropertySwitchItem constructor(states: Observable<State>) : Item {

    internal val checked: Observable<Boolean> = states.map { it == State.ON }

}
