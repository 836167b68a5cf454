/*
 * Reads experiment settings from an ExperimentsManager for subclasses, which build their Params in
 * createParams; the params getter calls createParams on every read.
 */
package ru.yandex.yandexbus.inhouse.ymaps

import ru.yandex.yandexbus.experiments.ExperimentQuery
import ru.yandex.yandexbus.experiments.ExperimentsManager

import timber.log.Timber

abstract class BaseFollowToMapsExperiment<out Params>(private val experimentsManager: ExperimentsManager) {

    val params: Params
        get() = createParams()

    protected abstract fun createParams(): Params

    protected fun hasGroup(query: ExperimentQuery) =
        experimentsManager.getGroup(query) != null

    /**
     * Returns null, logging an error, when the group or its value is missing or is not an integer.
     */
    protected fun getIntParam(query: ExperimentQuery): Int? =
            try {
                experimentsManager.getGroup(query)?.value
                    ?.let { it.toInt() }
                    ?: null.also { Timber.e("Can't find parameter ${query.name}, which is mandatory") }
            } catch (e: NumberFormatException) {
                Timber.e("Failed to parse int parameter ${query.name}")
                null
            }

    /**
     * Only 1 gives true; any other integer gives false.
     */
    protected fun getBooleanParam(query: ExperimentQuery) =
            getIntParam(query)?.let { it == 1 }
}
