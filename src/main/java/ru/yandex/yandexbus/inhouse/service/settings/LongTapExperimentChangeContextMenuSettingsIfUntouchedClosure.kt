/*
 * Predicate over a (Boolean, ExperimentGroup?) pair that returns true only when the Boolean is
 * false. The group is ignored.
 */
package ru.yandex.yandexbus.inhouse.service.settings

import kotlin.Pair
import ru.yandex.yandexbus.experiments.ExperimentGroup
import rx.functions.Func1

object LongTapExperimentChangeContextMenuSettingsIfUntouchedClosure : Func1<Pair<Boolean, ExperimentGroup?>, Boolean> {
    override fun call(pair: Pair<Boolean, ExperimentGroup?>): Boolean {
        return !pair.first
    }
}
