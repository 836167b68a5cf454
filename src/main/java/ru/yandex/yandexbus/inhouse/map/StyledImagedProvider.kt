/*
 * ImageProvider that takes its cacheability, id and bitmap from the wrapped provider and carries
 * an IconStyle alongside them.
 */
package ru.yandex.yandexbus.inhouse.map

import android.graphics.Bitmap

import com.yandex.mapkit.map.IconStyle
import com.yandex.runtime.image.ImageProvider

class StyledImagedProvider(
        private val imageProvider: ImageProvider,
        private val style: IconStyle
) : ImageProvider(imageProvider.isCacheable) {
    override fun getId(): String = imageProvider.id

    override fun getImage(): Bitmap = imageProvider.image
}
