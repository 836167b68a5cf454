/*
 * Sets up the app-wide Glide instance. Its disk cache goes in the app's internal cache directory.
 * Two model loaders are registered: one turns DataUri models into input streams, and the other
 * draws RectangleWithText models straight into bitmaps.
 */
package ru.yandex.yandexbus.inhouse.view.glide

import android.content.Context
import android.graphics.Bitmap

import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.module.AppGlideModule

import java.io.InputStream

import ru.yandex.yandexbus.inhouse.backend.converter.json.DataUri
import ru.yandex.yandexbus.inhouse.view.glide.resource.RectangleWithText
import ru.yandex.yandexbus.inhouse.view.glide.resource.RectangleWithTextModelLoader

@GlideModule
class TransportGlideModule : AppGlideModule() {

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        builder.setDiskCache(InternalCacheDiskCacheFactory(context))
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // append places these loaders after Glide's built-in ones for the same model and data
        // types.
        registry.append(DataUri::class.java, InputStream::class.java, DataUrlLoader.Factory())
        registry.append(
            RectangleWithText::class.java,
            Bitmap::class.java,
            RectangleWithTextModelLoader.Factory(context)
        )
    }
}
