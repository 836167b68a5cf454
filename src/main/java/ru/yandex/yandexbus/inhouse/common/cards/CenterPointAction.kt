/*
 * Action called with a card's focus rectangle: it stops user-location following, publishes the
 * rectangle to the map proxy and moves the camera to a fixed point and zoom. It then registers a
 * cleanup subscription on the presenter that publishes a null rectangle.
 */
package ru.yandex.yandexbus.inhouse.common.cards

import com.yandex.mapkit.geometry.Point

import ru.yandex.yandexbus.inhouse.map.MapProxy
import ru.yandex.yandexbus.inhouse.map.Position
import ru.yandex.yandexbus.inhouse.map.UserLocationController
import ru.yandex.yandexbus.inhouse.view.RelativeRect

import rx.functions.Action1
import rx.subscriptions.Subscriptions

class CenterPointAction(
        private val presenter: AbsBaseCardPresenter<*>,
        private val proxy: MapProxy,
        private val point: Point,
        private val zoom: Float?
) : Action1<RelativeRect> {
    override fun call(rect: RelativeRect) {
        UserLocationController.stopFollowing(proxy.userLocationController)
        proxy.publishRect(rect)
        proxy.moveCamera(Position(point, zoom = zoom))
        // The focus rect is cleared again once the presenter drops its subscriptions
        val subscription = Subscriptions.create(ResetRectAction(proxy))
        // Each call adds another cleanup subscription, and none are removed here.
        AbsBaseCardPresenter.addSubscriptions(presenter, subscription)
    }
}
