/*
 * Channel is an Observer that forwards everything it receives into a shared subject. One holder
 * can push responses into it while others read them through observeResponses or responses. close
 * completes the subject and then runs onDispose, which the creator uses to drop its record of the
 * channel.
 */
package ru.yandex.yandexbus.inhouse.service.system

import ru.yandex.yandexbus.inhouse.service.system.ChannelProvider.Response
import rx.Observable
import rx.Observer
import rx.subjects.Subject

class Channel(val id: Int, val subject: Subject<Response, Response>,
              private val onDispose: (Channel) -> Unit) : Observer<Any> {

    override fun onNext(t: Any) {
        // Only ChannelProvider.Response values are accepted here; anything else fails the cast.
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

    /** The older screens' form of emit and of the responses (RequestDispatcher's channels). */
    fun send(response: RequestDispatcher.Response) = emit(Response(response.resultCode, response.data))

    fun observeResponses(): Observable<RequestDispatcher.Response> =
        subject.map { RequestDispatcher.Response(it.resultCode, it.data) }

    val responses: Observable<RequestDispatcher.Response>
        get() = observeResponses()

    fun close() {
        subject.onCompleted()
        onDispose(this)
    }
}
