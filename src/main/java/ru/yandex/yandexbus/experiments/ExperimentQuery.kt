package ru.yandex.yandexbus.experiments

/**
 * @param[precondition] is checked to decide should next operations on this experiment be performed or not (equivalent
 *  to stub experiment). Default is `null`.
 */
data class ExperimentQuery(
    val name: String,
    val precondition: (() -> Boolean)? = null
)
