package ru.yandex.yandexbus.inhouse.service.system

import ru.yandex.yandexbus.inhouse.service.system.ChannelProvider.Response
import rx.Observer
import rx.subjects.Subject

/**
 * A handle over a shared subject. Values pushed as Observer must be Response; anything else fails
 * the cast in onNext.
 */
class Channel(val id: Int, val subject: Subject<Response, Response>,
              private val onDispose: (Channel) -> Unit) : Observer<Any> {

    override fun onNext(t: Any) {
        emit(t as Response)
    }

    override fun onError(e: Throwable) {
        subject.onError(e)
    }

    override fun onCompleted() {
        subject.onCompleted()
    }

    fun emit(t: Response) {
        subject.onNext(t)
    }

    /**
     * Completes the subject for every handle sharing it, then frees the id.
     */
    fun close() {
        subject.onCompleted()
        onDispose(this)
    }
}
