/*
 * Pairs an incoming enabled flag with the captured item's operator id, so each Boolean becomes one
 * (id, enabled) entry.
 */
package ru.yandex.yandexbus.inhouse.carsharing.settings

import ru.yandex.yandexbus.inhouse.carsharing.settings.adapter.item.CarshareOperatorItem

import rx.functions.Func1

internal class CarshareSettingsPresenterLogOperatorsOperatorsEnabledStatesClosure1x1(
        private val item: CarshareOperatorItem
) : Func1<Boolean, Pair<String, Boolean>> {

    override fun call(enabled: Boolean) = item.operator.id to enabled

}
