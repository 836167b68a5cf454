package ru.yandex.yandexbus.inhouse.transport.card

import com.yandex.mapkit.geometry.BoundingBox
import ru.yandex.yandexbus.inhouse.map.UserLocationController
import ru.yandex.yandexbus.inhouse.view.RelativeRect
import rx.functions.Action1

internal class TransportCardPresenterBindClosure4(private val presenter: TransportCardPresenter) : Action1<Any> {
    override fun call(t: Any) {
        val (relativeRect, boundingBox) = t as Pair<RelativeRect, BoundingBox>
        // Following is stopped first, so the user-location controller is no longer following while
        // the camera is fitted to the bounding box below.
        UserLocationController.stopFollowing(presenter.mapProxy.userLocationController)
        presenter.mapProxy.apply {
            // Padding is applied before the camera moves, so the fit uses the visible rect given by
            // relativeRect.
            publishRect(relativeRect)
            moveCamera(TransportCardPresenterBindClosure4x1(boundingBox))
        }
    }
}
