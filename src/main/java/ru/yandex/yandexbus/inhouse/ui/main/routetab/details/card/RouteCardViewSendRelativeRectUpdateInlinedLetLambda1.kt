package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card

import android.graphics.Rect
import android.view.View

import com.annimon.stream.function.Consumer

import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.ExtendedRouteModel

internal class RouteCardViewSendRelativeRectUpdateInlinedLetLambda1(private val model: ExtendedRouteModel, private val cardView: RouteCardView, private val contentView: View) : Consumer<Rect> {

    override fun accept(rect: Rect) {
        // While the alarm is enabled, the alarm panel covers the bottom of the rect
        if (model.alarmModel.enabled) {
            // Both the panel's measured height and its bottom margin are subtracted. A 120 px
            // panel with a 16 px margin shrinks the rect by 136 px.
            rect.bottom -= cardView.alarmPanel.measuredHeight + RouteCardViewKt.getViewBottomMargin(cardView.alarmPanel)
        }
    }
}
