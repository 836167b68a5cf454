/*
 * Builds the two stop layers, each with its own normal and selected map object layers, and joins
 * their click streams into one. Subscribers to clicks get the plain stop and its selection state
 * from whichever layer was tapped.
 */
package ru.yandex.yandexbus.inhouse.stop.layer

import android.content.Context

import ru.yandex.yandexbus.inhouse.map.MapObjectLayer
import ru.yandex.yandexbus.inhouse.map.PlacemarkExtras
import ru.yandex.yandexbus.inhouse.stop.StopModel
import ru.yandex.yandexbus.inhouse.view.glide.GlideIconManager

import rx.Observable

class StopLayers(
        context: Context,
        favoriteStopsMapObjectLayer: MapObjectLayer<PlacemarkExtras>,
        selectedFavoriteStopMapObjectLayer: MapObjectLayer<PlacemarkExtras>,
        lineStopsMapObjectLayer: MapObjectLayer<PlacemarkExtras>,
        selectedLineStopMapObjectLayer: MapObjectLayer<PlacemarkExtras>
) {
    /**
     * Each layer gets its own GlideIconManager instance rather than a shared one.
     */
    val stopLayer = StopLayer(context, GlideIconManager(context),
            favoriteStopsMapObjectLayer,
            selectedFavoriteStopMapObjectLayer)

    val stopOnLineLayer = StopOnLineLayer(context, GlideIconManager(context),
            lineStopsMapObjectLayer,
            selectedLineStopMapObjectLayer)

    /**
     * merge passes on clicks from both layers as they come. stopLayer data is unwrapped from
     * ExtendedStopModel, while stopOnLineLayer already holds a StopModel, so both yield the same
     * ClickedItem shape.
     */
    val clicks: Observable<ClickedItem> = Observable.merge(
            stopLayer.clicks.map { ClickedItem(it.data.stopModel, it.selected) },
            stopOnLineLayer.clicks.map { ClickedItem(it.data, it.selected) })

    /**
     * Holds the stop and whether its placemark was selected when clicked.
     */
    class ClickedItem(val stopModel: StopModel, val isSelected: Boolean)
}
