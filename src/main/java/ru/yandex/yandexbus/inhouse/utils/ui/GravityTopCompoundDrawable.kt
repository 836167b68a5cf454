/*
 * Wraps another drawable and, when drawing, moves it up by half the canvas height less half its
 * own height. Size and opacity are read from the inner drawable, and alpha and colour filter are
 * passed on to it.
 */
package ru.yandex.yandexbus.inhouse.utils.ui

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.drawable.Drawable

class GravityTopCompoundDrawable(private val inner: Drawable) : Drawable() {

    /**
     * Both bounds are fixed at the inner drawable's intrinsic size, so it draws at its own size
     * from the origin.
     */
    init {
        inner.setBounds(0, 0, inner.intrinsicWidth, inner.intrinsicHeight)
        super.setBounds(0, 0, inner.intrinsicWidth, inner.intrinsicHeight)
    }

    override fun draw(canvas: Canvas) {
        val thisHalfHeight = canvas.height / 2f
        val innerHalfHeight = inner.intrinsicHeight / 2f

        // save and restore keep the translation from reaching later drawing on the shared canvas.
        canvas.save()
        // Example: canvas height 100, inner height 20 gives 10-50 = -40, shifting the inner
        // drawable up.
        canvas.translate(0f, innerHalfHeight - thisHalfHeight)
        inner.draw(canvas)
        canvas.restore()
    }

    override fun getIntrinsicWidth() = inner.intrinsicWidth

    override fun getIntrinsicHeight() = inner.intrinsicHeight

    override fun getOpacity() = inner.opacity

    override fun setAlpha(alpha: Int) {
        inner.alpha = alpha
    }

    override fun setColorFilter(filter: ColorFilter?) {
        inner.colorFilter = filter
    }
}
