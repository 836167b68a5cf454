/*
 * Pairs an experiment name with its group value, and equality compares both fields.
 */
package ru.yandex.yandexbus.experiments

data class ExperimentGroup(
    val name: String,
    val value: String
)
