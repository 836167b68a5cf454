/*
 * Handles a located region and point. A null result shows a short location-not-found toast.
 * Otherwise the map moves to the point at zoom 17, unless skipCheck is true or the current screen
 * is full screen.
 */
package ru.yandex.yandexbus.inhouse.activity

import android.widget.Toast

import com.yandex.mapkit.geometry.Point

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.utils.isFullScreen

import rx.functions.Action1

internal class BusActivitySetDefaultMapPositionMoveCameraToCurrentRegionSubscriptionClosure(private val activity: BusActivity, private val skipCheck: Boolean) : Action1<Pair<Any, Point>?> {
    override fun call(pair: Pair<Any, Point>?) {
        if (pair != null) {
            // When skipCheck is true, a found location produces neither a camera move nor a toast.
            if (!skipCheck && !isFullScreen(activity.rootNavigator.currentScreen())) {
                activity.moveMapToPoint(pair.second, 17f)
            }
        } else {
            Toast.makeText(activity, R.string.location_not_found, Toast.LENGTH_SHORT).show()
        }
    }
}
