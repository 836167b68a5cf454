/*
 * Hands out one cached Property per carshare operator id, whose state is ON unless the id is in
 * the region's excluded set. Setting a value goes through shouldEmit, which adds the id to that
 * set or removes it and writes the set back to the region's preferences.
 */
package ru.yandex.yandexbus.inhouse.service.settings

import ru.yandex.yandexbus.inhouse.account.settings.State
import ru.yandex.yandexbus.inhouse.common.util.BehaviorSubjectProperty
import ru.yandex.yandexbus.inhouse.common.util.Property
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo

class OperatorSettings(private val regionSettings: RegionSettings, private val region: CityLocationInfo) {

    /**
     * Keyed by operator id, so repeated lookups return the same property instance.
     */
    private val operatorStates = HashMap<String, Property<State>>()

    fun getOperatorState(operatorId: String): Property<State> {
        // A missing entry is created and stored on first request.
        return operatorStates[operatorId] ?: OperatorStateProperty(operatorId).apply {
            operatorStates[operatorId] = this
        }
    }

    private inner class OperatorStateProperty(private val operatorId: String) : BehaviorSubjectProperty<State>() {

        /**
         * Example: with excluded ids {"a"}, operator "a" reads OFF and operator "b" reads ON.
         */
        override fun currentValue(): State {
            val blackListedOperators = regionSettings.getExcludedOperatorIds(region)
            return if (blackListedOperators.contains(operatorId)) {
                State.OFF
            } else {
                State.ON
            }
        }

        /**
         * OFF adds the id and any other value removes it, so the stored set mirrors the
         * switched-off operators.
         */
        override fun shouldEmit(value: State): Boolean {
            val operatorsStoredState = regionSettings.getExcludedOperatorIds(region)
            if (value == State.OFF) {
                operatorsStoredState.add(operatorId)
            } else {
                operatorsStoredState.remove(operatorId)
            }

            // Switched-off operators are stored as the region's excluded set
            val operatorsKey = RegionSettings.formatKey("region_carshare_operators_%d", region.id)
            regionSettings.preferences.edit()
                .putStringSet(operatorsKey, operatorsStoredState)
                .apply()

            // Returns true in every case, once the set has been written.
            return true
        }

    }

}
