/*
 * Reports control-group membership when the received group equals the query key paired with the
 * given control value.
 */
package ru.yandex.yandexbus.experiments

open class SingleGroupExperiment(
    experimentsManager: ExperimentsManager,
    query: ExperimentQuery,
    controlValue: String
) : Experiment(experimentsManager, query) {

    private val controlGroup = ExperimentGroup(queryKey, controlValue)
    private val groups = listOf(controlGroup)

    val isControlGroup: Boolean
        get() = group == controlGroup
}
