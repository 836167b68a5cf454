/*
 * Exposes the road events settings as properties: one State for the feature as a whole and one per
 * event type. The per-type properties write an on/off boolean into the default SharedPreferences
 * under a roadEvent.<TYPE> key and read it back as their current value. Every type except OTHER is
 * on by default. Construction also carries a legacy on-map preference over into the overall
 * setting.
 */
package ru.yandex.yandexbus.inhouse.service.settings

import android.content.Context
import android.content.SharedPreferences
import com.yandex.mapkit.road_events.EventType
import ru.yandex.yandexbus.inhouse.BusApplication
import ru.yandex.yandexbus.inhouse.account.settings.State
import ru.yandex.yandexbus.inhouse.common.util.BehaviorSubjectProperty
import ru.yandex.yandexbus.inhouse.common.util.Property
import ru.yandex.yandexbus.inhouse.utils.util.SettingsManager

class RoadEventsSettings(context: Context) {

    private val preferences: SharedPreferences

    val enabledProperty: SettingsManagerEnumPreferenceProperty<State>


    val eventProperties: Map<EventType, Property<State>>

    init {
        // Must be assigned before the migration below, which reads it.
        preferences = BusApplication.defaultPreferences(context)

        enabledProperty = SettingsManagerEnumPreferenceProperty<State>(context, SettingsManager.roadEventsSetting)

        // Moves the legacy on-map switch over to the road events setting
        if (preferences.contains("ybus.road_event_on_map_enabled") && !preferences.contains(SettingsManager.roadEventsSetting.key)) {
            // The old key is removed, so this branch cannot run again on later launches.
            preferences.edit().remove("ybus.road_event_on_map_enabled").apply()
            enabledProperty.value = State.ON
        }

        // Each property maps State.ON to true and any other State to false. Only the four types in
        // eventTypes get an entry, so lookups for other types return null.
        val properties: Map<EventType, Property<State>> = eventTypes.associate { eventType -> eventType to object : BehaviorSubjectProperty<State>() {
            override fun shouldEmit(value: State): Boolean {
                setEnabled(eventType, value === State.ON)
                return true
            }

            override fun currentValue(): State {
                return if (isEnabled(eventType)) State.ON else State.OFF
            }
        }
        }
        eventProperties = properties
    }

    fun isEnabled(eventType: EventType): Boolean {
        // With nothing stored, CHAT gives true and OTHER gives false.
        val defaultValue = eventType != EventType.OTHER
        return preferences.getBoolean(getEventKey(eventType), defaultValue)
    }

    private fun setEnabled(eventType: EventType, enabled: Boolean) {
        preferences.edit().putBoolean(getEventKey(eventType), enabled).apply()
    }

    companion object {

        private val eventTypes = arrayOf(EventType.CHAT, EventType.CLOSED, EventType.ACCIDENT, EventType.OTHER)

        /**
         * For example, EventType.ACCIDENT gives "roadEvent.ACCIDENT".
         */
        fun getEventKey(type: EventType): String {
            return "roadEvent." + type.name
        }
    }
}
