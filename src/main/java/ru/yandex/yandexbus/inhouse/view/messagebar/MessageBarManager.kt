package ru.yandex.yandexbus.inhouse.view.messagebar

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.lang.ref.WeakReference
import java.util.ArrayDeque
import java.util.Deque

/**
 * Этот класс используется [MessageBar] для показа одного сообщения
 * в конкретный момент времени.
 *
 * Если во время показа сообщения было добавлено новое, то либо:
 *  * обновляем период показа текущего сообщения, если новое вызвано
 * с тем же самым обработчиком
 *  * возвращаем текущее сообщение в очередь после нового, если текущее
 * было вызвано в бесконечном режиме
 *  * в любом другом случае - заменяем
 *
 * NB: Этот класс работает в главном потоке.
 */
object MessageBarManager {

    /**
     * Timeout messages use what = 0, which the handler below matches.
     */
    private const val MESSAGE_TIMEOUT = 0

    /**
     * Runs on the main looper, so timeouts never race with show/dismiss, which require the main
     * thread.
     */
    private val handler = Handler(Looper.getMainLooper(), Handler.Callback { message ->
        when (message.what) {
            0 -> {
                val record = message.obj as MessageBarRecord
                // If the bar was garbage-collected, the timeout does nothing.
                record.callback.get()?.let { dismiss(it) }
                true
            }

            else -> false
        }
    })

    /**
     * The record on screen, or null when nothing is shown.
     */
    private var current: MessageBarRecord? = null

    /**
     * Used as a stack: push, peek and poll all work at the head, so the newest record is shown
     * first.
     */
    private val queue: Deque<MessageBarRecord> = ArrayDeque()

    fun show(duration: MessageBar.Duration, callback: MessageBarCallback) {
        checkMainThread()
        val curr = current
        if (curr == null) {
            enqueue(duration, callback)
        } else if (curr.matches(callback)) {
            curr.duration = duration
            // The record is the message obj, so this cancels only this record's timeout.
            handler.removeCallbacksAndMessages(curr)
            scheduleTimeout(curr)
            return
        } else {
            val next = queue.peek()
            if (next != null && next.matches(callback)) {
                // заменяем следующее сообщение на новое
                next.duration = duration
                // The new request is already queued next. Only its duration is updated, so no
                // duplicate is added.
                queue.poll()
                dismissRecord(curr, MessageBarCallback.DismissEvent.CONSECUTIVE)
                queue.push(next)
            } else {
                // скрываем текущее сообщение и ставим новое в очередь
                dismissRecord(curr, MessageBarCallback.DismissEvent.CONSECUTIVE)
                enqueue(duration, callback)
            }
        }
        showNext()
    }

    fun dismiss(callback: MessageBarCallback) {
        checkMainThread()
        val request = MessageBarCallback.DismissEvent.MANUAL
        val curr = current
        if (curr != null && curr.matches(callback)) {
            dismissRecord(curr, request)
            showNext()
            return
        }
        val next = queue.peek()
        if (next != null && next.matches(callback)) {
            // удаляем следующее сообщение из очереди
            queue.poll()
            dismissRecord(next, request)
        }
    }

    private fun showNext() {
        // Cleared first, so current stays null when the queue is empty or the next callback was
        // collected.
        current = null
        val record = queue.poll() ?: return
        val consumer = record.callback.get()
        if (consumer != null) {
            current = record
            consumer.onAction()
            scheduleTimeout(record)
        }
    }

    private fun dismissRecord(record: MessageBarRecord, event: MessageBarCallback.DismissEvent) {
        // A collected callback is skipped entirely, and its pending timeout is not removed here.
        val callback = record.callback.get() ?: return
        handler.removeCallbacksAndMessages(record)
        if (event == MessageBarCallback.DismissEvent.CONSECUTIVE
            && record.duration == MessageBar.Duration.INFINITE
        ) {
            // пытаемся добавить текущее сообщение в очередь, сохраняя оригинальный порядок
            val next = queue.peek()
            // добавляем предыдущее сообщение в очередь если следующее сообщение не тоже самое
            if (next == null || !next.matches(callback)) {
                // Pushed now, then show() pushes the new record above it. The infinite message
                // reappears once the new one is dismissed.
                queue.push(record)
            }
        }
        callback.onDismissed(event)
    }

    private fun scheduleTimeout(record: MessageBarRecord) {
        // INFINITE bars stay until dismissed explicitly or replaced.
        if (record.duration != MessageBar.Duration.INFINITE) {
            handler.removeCallbacksAndMessages(record)
            handler.sendMessageDelayed(
                Message.obtain(handler, MESSAGE_TIMEOUT, record),
                record.duration.timeoutMillis
            )
        }
    }

    private fun enqueue(
        duration: MessageBar.Duration,
        callback: MessageBarCallback
    ) {
        queue.push(MessageBarRecord(duration, callback))
    }

    private fun checkMainThread() {
        // Throws IllegalArgumentException off the main thread.
        require(Looper.myLooper() == Looper.getMainLooper())
    }

    private class MessageBarRecord(
        var duration: MessageBar.Duration,
        callback: MessageBarCallback
    ) {
        /**
         * Weak, so queued records do not keep a bar and its views alive.
         */
        val callback: WeakReference<MessageBarCallback> = WeakReference(callback)

        fun matches(callback: MessageBarCallback?): Boolean {
            // Identity comparison. A null argument or a collected referent never matches.
            return callback != null && this.callback.get() === callback
        }
    }
}
