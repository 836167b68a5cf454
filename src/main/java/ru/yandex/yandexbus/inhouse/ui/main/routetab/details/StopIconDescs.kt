/*
 * Pairs a drawable resource with a stop icon style to build a GlideIconDesc.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.view.glide.GlideIconDesc

internal object StopIconDescs {
    @JvmStatic
    fun createFlatIconDesc(iconResId: Int): GlideIconDesc {
        return GlideIconDesc(iconResId, StopIconStyles.getDefaultStyle())
    }

    @JvmStatic
    fun createPinIconDesc(): GlideIconDesc {
        // Pin descriptors take no input: always the pedestrian marker with the pin style.
        return GlideIconDesc(R.drawable.map_marker_pedestrian, StopIconStyles.getPinStyle())
    }
}
