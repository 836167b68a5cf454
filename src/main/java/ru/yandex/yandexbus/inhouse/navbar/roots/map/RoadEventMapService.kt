/*
 * Shows road events on the map according to the user's settings and opens a road event card when
 * one is tapped. onMapStart subscribes to map taps, to the global road events switch and to each
 * per-type state. onMapStop clears those subscriptions, so this wiring exists only between a
 * resume and the next pause. Tapping a road event selects it, stops following the user's location,
 * moves the camera and then navigates to the card screen.
 */
package ru.yandex.yandexbus.inhouse.navbar.roots.map

import androidx.core.util.Pair

import com.yandex.mapkit.ScreenPoint
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.layers.GeoObjectTapEvent
import com.yandex.mapkit.road_events.EventType

import ru.yandex.yandexbus.inhouse.account.settings.State
import ru.yandex.yandexbus.inhouse.common.util.Property
import ru.yandex.yandexbus.inhouse.map.MapProxy
import ru.yandex.yandexbus.inhouse.map.TrafficController
import ru.yandex.yandexbus.inhouse.map.UserLocationController
import ru.yandex.yandexbus.inhouse.model.GeoModel
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator
import ru.yandex.yandexbus.inhouse.road.events.card.RoadEventCardArgs
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService
import ru.yandex.yandexbus.inhouse.utils.Screen
import ru.yandex.yandexbus.inhouse.utils.map.CameraController

import rx.Observable
import rx.internal.operators.OperatorMapPair
import rx.subscriptions.CompositeSubscription

open class RoadEventMapService internal constructor(
        private val cameraController: CameraController,
        private val mapProxy: MapProxy,
        private val settingsService: SettingsService,
        private val rootNavigator: RootNavigator
) : OldMvpSchemeServiceAdapter() {

    /**
     * Cleared rather than unsubscribed in onMapStop, so the same container can take new
     * subscriptions on the next onMapStart.
     */
    private val subscriptions = CompositeSubscription()

    final override fun onMapStart() {
        val roadEventsController = mapProxy.trafficController.roadEvents
        val roadEventsVisibilityProp = mapProxy.trafficController.roadEventsVisibility

        // Each eventProperties entry is keyed by its EventType and holds a Property of State.
        // Merging the lifted stream subscribes to every property at once, so a change of any type
        // reaches updateRoadEventFilter as an (entry, state) pair.
        subscriptions.addAll(
                mapProxy.tapSubject.subscribe { this.handleRoadEventTap(it) },
                settingsService.roadEventsSettings.enabledProperty.observe().subscribe { this.setPropertyState(roadEventsVisibilityProp, it) },
                // pairs each event type entry with every change of its state
                Observable.merge(Observable.from(settingsService.roadEventsSettings.eventProperties.entries)
                        .lift(OperatorMapPair<Map.Entry<*, *>, State, Pair<*, *>>(
                                { getStateObservable(it) },
                                { further, state -> Pair.create(further, state) }
                        )))
                        .subscribe { updateRoadEventFilter(roadEventsController, it) }
        )
    }

    private fun handleRoadEventTap(event: GeoObjectTapEvent) {
        val model = GeoModel(event.geoObject)
        if (model.isRoadEvent) {
            event.setSelected(true)
            UserLocationController.stopFollowing(mapProxy.userLocationController)
            val center = cameraController.map.cameraPosition.target
            // With ratios 0.0 and -0.5, a 1080x1920 window gives x = 540 + 540 * 0 = 540 and y =
            // 960 + 960 * -0.5 = 480, a point halfway between the top edge and the centre.
            val adjustedCenterX = cameraController.mapWindow.width / 2 + cameraController.mapWindow.width / 2 * ROAD_EVENT_CARD_X_OFFSET_TO_SCREEN_RATIO
            val adjustedCenterY = cameraController.mapWindow.height / 2 + cameraController.mapWindow.height / 2 * ROAD_EVENT_CARD_Y_OFFSET_TO_SCREEN_RATIO
            val adjustedCenterCoord = cameraController.mapWindow.screenToWorld(ScreenPoint(adjustedCenterX, adjustedCenterY))
            // The offsets are the absolute latitude and longitude gaps between the camera target
            // and that point. The sign records whether the target lies north of it, which decides
            // whether the gap is added to or subtracted from the event's latitude.
            val latitudeOffsetSign = if (center.latitude > adjustedCenterCoord.latitude) 1 else 0
            val latitudeOffset = Math.max(center.latitude, adjustedCenterCoord.latitude) - Math.min(adjustedCenterCoord.latitude, center.latitude)
            val longitudeOffset = Math.max(center.longitude, adjustedCenterCoord.longitude) - Math.min(adjustedCenterCoord.longitude, center.longitude)
            val coords = model.requirePosition()
            val aCoords = coords.latitude + (if (latitudeOffsetSign == 0) -latitudeOffset else latitudeOffset)
            val bCoords = coords.longitude + -longitudeOffset
            cameraController.moveTo(Point(aCoords, bCoords), null)
            rootNavigator.openScreenWithArgs(Screen.CARD_ROAD_EVENT, RoadEventCardArgs(model))
        }
    }

    /**
     * Visibility is true only for State.ON, and any other state hides road events.
     */
    private fun setPropertyState(property: Property<Boolean>, state: State) {
        property.setValue(state == State.ON)
    }

    private fun getStateObservable(entry: Map.Entry<*, *>): Observable<State> {
        val property = entry.value as Property<State>
        return property.observe()
    }

    /**
     * The key is cast to EventType, so eventProperties must be keyed by EventType. That type alone
     * is switched on for State.ON and off for any other state.
     */
    private fun updateRoadEventFilter(property: TrafficController.RoadEventsProperty, pari: Pair<*, *>) {
        val type = (pari.first as Map.Entry<*, *>).key as EventType
        if (pari.second == State.ON) {
            property.update(arrayOf(type), true)
        } else {
            property.update(arrayOf(type), false)
        }
    }

    final override fun onMapStop() {
        subscriptions.clear()
    }

    companion object {
        private const val ROAD_EVENT_CARD_X_OFFSET_TO_SCREEN_RATIO = 0.0f
        private const val ROAD_EVENT_CARD_Y_OFFSET_TO_SCREEN_RATIO = -0.5f
    }

}
