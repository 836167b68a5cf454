/*
 * Keeps the listener so one instance can be handed to code that later runs it on a session. Each
 * accept starts a retry on that session.
 */
package ru.yandex.yandexbus.inhouse.road.events.card

import com.annimon.stream.function.Consumer
import com.yandex.mapkit.road_events.EntrySession

/**
 * Sends a failed comment again through its entry session, reporting to the given listener.
 */
internal class RoadEventCardRepositoryRetryCommentClosure(private val listener: EntrySession.EntryListener) : Consumer<EntrySession> {
    override fun accept(session: EntrySession) {
        session.retry(listener)
    }
}
