/*
 * Shows a compass image that rotates against the map camera's azimuth, fading it in when the
 * bearing leaves north and fading it out once the camera has stayed near north for 200 ms after
 * its last update. Camera updates enter through CompassController, which sets the rotation,
 * records the first update's source and background for analytics, and reschedules a main-thread
 * check on each call. showCompass and hideCompass cancel each other's animator so only one fade
 * runs at a time, and each logs the state change; hiding clears the recorded source so the next
 * update records it anew.
 */
package ru.yandex.yandexbus.inhouse.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.support.v7.widget.AppCompatImageView
import android.util.AttributeSet
import android.util.Property
import android.view.View
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CameraUpdateSource
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics
import ru.yandex.yandexbus.inhouse.utils.analytics.M
import ru.yandex.yandexbus.inhouse.utils.map.CameraController
import ru.yandex.yandexbus.inhouse.utils.ui.isVisible
import ru.yandex.yandexbus.inhouse.utils.ui.setVisible

class CompassButton(context: Context, attrs: AttributeSet?) :
        AppCompatImageView(context, attrs, R.attr.compassStyle) {

    /**
     * Clockwise rotation given to the view, 360 minus the camera azimuth; azimuth 90 gives 270.
     */
    var bearing = 0f

    /**
     * Set by update to the opposite of its finished flag; the show animator makes the view visible
     * only when this is false as it starts.
     */
    var isMoving = false

    /**
     * Source of the first update since the last hide, kept for the ON and OFF log calls until
     * hideCompass clears it.
     */
    private var cameraSource: CameraUpdateSource? = null

    private var background: CameraController.Background? = null

    private val showAnimator =
            ObjectAnimator.ofFloat(this@CompassButton, alphaProperty, 0f, 1f).apply {
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        if (!isMoving) {
                            this@CompassButton.setVisible(true)
                        }
                    }
                })
            }

    /**
     * Hides the view only at the end, so the fade-out stays visible while it runs.
     */
    private val hideAnimator =
            ObjectAnimator.ofFloat(this@CompassButton, alphaProperty, 1f, 0f).apply {
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        this@CompassButton.setVisible(false)
                    }
                })
            }

    val compassController = CompassController()

    inner class CompassController {

        // Bound to the main looper, so the delayed north check runs on the UI thread.
        val handler = Handler(Looper.getMainLooper())
        // Hides only if the final bearing is within one degree of north.
        val finishMoveTask = { if (bearing.isNorth) hideCompass() }

        // Every camera change counts as unfinished here, so isMoving becomes true.
        fun updateCamera(position: CameraPosition, source: CameraUpdateSource, background: CameraController.Background) =
                update(position, source, false, background)

        // Turns the button against the camera, shows it off north and checks north again 200 ms after the last move
        fun update(position: CameraPosition, source: CameraUpdateSource, finished: Boolean, background: CameraController.Background) {
            isMoving = !finished
            // Only the first update after a hide records source and background, so the logged
            // ON/OFF pair names what started the turn.
            if (cameraSource == null) {
                cameraSource = source
                this@CompassButton.background = background
            }
            // Azimuth 10 gives 350, off north, so the compass shows; azimuth 0.5 gives 359.5,
            // which counts as north.
            bearing = 360f - position.azimuth
            rotation = bearing
            if (!bearing.isNorth) showCompass()
            // Clearing every pending callback debounces the check: only the one posted by the
            // final update survives.
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed(finishMoveTask, 200)
        }
    }

    companion object {
        // Bearing within one degree of north
        val Float.isNorth: Boolean
            get() = this < 1f || this > 359f

        private val alphaProperty = Property.of(View::class.java, Float::class.java, "alpha")
    }

    init {

        // Without attrs both animators get 0 ms.
        val duration = if (attrs != null) {
            val attributes = context.obtainStyledAttributes(
                    attrs,
                    ru.yandex.yandexbus.inhouse.R.styleable.CompassButton,
                    R.attr.compassStyle,
                    R.style.CompassButtonStyle
            )
            // A missing attribute falls back to the style's value, else 0.
            val integer = attributes.getInteger(ru.yandex.yandexbus.inhouse.R.styleable.CompassButton_compass_animation_duration, 0)
            attributes.recycle()
            integer.toLong()
        } else 0L

        showAnimator.duration = duration
        hideAnimator.duration = duration
    }

    private fun showCompass() {
        // Starts and logs only when neither showing nor already shown, so repeated updates log ON
        // once.
        hideAnimator.cancel()
        if (!showAnimator.isRunning && !isVisible()) {
            showAnimator.start()
            M.logMapChangeCompassState(GenaAppAnalytics.MapChangeCompassState.ON, cameraSource, background)
        }
    }

    private fun hideCompass() {
        showAnimator.cancel()
        // Logs OFF only when actually hiding, then forgets the source so the next show records a
        // fresh one.
        if (!hideAnimator.isRunning && isVisible()) {
            hideAnimator.start()
            M.logMapChangeCompassState(GenaAppAnalytics.MapChangeCompassState.OFF, cameraSource, background)
            cameraSource = null
            background = null
        }
    }
}
