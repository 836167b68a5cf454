/*
 * A FrameLayout that shows one arrival time, next to an optional animated indicator. When it is
 * built, a styled attribute picks one of two layouts, and the text and indicator views are looked
 * up once. bindAppearance then copies an ArrivalViewAppearance onto these views. When the
 * appearance asks for estimation animation, it installs a new EstimatedArrivalDrawable in the
 * text's colour. The wave thickness is read once and passed to every drawable the view creates.
 */
package ru.yandex.yandexbus.inhouse.ui.main.arrival

import android.content.Context
import android.support.annotation.LayoutRes
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import ru.yandex.yandexbus.inhouse.R
import ru.yandex.yandexbus.inhouse.extensions.view.getUiColor
import ru.yandex.yandexbus.inhouse.extensions.view.getUiDimension

class ArrivalTimeView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    private val timeText: TextView
    private val indicator: ImageView

    private val waveThickness: Int

    init {

        // The arrival_time_style attribute selects a Style by ordinal, so reordering the Style
        // entries changes which layout existing XML gets.
        context.obtainStyledAttributes(attrs, R.styleable.ArrivalTimeView, defStyleAttr, 0).let { a ->
            val index = a.getInt(R.styleable.ArrivalTimeView_arrival_time_style, 0)
            // An attribute value outside the Style range makes check throw IllegalStateException.
            // For example, a value of 2 fails, because there are only two entries.
            check(index >= 0 && Style.values().size > index)
            val layoutRes = Style.values()[index].layoutRes
            View.inflate(context, layoutRes, this)
            a.recycle()
        }

        // Both Style layouts must contain these ids, or the !! throws while the view is being
        // built.
        timeText = findViewById<TextView>(ru.yandex.yandexbus.R.id.arrival_time)!!
        indicator = findViewById<ImageView>(ru.yandex.yandexbus.R.id.estimation_indicator)!!

        waveThickness = getUiDimension(context, ru.yandex.yandexbus.R.dimen.arrival_estimation_wave_thickness)

        // Ensure that estimation indicator is drawn in IDE preview pane
        if (isInEditMode) {
            indicator.setImageDrawable(createDrawable(getUiColor(context, ru.yandex.yandexbus.R.color.ui_green)))
        }
    }

    fun bindAppearance(appearance: ArrivalViewAppearance) {
        if (appearance.animateEstimation) {
            val drawable = createDrawable(appearance.textColor)
            indicator.setImageDrawable(drawable)
            // The drawable is started only after setImageDrawable, because start() needs the
            // ImageView attached as its callback and gives up otherwise.
            if (appearance.animationEnabled) {
                drawable.start()
            }
            indicator.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the indicator's space, so the time text does not
            // shift between bindings.
            indicator.visibility = View.INVISIBLE
        }
        timeText.typeface = appearance.typeface
        timeText.setTextColor(appearance.textColor)
        timeText.text = appearance.formattedText
    }

    private fun createDrawable(color: Int): EstimatedArrivalDrawable {
        return EstimatedArrivalDrawable(color, waveThickness)
    }

    /**
     * Returning false tells the framework that alpha changes need no offscreen layer for this
     * view.
     */
    override fun hasOverlappingRendering() = false

    private enum class Style(@LayoutRes internal val layoutRes: Int) {
        NORMAL(ru.yandex.yandexbus.R.layout.arrival_time_view),
        SMALL(ru.yandex.yandexbus.R.layout.arrival_time_view_small)
    }
}
