/*
 * Binds a Common route suggest into a row with an optional icon, a title and a travel time label.
 * On every bind after the first, it measures the label's width with the old text and then with the
 * new text. When the two widths differ, it animates the width from the old value to the new one
 * and fades the text in. The firstBind flag and the stored revealAnimator carry state from one
 * bind to the next. An animation that is still running is cancelled before anything else sets the
 * width.
 */
package ru.yandex.yandexbus.inhouse.ui.main.suggests

import android.animation.ValueAnimator
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.Px

import butterknife.BindView

import kotlin.math.abs

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.extensions.view.setTextOrMakeInvisible
import ru.yandex.yandexbus.inhouse.utils.ui.setVisible
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder

class RouteCommonSuggestViewHolder(parent: ViewGroup) : CommonItemViewHolder<RouteSuggestItem.Common>(parent, R.layout.view_route_suggest_common) {

    @BindView(R.id.suggest_root) lateinit var root: ViewGroup
    @BindView(R.id.title) lateinit var title: TextView
    @BindView(R.id.icon) lateinit var icon: ImageView
    @BindView(R.id.travel_time) lateinit var travelTime: TextView

    /**
     * The first bind has no earlier width to animate from, so it always sets the final width
     * directly.
     */
    private var firstBind = true
    /**
     * Keeps the running animator so the next bind can cancel it; otherwise an old animator could
     * keep overwriting the width.
     */
    private var revealAnimator: ValueAnimator? = null

    override fun bind(item: RouteSuggestItem.Common) {
        item.icon?.let { icon.setImageResource(it) }
        icon.setVisible(item.icon != null)
        title.text = item.title
        // Clears any fixed width that setTravelTimeWidth left from an earlier bind.
        travelTime.layoutParams.width = WRAP_CONTENT
        // The label still holds the previous bind's text at this point, so this is the old width,
        // or 0 if that text was empty.
        val collapsedTravelTimeWidth = measureTravelTimeWidth()
        travelTime.setTextOrMakeInvisible(item.routeTravelInfo?.timeText)
        val fullWidth = measureTravelTimeWidth()
        // For example, if the old text was empty and the new text measures 120 px, the width
        // animates from 0 to 120.
        if (collapsedTravelTimeWidth != fullWidth && !firstBind) {
            // Grow or shrink the travel time view to its new width while fading its text in
            setTravelTimeWidth(collapsedTravelTimeWidth)
            travelTime.alpha = 0f
            // Never zero in this branch, because the two widths differ.
            val delta = abs(collapsedTravelTimeWidth - fullWidth).toFloat()
            ValueAnimator.ofInt(collapsedTravelTimeWidth, fullWidth).apply {
                addUpdateListener {
                    val progressWidth = it.animatedValue as Int
                    setTravelTimeWidth(progressWidth)
                    // Alpha follows the share of the distance already covered, passed through the
                    // accelerate curve: progress 60 of 0 to 120 gives 0.5, which becomes 0.25. The
                    // final frame is forced to fully opaque.
                    travelTime.alpha = if (progressWidth == fullWidth) 1.0f else {
                        val interpolatedProgress = abs(collapsedTravelTimeWidth - progressWidth).toFloat()
                        revealInterpolator.getInterpolation(interpolatedProgress / delta)
                    }
                }
                // Cancels the previous animator before this one replaces it.
                revealAnimator?.cancel()
                revealAnimator = this
            }.start()
        } else {
            // Reached on the first bind or when the width has not changed. The width snaps to its
            // final value and the text is shown at once.
            revealAnimator?.cancel()
            setTravelTimeWidth(fullWidth)
            travelTime.alpha = 1f
        }
        firstBind = false
    }

    /**
     * requestLayout is needed so the changed layoutParams width is applied on the next layout
     * pass.
     */
    private fun setTravelTimeWidth(@Px measuredWidth: Int) {
        travelTime.layoutParams.width = measuredWidth
        travelTime.requestLayout()
    }

    /**
     * Returns 0 for null or empty text without measuring. Otherwise it returns the label's natural
     * width with no size limit.
     */
    private fun measureTravelTimeWidth(): Int {
        if (travelTime.text.isNullOrEmpty()) return 0
        travelTime.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
        return travelTime.measuredWidth
    }

    companion object {

        /**
         * A single interpolator shared by every holder.
         */
        private val revealInterpolator = AccelerateInterpolator()
    }
}
