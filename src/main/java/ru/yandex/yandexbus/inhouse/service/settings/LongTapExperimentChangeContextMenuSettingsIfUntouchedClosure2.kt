/*
 * Action that sets mapSettings.bookmarksState from the pair's experiment group: OFF when the group
 * is null, ON for any non-null group. The pair's Boolean is never read.
 */
package ru.yandex.yandexbus.inhouse.service.settings

import kotlin.Pair
import ru.yandex.yandexbus.experiments.ExperimentGroup
import ru.yandex.yandexbus.inhouse.account.settings.State
import rx.functions.Action1

class LongTapExperimentChangeContextMenuSettingsIfUntouchedClosure2(
    private val mapSettings: MapSettings
) : Action1<Pair<Boolean, ExperimentGroup?>> {

    override fun call(pair: Pair<Boolean, ExperimentGroup?>) {
        when (pair.second) {
            null -> mapSettings.bookmarksState.value = State.OFF
            else -> mapSettings.bookmarksState.value = State.ON
        }
    }
}
