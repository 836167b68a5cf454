/*
 * Wraps a PlacemarkMapObject together with its parent collection and caller-supplied userData. It
 * exposes geometry, direction, visibility, z-index and icons, and removes the placemark from its
 * parent on dispose. The secondary constructors either adopt an existing placemark and its parent,
 * or add an empty placemark to a collection at a point. When several icons are set, they are
 * stacked as layers of one composite icon.
 */
package ru.yandex.yandexbus.inhouse.map

import com.yandex.mapkit.Animation
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.Callback
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.PlacemarkMapObject
import ru.yandex.yandexbus.inhouse.extensions.mapkit.tapEvents
import rx.Observable
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean

class Placemark<T> private constructor(private val parent: MapObjectCollection, val mapkitPlacemark: PlacemarkMapObject, val userData: T) {

    companion object {
        /**
         * A smooth animation with a duration of 0.2.
         */
        val smoothAnimation = Animation(Animation.Type.SMOOTH, 0.2f)
        private val emptyCallback = object : Callback {
            override fun onTaskFinished() {
            }
        }

        /**
         * Forwards only the first onTaskFinished. AtomicBoolean.getAndSet makes this hold even
         * when calls race.
         */
        private class OnceForAllCallback(private val callback: Callback) : Callback {
            private val called = AtomicBoolean()

            override fun onTaskFinished() {
                if (!called.getAndSet(true)) {
                    callback.onTaskFinished()
                }
            }
        }
    }

    constructor(mapkitPlacemark: PlacemarkMapObject, userData: T) : this(mapkitPlacemark.parent, mapkitPlacemark, userData)
    /**
     * Adds a new empty placemark to parent at point, then goes through the constructor above,
     * which reads parent back from the placemark.
     */
    constructor(parent: MapObjectCollection, point: Point, userData: T) : this(parent.addEmptyPlacemark(point), userData)

    private val tapEvents: Observable<MapObjectTapEvent> = mapkitPlacemark.tapEvents()

    var point: Point
        get() = mapkitPlacemark.geometry
        set(point) {
            mapkitPlacemark.geometry = point
        }

    var direction: Float
        get() = mapkitPlacemark.direction
        set(direction) {
            mapkitPlacemark.direction = direction
        }

    val isValid: Boolean
        get() = mapkitPlacemark.isValid

    fun setZIndex(zIndex: Float) {
        mapkitPlacemark.zIndex = zIndex
    }

    fun setVisible(visible: Boolean) {
        mapkitPlacemark.isVisible = visible
    }

    fun showWithAnimation(animation: Animation, callback: Callback?) {
        mapkitPlacemark.setVisible(true, animation, callback ?: emptyCallback)
    }

    fun setIcon(image: StyledImageProvider, callback: Callback?) =
            mapkitPlacemark.setIcon(image, image.style, callback ?: emptyCallback)

    fun setIcons(images: List<StyledImageProvider>, callback: Callback) {
        // A single image becomes a plain icon, not a composite one. An empty list clears the
        // composite icon, and the callback never runs.
        if (images.size == 1) {
            setIcon(images.first(), callback)
            return
        }
        val icon = mapkitPlacemark.useCompositeIcon()
        icon.removeAll()
        // All layers share one callback, so the caller hears back once, when the first layer
        // finishes, not after all of them.
        val callback1 = OnceForAllCallback(callback)
        for ((i, provider) in images.withIndex()) {
            // Layers are named by index, layer_0, layer_1 and so on. Since every layer is removed
            // first, no old layer is left behind.
            val name = "layer_$i"
            icon.setIcon(name, provider, provider.style, callback1)
        }
    }

    fun clearIcons() {
        mapkitPlacemark.useCompositeIcon().removeAll()
    }

    /**
     * Removes the placemark only while both it and its parent are valid. A second dispose just
     * logs.
     */
    fun dispose() {
        if (parent.isValid && mapkitPlacemark.isValid) {
            parent.remove(mapkitPlacemark)
        } else {
            Timber.d("Already disposed")
        }

    }
}
