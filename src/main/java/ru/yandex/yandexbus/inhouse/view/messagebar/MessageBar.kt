/*
 * MessageBar is a pop-up message view that is inflated into a parent ViewGroup but attached to it
 * only while it is shown. show() and dismiss() pass the private callback to MessageBarManager,
 * which decides when the bar appears and calls back into it. On onAction the bar attaches its view
 * and fades it in. On onDismissed it fades the view out, and the view is removed from the parent
 * when that fade ends or is cancelled. Each new animation ends the previous one first, so only one
 * animator runs at a time.
 */
package ru.yandex.yandexbus.inhouse.view.messagebar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.animation.AnimationUtils
import ru.yandex.yandexbus.common.ui.R

/**
 * Всплывающее сообщение с анимацией появления и скрытия
 */
class MessageBar private constructor(private val parent: ViewGroup, private val view: View) {

    private val context: Context = parent.context

    /**
     * The !! throws at construction if the inflated layout has no TextView with this id.
     */
    private val messageView: TextView = view.findViewById<TextView>(R.id.message)!!

    /**
     * Holds the running animation so the next one can end it first; ending it runs its end
     * listener at once.
     */
    private var animator: Animator? = null

    /**
     * A Kotlin initializer does not call the custom setter, so the layout's own background and
     * text colour stay until level is first assigned.
     */
    var level: Level = Level.INFO
        set(value) {
            view.background = ContextCompat.getDrawable(context, value.backgroundRes)
            messageView.setTextColor(ContextCompat.getColor(context, value.textColorRes))
            field = value
        }

    /**
     * Read only when show() is called, so changing it affects a bar already on screen only after
     * another show().
     */
    var duration: Duration = Duration.SHORT

    /**
     * MessageBarManager identifies this bar by the identity of this object and keeps only a weak
     * reference to it.
     */
    private val callback: MessageBarCallback = object : MessageBarCallback {
        override fun onAction() {
            // Ending a running fade-out first runs its listener, which removes the view, so the
            // view has no parent when it is added again.
            animator?.end()
            parent.addView(view)
            startFadeInAnimation()
            interceptor?.onViewShown(this@MessageBar, view)
        }

        override fun onDismissed(event: MessageBarCallback.DismissEvent) {
            startFadeOutAnimation()
            interceptor?.onShown(this@MessageBar)
        }
    }

    /**
     * The view is inflated with attachToRoot set to false, so it joins the parent only in
     * onAction.
     */
    constructor(parent: ViewGroup) : this(
        parent,
        LayoutInflater
            .from(parent.context)
            .inflate(R.layout.view_message_bar, parent, false)
    )

    fun setText(text: CharSequence) {
        messageView.text = text
    }

    /**
     * Показывает сообщение, скрывая текущее
     *
     * (см. [MessageBarManager.show])
     */
    fun show() = MessageBarManager.show(duration, callback)

    /**
     * Закрывает данное сообщение, если оно еще не закрыто
     */
    fun dismiss() = MessageBarManager.dismiss(callback)

    /**
     * The returned animator drives only view.alpha; callers set its duration and listeners.
     */
    private fun createAlphaAnimator(from: Float, to: Float) =
        ValueAnimator.ofFloat(from, to).apply {
            interpolator = AnimationUtils.LINEAR_INTERPOLATOR
            addUpdateListener { view.alpha = it.animatedValue as Float }
        }

    private fun notifyShown(bar: MessageBar) {
        interceptor?.onViewDismissed(bar, bar.view)
    }

    private fun notifyDismissed(bar: MessageBar) {
        bar.parent.removeView(bar.view)
        interceptor?.onDismissed(bar)
    }


    /**
     * Fades alpha from 0 to 1 while scaling from 0.8 to 1 in both axes, over 150 ms.
     */
    private fun startFadeInAnimation() {
        animator?.end()
        animator = AnimatorSet().also {
            it.playTogether(
                createAlphaAnimator(0f, 1f),
                ValueAnimator.ofFloat(0.8f, 1f).apply {
                    interpolator = AnimationUtils.LINEAR_OUT_SLOW_IN_INTERPOLATOR
                    addUpdateListener {
                        val value = it.animatedValue as Float
                        view.scaleX = value
                        view.scaleY = value
                    }
                }
            )
            it.duration = 150L
            it.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animator: Animator) {
                    notifyShown(this@MessageBar)
                }
            })
        }
        animator?.start()
    }

    /**
     * A 75 ms fade that removes the view on both end and cancel, so a cancelled fade does not
     * leave the view attached.
     */
    private fun startFadeOutAnimation() {
        animator?.end()
        animator = createAlphaAnimator(1f, 0f)
            .also {
                it.duration = 75L
                it.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animator: Animator) {
                        notifyDismissed(this@MessageBar)
                    }

                    override fun onAnimationCancel(animator: Animator) {
                        notifyDismissed(this@MessageBar)
                    }
                })
            }
        animator?.start()
    }

    enum class Level(val backgroundRes: Int, val textColorRes: Int) {
        INFO(R.drawable.background_message_bar_blue, R.color.white),
        WARN(R.drawable.background_message_bar_red, R.color.white)
    }

    /**
     * Milliseconds before MessageBarManager dismisses the bar; it never schedules a timeout for
     * INFINITE.
     */
    enum class Duration(val timeoutMillis: Long) {
        LONG(2750L),
        SHORT(1500L),
        INFINITE(Long.MAX_VALUE)
    }

    interface Interceptor {

        fun onViewShown(bar: MessageBar, view: View)

        fun onShown(bar: MessageBar)

        fun onDismissed(bar: MessageBar)

        fun onViewDismissed(bar: MessageBar, view: View)
    }

    /**
     * One hook shared by every MessageBar instance.
     */
    companion object {

        /**
         * Хук для отслеживания показа и скрытия [MessageBar]
         */
        var interceptor: Interceptor? = null
    }

}
