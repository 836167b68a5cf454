/*
 * Keeps one ReplaySubject per channel id, with ids taken from an IdGenerator. getChannel wraps the
 * stored subject in a fresh Channel each time, so several wrappers can share one id, and closing
 * any of them releases the id and removes the entry.
 */
package ru.yandex.yandexbus.inhouse.service.system

import rx.subjects.ReplaySubject
import rx.subjects.Subject

class ChannelProvider {
    private val idGenerator = IdGenerator()
    private val channels = LinkedHashMap<Int, Subject<Response, Response>>()

    fun getChannel(id: Int): Channel? {
        return channels[id]?.let { createChannel(id, it) }
    }

    fun createChannel(id: Int, channel: Subject<Response, Response>) = Channel(id, channel) { channel ->
        removeChannel(channel)
    }

    fun newChannel(): Channel {
        val id = idGenerator.acquire()
        // Replay lets a reader that subscribes late still get every earlier response.
        val subject = ReplaySubject.create<Response>()
        channels[id] = subject
        return createChannel(id, subject)
    }

    private fun removeChannel(channel: Channel) {
        idGenerator.release(channel.id)
        channels.remove(channel.id)
    }

    data class Response(val resultCode: Int, val data: Any?) {
        companion object
    }
}
