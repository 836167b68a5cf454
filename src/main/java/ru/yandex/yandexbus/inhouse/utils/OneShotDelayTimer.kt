package ru.yandex.yandexbus.inhouse.utils

import android.os.Handler
import android.os.Looper

/**
 * A simple timer that waits [delayMillis] milliseconds, then calls [onTimeout], then stops.
 *
 * Methods [schedule] and [cancel] must be called from the thread of [looper].
 */
class OneShotDelayTimer(
        private val looper: Looper,
        private val delayMillis: Long,
        private val onTimeout: () -> Unit
) {

    /**
     * Binds to "current" looper and uses 2000 ms as default delay value.
     */
    @Suppress("JoinDeclarationAndAssignment")
    constructor(
            onTimeout: () -> Unit
    ) : this(
            looper = Looper.myLooper()!!,
            delayMillis = 2000,
            onTimeout = onTimeout
    )

    private val handler: Handler

    /**
     * The flag is cleared after the callback, so schedule() called inside onTimeout is ignored.
     */
    private val timeoutRunnable = Runnable {
        onTimeout()
        scheduled = false
    }

    private var scheduled: Boolean = false

    init {
        require(delayMillis >= 0) { "Delay is less than zero." }
        handler = Handler(looper)
    }

    fun schedule() {
        checkLooper()

        // A pending timeout is not restarted; repeated calls keep the first deadline.
        if (!scheduled) {
            handler.postDelayed(timeoutRunnable, delayMillis)
            scheduled = true
        }
    }

    fun cancel() {
        checkLooper()
        // Safe to call when nothing is scheduled; it just resets the flag.
        handler.removeCallbacks(timeoutRunnable)
        scheduled = false
    }

    fun checkLooper() {
        // Throws IllegalStateException when called off the looper thread.
        check(looper == Looper.myLooper())
    }
}
