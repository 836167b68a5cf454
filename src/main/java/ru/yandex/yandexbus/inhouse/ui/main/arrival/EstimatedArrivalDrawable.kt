/*
 * Draws two concentric quarter arcs, from 12 to 3 o'clock, as an animated estimation signal. While
 * running, it cycles every 1200 ms through three 400 ms phases. First the primary arc fades in,
 * then the secondary fades in beside the solid primary, then both fade out. An inner Runnable
 * reschedules itself through the drawable callback and invalidates every 16 ms, so start needs a
 * callback and stop must unschedule it. Arc rectangles come from the bounds in onBoundsChange.
 */
package ru.yandex.yandexbus.inhouse.ui.main.arrival

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.support.annotation.ColorInt
import android.view.animation.AnimationUtils
import timber.log.Timber

class EstimatedArrivalDrawable
@SuppressLint("Recycle") constructor(
        @param:ColorInt @get:ColorInt
        @field:ColorInt private val color: Int,
        private val strokeWidth: Int)
    : Drawable(), Animatable {

    private val scheduler: AnimationScheduler = AnimationScheduler()

    // Half the stroke width. The stroke is centred on the path, so insetting the top and right by
    // this keeps its outer half inside the bounds.
    private val radius: Float
    private var primaryArc: RectF = RectF()
    private var secondaryArc: RectF = RectF()

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = this@EstimatedArrivalDrawable.color
        strokeWidth = this@EstimatedArrivalDrawable.strokeWidth.toFloat()
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        isAntiAlias = true
    }

    init {
        radius = this.strokeWidth.toFloat() / 2
    }

    override fun isRunning() = scheduler.running

    override fun start() {
        if (!scheduler.running) {
            // Without a callback, scheduleSelf and invalidateSelf would have nowhere to go, and no
            // frame would be redrawn.
            if (callback == null) {
                Timber.e("Attach drawable to view first. Animation won't be started")
                return
            }
            scheduler.running = true
            scheduler.run()
        }
    }

    override fun stop() {
        if (scheduler.running) {
            scheduler.running = false
            // Removes the pending Runnable, then redraws once so the static, fully opaque arcs
            // appear.
            unscheduleSelf(scheduler)
            invalidateSelf()
        }
    }

    override fun draw(canvas: Canvas) {
        if (!isRunning) {
            paint.alpha = 255
            drawArc(canvas, primaryArc)
            drawArc(canvas, secondaryArc)
            return
        }

        val currentTime = currentTime()

        // Example: at time 1000, tPart = (1000 % 400)/400 = 0.5 and wholeT = 1000 % 1200 = 1000.
        // This is the third phase, so alpha = 127.
        val tPart = (currentTime % DURATION).toFloat() / DURATION.toFloat()
        val wholeT = currentTime % (3 * DURATION)
        when {
            wholeT < DURATION -> {
                paint.alpha = (255.0f * tPart).toInt()
                drawArc(canvas, primaryArc)
            }
            wholeT < 2 * DURATION -> {
                paint.alpha = 255
                drawArc(canvas, primaryArc)

                paint.alpha = (255.0f * tPart).toInt()
                drawArc(canvas, secondaryArc)
            }
            else -> {
                paint.alpha = (255.0f * (1.0f - tPart)).toInt()
                drawArc(canvas, primaryArc)
                drawArc(canvas, secondaryArc)
            }
        }
    }

    // Both rectangles are empty until bounds are first set, so nothing visible is drawn before
    // then.
    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)

        primaryArc.set(
                -bounds.width().toFloat() / 2 + strokeWidth * 0.8f,
                bounds.top + radius + bounds.height().toFloat() / 2.8f,
                bounds.right - radius - bounds.width().toFloat() / 2.8f,
                bounds.height().toFloat() * 2 - strokeWidth * 3.5f)

        secondaryArc.set(
                -bounds.width().toFloat() / 2 - strokeWidth * 1.1f,
                bounds.top + radius,
                bounds.right - radius,
                bounds.height().toFloat() * 2 - strokeWidth * 1.5f)
    }

    private fun drawArc(canvas: Canvas, arc: RectF) {
        // Starting at -90° and sweeping 90° clockwise traces the oval's top-right quarter.
        canvas.drawArc(arc, -90f, 90f, false, paint)
    }

    // Ignored: draw sets paint alpha itself on every frame.
    override fun setAlpha(alpha: Int) {

    }

    override fun setColorFilter(colorFilter: ColorFilter?) {

    }

    // TRANSPARENT tells the framework that this drawable draws no opaque fill.
    override fun getOpacity(): Int {
        return PixelFormat.TRANSPARENT
    }

    // Reschedules itself every 16 ms and invalidates the drawable until unscheduled.
    private inner class AnimationScheduler : Runnable {

        var running: Boolean = false

        override fun run() {
            val time = currentTime()
            // The next frame is queued 16 ms ahead on the animation clock, and it keeps repeating
            // until stop unschedules it.
            scheduleSelf(this, time + 16)
            invalidateSelf()
        }
    }

    private companion object {
        /**
         * Length of one phase in milliseconds. A full cycle is three phases.
         */
        private const val DURATION = 400L

        internal fun currentTime() = AnimationUtils.currentAnimationTimeMillis()
    }
}
