/*
 * Provides an image button that fades in when the map is rotated away from north and fades out
 * once it points north again. Two alpha animators do the fading, while the hidden flag stops the
 * show animation from revealing a compass that has been switched off. CameraControlsView feeds in
 * each azimuth and posts compassController's task after moves. That task calls hideCompass when
 * the stored azimuth is north. Each show and hide pushes a (shown, source) pair to stateChanges.
 */
package ru.yandex.yandexbus.inhouse.view.mapcontrols.camera

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Property
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.yandex.mapkit.map.CameraUpdateSource
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.utils.MathU
import ru.yandex.yandexbus.inhouse.utils.ui.isVisible
import ru.yandex.yandexbus.inhouse.utils.ui.setVisible
import rx.Observable
import rx.subjects.PublishSubject

class CompassButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.compassStyle
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * This holds the main-looper handler and the delayed hide task that CameraControlsView posts
     * after each move.
     */
    val compassController: CompassController
    private val showAnimator: ObjectAnimator
    private val hideAnimator: ObjectAnimator
    /**
     * As a PublishSubject, it only delivers events that happen after a subscription starts.
     */
    private val stateSubject = PublishSubject.create<Pair<Boolean, CameraUpdateSource?>>()
    internal var cameraUpdateSource: CameraUpdateSource? = null
    val stateChanges: Observable<Pair<Boolean, CameraUpdateSource?>>

    // Set while the compass is switched off, so the show animation does not make it visible
    private var hidden: Boolean = false

    /**
     * This is the last camera azimuth in degrees, written by CameraControlsView.moveCamera.
     */
    internal var azimuth: Float = 0.toFloat()

    init {
        val animationDuration = if (attrs != null) {
            val array = context
                .obtainStyledAttributes(
                    attrs,
                    ru.yandex.yandexbus.inhouse.R.styleable.CompassButton,
                    defStyleAttr,
                    R.style.CompassButtonStyle
                )
            // The duration defaults to 0, which makes the animation instant.
            val result = array.getInteger(ru.yandex.yandexbus.inhouse.R.styleable.CompassButton_compass_animation_duration, 0).toLong()
            // The TypedArray is recycled once the value has been read.
            array.recycle()
            result
        } else 0L

        // The alpha goes from 0 to 1, and the view is made visible only at the start of the
        // animation, and only if hidden is false.
        showAnimator = ObjectAnimator.ofFloat(this, ALPHA, 0f, 1f)
        showAnimator.duration = animationDuration
        showAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                if (!hidden) {
                    setVisible(true)
                }
            }
        })

        // The alpha goes from 1 to 0, and the view is hidden only when the fade ends.
        hideAnimator = ObjectAnimator.ofFloat(this, ALPHA, 1f, 0f)
        hideAnimator.duration = animationDuration
        hideAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                setVisible(false)
            }
        })

        compassController = CompassController()
        stateChanges = stateSubject
    }

    /**
     * Hiding always applies. Showing applies only when the azimuth is off north, and otherwise
     * just clears the hidden flag.
     */
    fun setVisibleAnimated(visible: Boolean) {
        if (!isNorthAzimuth(azimuth) || !visible) {
            setVisible(visible)
        }
        hidden = !visible
    }

    fun setAlphaValue(alpha: Float) {
        // A value near 0 is always applied as 0. Other values apply only off north; for example,
        // 0.5 at azimuth 0.3 is ignored.
        if (MathU.nearlyEqualFloat(alpha, 0f)) {
            setAlpha(0f)
        } else if (!isNorthAzimuth(azimuth)) {
            setAlpha(alpha)
        }
    }

    fun showCompass() {
        // A running hide animation is cancelled, and true is emitted only when a new show
        // animation actually starts.
        hideAnimator.cancel()
        if (!showAnimator.isRunning && !isVisible()) {
            showAnimator.start()
            stateSubject.onNext(true to cameraUpdateSource)
        }
    }

    fun hideCompass() {
        // false is emitted with the current source, and then the source is cleared for the next
        // rotation.
        showAnimator.cancel()
        if (!hideAnimator.isRunning && isVisible()) {
            hideAnimator.start()
            stateSubject.onNext(false to cameraUpdateSource)
            cameraUpdateSource = null
        }
    }

    /**
     * As an inner class, it can read the button's azimuth and call hideCompass.
     */
    inner class CompassController {
        val handler: Handler = Handler(Looper.getMainLooper())
        val onFinishMoveTask: () -> Unit = {
            if (isNorthAzimuth(azimuth)) {
                hideCompass()
            }
        }
    }

    companion object {

        /**
         * The alpha property is looked up by name so both animators can drive View alpha.
         */
        private val ALPHA = Property.of(View::class.java, java.lang.Float.TYPE, "alpha")

        /**
         * This returns true within 1 degree of north. For example, 0.5 and 359.5 are north, while
         * 1.0 and 359.0 are not.
         */
        fun isNorthAzimuth(azimuth: Float): Boolean {
            return azimuth < 1.0f || azimuth > 359.0f
        }
    }
}
