/*
 * Fills the shared header of a route snippet from a RouteModel and the requested TimeLimitation.
 * When the request fixes the arrival time, it shows when to leave, deriving the departure if the
 * route has no estimate, and styles the clock time with a medium typeface and a gray color. For
 * any other time type, it shows the expected arrival instead, or hides it and logs an error when
 * the route lacks one. The view holders build one header per item view and call bindRoute on every
 * bind. Each branch sets the visibility of all three optional views, so a reused view never keeps
 * state from a previous route.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup.item.routes

import android.content.Context
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.extensions.CustomTypefaceSpan
import ru.yandex.yandexbus.inhouse.extensions.setSpansForPart
import ru.yandex.yandexbus.inhouse.model.route.RouteModel
import ru.yandex.yandexbus.inhouse.repos.TimeLimitation
import ru.yandex.yandexbus.inhouse.utils.datetime.floorTo5Min
import ru.yandex.yandexbus.inhouse.utils.ui.hideViews
import ru.yandex.yandexbus.inhouse.utils.ui.setVisible
import ru.yandex.yandexbus.inhouse.utils.ui.showViews
import ru.yandex.yandexbus.inhouse.utils.util.DateTimeUtils
import ru.yandex.yandexbus.inhouse.utils.util.RouteUtil

import timber.log.Timber

class RouteVariantHeaderView(
        context: Context,
        timeDurationTextView: TextView,
        departAtTextView: TextView,
        arrivalTimeTextView: TextView,
        arrivalImg: ImageView
) {

    private val timeDurationView = timeDurationTextView
    private val departAtView = departAtTextView
    private val arrivalTimeView = arrivalTimeTextView
    private val arrivalImgView = arrivalImg
    private val resources = context.resources
    /**
     * Both spans are created once per header and reused on every bind instead of being rebuilt.
     */
    private val typefaceSpan = CustomTypefaceSpan.createMedium(context)
    private val colorSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_gray))

    fun bindRoute(route: RouteModel, timeLimitation: TimeLimitation) {
        timeDurationView.text = route.travelTimeText

        if (timeLimitation.timeType == TimeLimitation.TimeType.ARRIVAL) {
            departAtView.setVisible(true)
            arrivalTimeView.hideViews(arrivalImgView)

            // When the route carries no departure estimate, the departure is derived from the
            // travel time in seconds and the limitation.
            val departureEstimation = route.departureEstimation
                    ?: RouteUtil.getDepartureDateTime(route.travelTimeSeconds, timeLimitation)
            val time = DateTimeUtils.formatTime(departureEstimation.floorTo5Min())
            val departAtString = resources.getString(R.string.eta_route_depart_at, time)
            val span = SpannableString(departAtString)
            // The formatted time is passed to setSpansForPart so that the typeface and color spans
            // target that part of the eta_route_depart_at text.
            span.setSpansForPart(time, typefaceSpan, colorSpan)
            departAtView.text = span
        } else {
            departAtView.setVisible(false)

            val arrivalEstimation = route.arrivalEstimation
            // A missing arrival estimate is treated as an error. It is logged, and both the
            // arrival time and its arrow are hidden, leaving only the duration visible.
            if (arrivalEstimation != null) {
                showViews(arrivalImgView, arrivalTimeView)
                arrivalTimeView.text = DateTimeUtils.formatTime(arrivalEstimation)
            } else {
                Timber.e("arrivalEstimation is null")
                arrivalImgView.hideViews(arrivalTimeView)
            }
        }
    }

}
