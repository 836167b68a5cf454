/*
 * Wraps another ImageProvider, passing through its id, bitmap and cacheable flag, and attaches an
 * IconStyle to it.
 */
package ru.yandex.yandexbus.inhouse.map

import android.graphics.Bitmap
import com.yandex.mapkit.map.IconStyle
import com.yandex.runtime.image.ImageProvider

class StyledImageProvider(private val imageProvider: ImageProvider, internal val style: IconStyle)
    : ImageProvider(imageProvider.isCacheable()) {

    override fun getId(): String {
        return imageProvider.id
    }

    override fun getImage(): Bitmap {
        return imageProvider.image
    }
}
