/*
 * Treats each emitted value as a RelativeRect. It stops user-location following, publishes the
 * rect to the map proxy and moves the camera to the fixed coordinates. It then gives the presenter
 * a subscription that publishes null when released, so the rect stays published only until the
 * presenter clears its stop subscriptions.
 */
package ru.yandex.yandexbus.inhouse.organization.card

import com.yandex.mapkit.geometry.Point
import ru.yandex.yandexbus.inhouse.map.MapProxy
import ru.yandex.yandexbus.inhouse.map.Position
import ru.yandex.yandexbus.inhouse.map.UserLocationController
import ru.yandex.yandexbus.inhouse.view.RelativeRect
import rx.functions.Action1
import rx.subscriptions.Subscriptions

internal class OrganizationCardPresenterAdjustMapVisibilityAndCenterPointClosure2(private val presenter: OrganizationCardPresenter,
                                    private val mapProxy: MapProxy,
                                    private val coordinates: Point) : Action1<Any?> {
    override fun call(t: Any?) {
        // This is an unchecked cast, so any value that is not a RelativeRect throws
        // ClassCastException.
        t as RelativeRect
        UserLocationController.stopFollowing(mapProxy.userLocationController)
        mapProxy.publishRect(t)
        mapProxy.moveCamera(Position(coordinates))
        // Clears the focus rect once the subscription is released
        val disposable = Subscriptions.create { mapProxy.publishRect(null) }
        presenter.addToStopSubscriptions(disposable)
    }
}
