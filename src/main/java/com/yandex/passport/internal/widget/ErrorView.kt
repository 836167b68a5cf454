/*
 * Shows an error banner that slides down from above its resting place. A global layout listener
 * moves the banner up by its own height to hide it. Once the anchor view named by passport_anchor
 * has been resolved in onAttachedToWindow, the listener also pads the banner below the anchor's
 * screen position and then unregisters itself. showMessage and hide animate translationY and
 * cancel any animation still running. Each frame calls an optional update callback, which lets
 * ErrorViewGroup.ToolbarTranslator push a toolbar out of the banner's way.
 */
package com.yandex.passport.internal.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.yandex.passport.R
import com.yandex.passport.internal.util.DimensionUtils

internal open class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {

    private val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Until the anchor is found, the listener stays registered and only keeps the banner
            // hidden.
            if (this@ErrorView::anchor.isInitialized) {
                val location = intArrayOf(0, 0)
                this@ErrorView.anchor.getLocationOnScreen(location)
                // For example, an anchor at screen y 120 with an offset of 12 px gives a top
                // padding of 132 and a bottom padding of 12.
                setPadding(0, location[1] + offset, 0, offset)
                viewTreeObserver.removeGlobalOnLayoutListener(this)
            }
            translationY = -measuredHeight.toFloat()
        }
    }
    private var anchorId: Int = 0
    private lateinit var anchor: View
    private val offset = DimensionUtils.dpToPx(context, 4)

    private var currentAnimator: Animator? = null

    private val animationDuration =
        context.resources.getInteger(R.integer.passport_animation_duration).toLong()

    private var animationUpdateListener: () -> Unit = {}

    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.passport_half_black))
        setTextColor(ContextCompat.getColor(context, R.color.passport_white))
        gravity = Gravity.CENTER
        var typedArray: TypedArray? = null
        try {
            typedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.PassportErrorView,
                defStyleAttr, 0
            )

            anchorId = typedArray.getResourceId(
                R.styleable.PassportErrorView_passport_anchor,
                0
            )
        } finally {
            typedArray?.recycle()
        }

        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // An anchorId of 0 means the attribute was not set.
        if (anchorId > 0) {
            rootView.findViewById<View>(anchorId)?.let { anchor = it }
        }
    }

    open fun showMessage(message: String) {
        text = message
        visibility = View.VISIBLE
        currentAnimator?.cancel()
        // Each show starts from fully hidden, even if a hide was midway.
        val animator = ValueAnimator.ofFloat(-measuredHeight.toFloat(), 0f)
        animator.duration = animationDuration
        animator.addUpdateListener {
            translationY = it.animatedValue as Float
            animationUpdateListener()
        }
        animator.start()
        currentAnimator = animator
    }

    open fun hide() {
        currentAnimator?.cancel()
        // Hiding starts from the current translation, so an interrupted show slides back without a
        // jump.
        val animator = ValueAnimator.ofFloat(translationY, -measuredHeight.toFloat())
        animator.duration = animationDuration
        animator.addUpdateListener {
            translationY = it.animatedValue as Float
            animationUpdateListener()
        }
        animator.start()
        currentAnimator = animator
    }

    internal fun setAnimationUpdateListener(listener: () -> Unit) {
        animationUpdateListener = listener
    }

    class ErrorViewGroup(
        vararg val errorViews: ErrorView
    ) {
        /**
         * Used as the update callback of the group's error views. It shifts the toolbar down just
         * far enough to clear the lowest visible banner edge.
         */
        class ToolbarTranslator(
            private val group: ErrorViewGroup,
            private val toolbar: Toolbar,
            private val view: View
        ) : () -> Unit {
            override fun invoke() {
                // Gives the lowest on-screen bottom edge among the views. For example, a height of
                // 80 with a translation of -30 gives 50. The group needs at least one view here.
                val maxMeasuredHeight = group.errorViews.map {
                    it.measuredHeight + it.translationY
                }.max()!!

                val location = intArrayOf(0, 0)
                view.getLocationOnScreen(location)
                val currentOffset = location[1].toFloat()
                // If the view's top is at 30 and the edge is at 50, the toolbar moves down 20. If
                // the view's top is at 60, the toolbar stays at 0.
                if (currentOffset <= maxMeasuredHeight) {
                    toolbar.translationY = maxMeasuredHeight - currentOffset
                } else {
                    toolbar.translationY = 0f
                }
            }
        }
    }
}
