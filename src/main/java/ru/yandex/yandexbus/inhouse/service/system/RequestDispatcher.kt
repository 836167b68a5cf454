/*
 * Matches results to the requests that asked for them. requestResult takes an id, stores a subject
 * under it and hands the id to the initiator, and deliverResult later completes that subject with
 * a Response. resultOf applies this to startActivityForResult, so activity must be set first. The
 * ChannelProvider channels use their own, separate IdGenerator.
 */
package ru.yandex.yandexbus.inhouse.service.system

import android.app.Activity
import android.content.Intent
import com.annimon.stream.Optional
import rx.Single
import rx.subjects.PublishSubject
import rx.subjects.Subject

class RequestDispatcher {
    private val idGenerator = IdGenerator()
    private val pendingRequests = LinkedHashMap<Int, Subject<Response, Response>>()

    @JvmField
    var activity: Activity? = null

    fun setActivity(activity: Activity) {
        this.activity = activity
    }

    fun resultOf(intent: Intent): Single<Response> {
        return requestResult {
            activity?.startActivityForResult(intent, it)
                    ?: throw IllegalStateException("no activity to start intent for result")
        }
    }

    fun requestResult(requestInitiator: (Int) -> Unit): Single<Response> = Single.create { subscriber ->
        val requestId = idGenerator.acquire()
        val subject = PublishSubject.create<Response>()
        // The subscriber is attached before the id is published, so a result delivered during
        // requestInitiator is not lost; toSingle emits only after onCompleted.
        subject.toSingle().subscribe(subscriber)
        pendingRequests.put(requestId, subject)
        requestInitiator(requestId)
    }

    fun deliverResult(requestId: Int, resultCode: Int, data: Any?): Boolean {
        // The id is released whether or not a request was waiting under it; false means no subject
        // was stored for that id.
        idGenerator.release(requestId)
        val requestSubject = pendingRequests.remove(requestId)
        requestSubject?.let {
            it.onNext(RequestDispatcher.Response(resultCode, data))
            it.onCompleted()
            return true
        }
        return false
    }

    /** Channels of the older screens, which pass a channel's id to the screen that answers on it. */
    private val channels = ChannelProvider()

    fun createChannel(): Channel = channels.newChannel()

    fun openChannel(): Channel = createChannel()

    fun getChannel(id: Int): Optional<Channel> = Optional.ofNullable(channels.getChannel(id))

    fun findChannel(id: Int): Optional<Channel> = getChannel(id)

    // The older screens read the fields, the current ones the getters.
    data class Response(@JvmField val resultCode: Int, @JvmField val data: Any?) {
        fun getResultCode(): Int = resultCode

        fun getData(): Any? = data

        companion object
    }

    companion object {
        @JvmField
        val CANCELED_RESPONSE = Response(Activity.RESULT_CANCELED, null)
    }
}
