/*
 * Saves a BehaviorSubject of TrafficEvent into a Parcel by writing only its current value. On
 * restore, it builds a subject seeded with that value, or an empty subject when no value was
 * written.
 */
package ru.yandex.yandexbus.inhouse.map

import android.os.Parcel

import kotlinx.android.parcel.Parceler

import ru.yandex.yandexbus.inhouse.map.events.TrafficEvent

import rx.subjects.BehaviorSubject

internal object TrafficEventBehaviorSubjectParceler : Parceler<BehaviorSubject<TrafficEvent>> {
    override fun create(parcel: Parcel): BehaviorSubject<TrafficEvent> =
            parcel.readParcelable<TrafficEvent>(TrafficEvent::class.java.classLoader)
                    ?.let { BehaviorSubject.create<TrafficEvent>(it) }
                    ?: BehaviorSubject.create()

    override fun BehaviorSubject<TrafficEvent>.write(parcel: Parcel, flags: Int) {
        // When the subject has no value, a null is written, which create reads back as null and
        // turns into an empty subject.
        parcel.writeParcelable(value, flags)
    }
}
