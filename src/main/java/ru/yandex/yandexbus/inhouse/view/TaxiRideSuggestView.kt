/*
 * A horizontal suggestion row that inflates its layout and exposes its icon and text views. It
 * also exposes a margin size read from resources. A companion helper returns a view's measured
 * width plus its left and right margins.
 */
package ru.yandex.yandexbus.inhouse.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.extensions.view.dimensionPixelSize

public class TaxiRideSuggestView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    public val margin: Int = context.dimensionPixelSize(R.dimen.edge_plus_unit_margin)
    public val destinationIcon: ImageView
    public val destinationText: TextView
    public val estimatedCostText: TextView

    init {
        View.inflate(context, R.layout.widget_taxi_ride_suggest, this)
        // Each `as` cast throws ClassCastException if the view with that id has a different type.
        destinationIcon = findViewById<View>(R.id.destination_icon) as ImageView
        destinationText = findViewById<View>(R.id.destination_text) as TextView
        estimatedCostText = findViewById<View>(R.id.estimated_cost_text) as TextView
    }

    companion object {

        /**
         * The view's layoutParams must be MarginLayoutParams, or the cast throws. Call this only
         * after a measure pass. For example, a measured width of 200 with margins of 16 and 16
         * gives 232.
         */
        fun getOuterWidth(view: View): Int {
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            return view.getMeasuredWidth() + params.leftMargin + params.rightMargin
        }
    }
}
