/*
 * accept adds nothing: it calls the function once with the session and lets anything it throws
 * pass through.
 */
package ru.yandex.yandexbus.inhouse.road.events.card

import com.annimon.stream.function.Consumer
import com.yandex.mapkit.road_events.EntrySession

/**
 * Wraps a Kotlin function as an annimon Consumer of an entry session.
 */
internal class RoadEventCardRepositorySamIComAnnimonStreamFunctionConsumerClosure0(private val function: (EntrySession) -> Unit) : Consumer<EntrySession> {
    override fun accept(session: EntrySession) {
        function(session)
    }
}
