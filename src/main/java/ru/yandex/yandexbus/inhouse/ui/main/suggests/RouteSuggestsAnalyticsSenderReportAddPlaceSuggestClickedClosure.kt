/*
 * Rx callback that logs a tap on an add-place suggest once the user is known, with the position
 * and button type from the sender and authorization from whether the user is User.Authorized.
 */
package ru.yandex.yandexbus.inhouse.ui.main.suggests

import ru.yandex.yandexbus.inhouse.service.auth.User
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics
import rx.functions.Action1

internal class RouteSuggestsAnalyticsSenderReportAddPlaceSuggestClickedClosure(val sender: RouteSuggestsAnalyticsSender, val position: Int, val place: RouteSuggestItem.AddPlace) : Action1<User?> {

    override fun call(user: User?) {
        GenaAppAnalytics.logMapTapAddMyPointButton(position, RouteSuggestsAnalyticsSender.getAddPlaceButtonType(place.type), user is User.Authorized)
    }
}
