/*
 * Holds the traffic state for the map: an event stream, traffic visibility off by default,
 * road-event visibility on by default, and a set of per-type road event states. RoadEventsProperty
 * rewrites that set by event type and can be parcelled. It writes a count followed by each
 * RoadEventState, which its Creator reads back in the same order.
 */
package ru.yandex.yandexbus.inhouse.map

import android.os.Parcel
import android.os.Parcelable
import com.yandex.mapkit.road_events.EventType
import ru.yandex.yandexbus.inhouse.common.util.BaseProperty
import ru.yandex.yandexbus.inhouse.common.util.BooleanProperty
import ru.yandex.yandexbus.inhouse.map.events.TrafficEvent
import rx.Observable
import rx.subjects.BehaviorSubject

class TrafficController {

    /**
     * A BehaviorSubject replays the latest event to each new subscriber. It is internal so module
     * code can push events, while events exposes the same subject typed only as Observable.
     */
    internal val eventsSubject = BehaviorSubject.create<TrafficEvent>()

    val events: Observable<TrafficEvent>
        get() = eventsSubject
    val trafficVisibility = BooleanProperty(false)
    val roadEvents = RoadEventsProperty()
    val roadEventsVisibility = BooleanProperty(true)

    class RoadEventsProperty(initialValue: Set<RoadEventState>) : BaseProperty<Set<RoadEventState>>(initialValue), Parcelable {

        // Holds the value given at construction; update keeps this field in step with the property
        // value.
        private var states: Set<RoadEventState>

        init {
            states = initialValue
        }

        // every road event type starts out disabled
        constructor() : this(EventType.values().map { type -> RoadEventState(type, false) }.toSet())

        // Sets every listed type to enabled and keeps all others; listed types not already in the
        // set are not added. For example, old {A off, B off} with update([A], true) gives {A on, B
        // off}.
        fun update(eventTypes: Array<EventType>, enabled: Boolean) {
            update { old ->
                states = old.map { state ->
                    if (eventTypes.contains(state.eventType)) {
                        return@map RoadEventState(state.eventType, enabled)
                    } else {
                        return@map state
                    }
                }.toSet()
                states
            }
        }

        override fun describeContents() = 0

        // Writes the current states, including values set later through update.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(states.size)
            states.forEach { state -> state.writeToParcel(dest, 0) }
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<RoadEventsProperty> = Creator()
        }

        class Creator : Parcelable.Creator<RoadEventsProperty> {

            override fun createFromParcel(source: Parcel): RoadEventsProperty {
                val size = source.readInt()
                // LinkedHashSet keeps the parcelled order. When the count read is 0, the loop
                // range below is empty and the set stays empty.
                val states = LinkedHashSet<RoadEventState>(size)

                for (i in 0..size - 1) {
                    states.add(RoadEventState.CREATOR.createFromParcel(source))
                }
                return RoadEventsProperty(states)
            }

            override fun newArray(size: Int) = arrayOfNulls<RoadEventsProperty>(size)
        }
    }
}
