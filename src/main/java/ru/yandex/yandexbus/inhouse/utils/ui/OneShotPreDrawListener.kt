/*
 * Runs a callback once, on the view's next pre-draw pass, then unregisters from both the tree
 * observer and the view's attach-state callbacks. If the view is detached first, it unregisters
 * without running the callback. The stored observer is refreshed on each attach.
 */
package ru.yandex.yandexbus.inhouse.utils.ui

import android.view.View
import android.view.ViewTreeObserver

internal class OneShotPreDrawListener<out V : View>(val view: V,
                                                    private val listener: (V) -> Unit) :
        View.OnAttachStateChangeListener, ViewTreeObserver.OnPreDrawListener {

    lateinit var viewTreeObserver: ViewTreeObserver

    init {
        viewTreeObserver = view.viewTreeObserver
    }

    private fun removeListeners() {
        // A dead observer throws on removal, so the view's current observer is used instead.
        if (viewTreeObserver.isAlive) {
            viewTreeObserver.removeOnPreDrawListener(this)
        } else {
            view.viewTreeObserver.removeOnPreDrawListener(this)
        }
        view.removeOnAttachStateChangeListener(this)
    }

    override fun onPreDraw(): Boolean {
        removeListeners()
        listener(view)
        // Returning true lets the current frame go ahead and draw.
        return true
    }

    override fun onViewAttachedToWindow(v: View) {
        viewTreeObserver = v.viewTreeObserver
    }

    override fun onViewDetachedFromWindow(v: View) {
        removeListeners()
    }
}
