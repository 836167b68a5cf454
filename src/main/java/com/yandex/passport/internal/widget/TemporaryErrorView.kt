/*
 * Shows a red error banner that hides itself 3000 ms after each showMessage, using a timer on the
 * main looper.
 */
package com.yandex.passport.internal.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.yandex.passport.R

/**
 * Error view that hides itself automatically in few seconds after show.
 */
internal class TemporaryErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ErrorView(context, attrs, defStyleAttr) {

    private val handler = Handler(Looper.getMainLooper())

    private val hideRunnable = object : Runnable {
        override fun run() {
            hide()
        }
    }

    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.passport_red))
    }

    override fun showMessage(message: String) {
        // Clearing the pending hide first means each new message restarts the full 3-second
        // window.
        handler.removeCallbacks(hideRunnable)
        handler.postDelayed(hideRunnable, 3000)
        super.showMessage(message)
    }

    override fun hide() {
        // A manual hide cancels the timer so that it cannot fire later.
        handler.removeCallbacks(hideRunnable)
        super.hide()
    }

    companion object {
    }
}
