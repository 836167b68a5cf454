/*
 * Compound view that inflates its own layout into itself and shows a route's travel time beside a
 * label chosen by route type. Preview tools get sample text, because no route is bound there.
 */
package ru.yandex.yandexbus.inhouse.ui.main

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.extensions.view.layoutInflater
import ru.yandex.yandexbus.inhouse.extensions.view.setTextViewDrawable
import ru.yandex.yandexbus.inhouse.model.route.RouteModel
import ru.yandex.yandexbus.inhouse.model.route.RouteType

class LetsGoButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, private val defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    @BindView(R.id.button_text)
    lateinit var buttonText: TextView
    @BindView(R.id.travel_time)
    lateinit var travelTime: TextView

    init {
        val view = context.layoutInflater.inflate(R.layout.view_lets_go_button, this, true)
        // Must run before the drawable is set below, since the lateinit text views are filled only
        // by this binding.
        ButterKnife.bind(this, view)

        buttonText.setTextViewDrawable(R.drawable.ic_routes_lets_go)

        // Sample values appear only in the layout editor, never at runtime.
        if (isInEditMode) {
            buttonText.setText(R.string.lets_walk)
            travelTime.text = "3 min"
        }
    }

    fun bindRoute(route: RouteModel) {
        // Only pedestrian routes get the walk label; every other route type falls back to the
        // generic go label.
        val textId = when (route.routeType) {
            RouteType.PEDESTRIAN -> R.string.lets_walk
            else -> R.string.lets_go
        }

        buttonText.setText(textId)
        travelTime.text = route.travelTimeText
    }
}
