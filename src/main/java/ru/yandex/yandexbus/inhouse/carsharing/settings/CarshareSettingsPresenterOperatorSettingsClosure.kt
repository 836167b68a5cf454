/*
 * Turns a collection of carshare operators into list items, each built from the operator, its
 * state looked up through OperatorSettings for the presenter's region settings and captured city
 * info, and the presenter's carshare states.
 */
package ru.yandex.yandexbus.inhouse.carsharing.settings

import ru.yandex.yandexbus.inhouse.carsharing.model.CarData
import ru.yandex.yandexbus.inhouse.carsharing.settings.adapter.item.CarshareOperatorItem
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo
import ru.yandex.yandexbus.inhouse.service.settings.OperatorSettings

import rx.functions.Func1

internal class CarshareSettingsPresenterOperatorSettingsClosure(
        private val presenter: CarshareSettingsPresenter,
        private val info: CityLocationInfo
) : Func1<Collection<CarData.Operator>, List<CarshareOperatorItem>> {

    override fun call(operators: Collection<CarData.Operator>) = operators.map {
        // A fresh OperatorSettings is created for every operator; the result follows the
        // collection's iteration order and is empty for an empty input.
        CarshareOperatorItem(it, OperatorSettings(presenter.regionSettings, info).getOperatorState(it.id),
                presenter.carshareSettings.states)
    }

}
