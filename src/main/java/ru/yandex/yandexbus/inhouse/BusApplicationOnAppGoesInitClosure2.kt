/*
 * Turns experiment groups into a map from experiment to group and reports a HashMap copy through
 * M. If two groups name the same experiment, the later one in iteration order wins.
 */
package ru.yandex.yandexbus.inhouse

import ru.yandex.yandexbus.experiments.ExperimentGroup
import ru.yandex.yandexbus.inhouse.utils.analytics.M
import rx.functions.Action1

internal object BusApplicationOnAppGoesInitClosure2 : Action1<Set<ExperimentGroup>> {
    override fun call(experimentGroups: Set<ExperimentGroup>) {
        val bindings = experimentGroups.map { (experiment, group) -> experiment to group }.toMap()

        M.reportExperiments(HashMap(bindings))
    }
}
