/*
 * Acts on the yes-or-no result of the login offer: yes logs that the auth screen is shown from the
 * road-alert source and continues the presenter's login flow, while no only writes a debug log.
 */
package ru.yandex.yandexbus.inhouse.mapcontextmenu.card

import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsEvents
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics

import rx.functions.Action1

import timber.log.Timber

internal class MapContextMenuPresenterBindClosure9(
    private val presenter: MapContextMenuPresenter
) : Action1<Any?> {

    override fun call(p0: Any?) {
        // The input must be a non-null Boolean; anything else throws on the cast.
        if (p0 as Boolean) {
            AnalyticsEvents.showAuth(GenaAppAnalytics.AuthShowSource.ROAD_ALERT_ADD)
            presenter.proceedAfterLogin()
        } else {
            Timber.d("Login offer declined")
        }
    }
}
