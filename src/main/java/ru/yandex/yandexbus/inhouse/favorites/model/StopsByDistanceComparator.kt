/*
 * Orders stop items by ascending distance. A stop with no known distance counts as -1, so it sorts
 * before every stop with a non-negative distance.
 */
package ru.yandex.yandexbus.inhouse.favorites.model

import ru.yandex.yandexbus.inhouse.favorites.adapter.StopItem
import java.io.Serializable
import java.util.Comparator

internal object StopsByDistanceComparator : Comparator<StopItem>, Serializable {
    override fun compare(stop1: StopItem, stop2: StopItem): Int {
        // an unknown distance counts as -1
        val distance1 = if(stop1.distance!=null) stop1.distance!! else -1.0
        val distance2 = if(stop2.distance!=null) stop2.distance!! else -1.0
        // Two unknown distances tie, for example null against null gives 0.
        if(distance1<0 && distance2<0) return 0
        return distance1.compareTo(distance2)
    }
}
