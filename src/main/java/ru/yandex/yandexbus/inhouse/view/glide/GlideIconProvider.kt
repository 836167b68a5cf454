/*
 * Pairs a MapKit image provider with an optional icon style as a GlideIconSource.
 */
package ru.yandex.yandexbus.inhouse.view.glide

import com.yandex.mapkit.map.IconStyle
import com.yandex.runtime.image.ImageProvider

/**
 * iconStyle may be null and is visible only within this module.
 */
class GlideIconProvider(val imageProvider: ImageProvider,
                        internal val iconStyle: IconStyle?) : GlideIconSource()
