/*
 * Keeps a per-city on/off switch for each transport type, stored in the region preferences. Each
 * time the current city changes, stateProperties builds one property for each type that city
 * lists. Each property reads its state from the types RegionSettings has stored for that city, and
 * setting a state rewrites that stored set. states follows the latest property map and flattens it
 * into one map of current states, dropping the previous city's properties. Both streams replay
 * their last value and share one upstream subscription among all subscribers.
 */
package ru.yandex.yandexbus.inhouse.service.settings

import android.content.Context
import androidx.core.util.Pair
import com.annimon.stream.Collectors
import com.annimon.stream.Stream
import com.annimon.stream.function.Function
import java.util.EnumMap
import java.util.LinkedHashSet
import ru.yandex.yandexbus.inhouse.account.settings.State
import ru.yandex.yandexbus.inhouse.common.util.BehaviorSubjectProperty
import ru.yandex.yandexbus.inhouse.common.util.Property
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo
import ru.yandex.yandexbus.inhouse.model.VehicleType
import ru.yandex.yandexbus.inhouse.utils.util.SettingsManager
import rx.Observable

class TransportSettings(context: Context, private val regionSettings: RegionSettings) {

    /**
     * A single switch stored as an enum preference, separate from the per-city map below.
     */
    val transportEnabled: Property<State> = SettingsManagerEnumPreferenceProperty(context, SettingsManager.transportSetting)

    /**
     * replay(1).autoConnect() connects on the first subscriber and stays connected. Every
     * subscriber therefore gets the same property objects for a city, and a write through one of
     * them reaches all observers.
     */
    val stateProperties: Observable<Map<VehicleType, Property<State>>> =
            regionSettings.regionProperty.observeCurrentCity()
                    .map { this.createStateProperties(it) }
                    .replay(1).autoConnect()

    /**
     * Same sharing as stateProperties, so the combineLatest chain is built once, not once per
     * subscriber.
     */
    val states: Observable<Map<VehicleType, State>> = stateProperties.compose(stateMapTransformer).replay(1).autoConnect()

    /**
     * Inner class so it can reach regionSettings; it does not cache state, and each read goes back
     * to the stored vehicle types.
     */
    private inner class MapTransportStateProperty(
            private val location: CityLocationInfo,
            private val vehicleType: VehicleType
    ) : BehaviorSubjectProperty<State>() {

        override fun currentValue(): State =
                if (regionSettings.getVehicleTypes(location).contains(vehicleType))
                    State.ON
                else State.OFF

        // Persists the change and always returns true. For example, if [BUS, TRAM] is stored,
        // turning BUS ON adds a second BUS that the LinkedHashSet removes again. Turning TRAM OFF
        // leaves [BUS].
        override fun shouldEmit(state: State): Boolean {
            val enabledVehicleTypes = regionSettings.getVehicleTypes(location).toMutableList()
            if (state == State.ON) {
                enabledVehicleTypes.add(vehicleType)
            } else {
                enabledVehicleTypes.remove(vehicleType)
            }

            regionSettings.preferences.edit()
                    .putStringSet(
                            RegionSettings.formatKey("region_type_%d", location.id),
                            LinkedHashSet<String>(VehicleType.toRaw(enabledVehicleTypes))
                    )
                    .apply()

            return true
        }
    }

    private fun createStateProperties(
            location: CityLocationInfo
    ): Map<VehicleType, Property<State>> {
        // Only types listed in location.transportTypes get a property. EnumMap keeps them in enum
        // declaration order.
        val stateProperties = EnumMap<VehicleType, Property<State>>(VehicleType::class.java)
        for (type in location.transportTypes) {
            stateProperties[type] = MapTransportStateProperty(location, type)
        }
        return stateProperties
    }

    companion object {
        private val stateMapTransformer = Observable.Transformer<Map<VehicleType, Property<State>>, Map<VehicleType, State>> {
            observable ->
            transformStates(observable)
        }

        /**
         * switchMap unsubscribes from the previous city's properties as soon as a new map arrives.
         */
        private fun transformStates(observable: Observable<Map<VehicleType, Property<State>>>): Observable<Map<VehicleType, State>> =
                observable.switchMap { toStateMapObservable(it) }

        /**
         * Entries rejected by VehicleType.isSupportedOrUnknown are dropped. The remaining property
         * streams are collected into a list and combined. No map is emitted until every remaining
         * property has emitted once, then a new map follows each change.
         */
        private fun toStateMapObservable(map: Map<VehicleType, Property<State>>): Observable<Map<VehicleType, State>> =
                Observable.from(map.entries)
                        .filter { isSupported(it) }
                        .map { entryStateObservable(it) }
                        .toList()
                        .flatMap { listToStateMap(it) }

        private fun isSupported(entry: Map.Entry<VehicleType, Property<State>>) = VehicleType.isSupportedOrUnknown(entry.key)

        private fun entryStateObservable(entry: Map.Entry<VehicleType, Property<State>>) =
                entry.value.observe().map { state -> toPair(entry, state) }

        private fun toPair(
                entry: Map.Entry<VehicleType, Property<State>>,
                state: State
        ) = Pair.create(entry.key, state)

        private fun listToStateMap(list: List<Observable<Pair<VehicleType, State>>>) =
                Observable.combineLatest(list) { toStateMap(it) }

        /**
         * objects holds the latest Pair from each combined stream, in list order. Keys come from
         * one map, so toMap never sees a duplicate.
         */
        private fun toStateMap(objects: Array<Any?>): Map<VehicleType, State> {
            return Stream.of(*objects)
                    .map(Function<Any?, Pair<VehicleType, State>> { asPair(it) })
                    .collect(Collectors.toMap<Pair<VehicleType, State>, VehicleType, State>(
                            { pairVehicleType(it) },
                            { pairState(it) }))
        }

        private fun asPair(o: Any?) = o as Pair<VehicleType, State>

        private fun pairState(p: Pair<VehicleType, State>) = p.second

        private fun pairVehicleType(p: Pair<VehicleType, State>) = p.first
    }
}
