/*
 * Adapts a Glide bitmap target to an Rx SingleSubscriber: a ready bitmap succeeds with a
 * StyledImageProvider carrying the desc's style, and a failed load errors the Single.
 */
package ru.yandex.yandexbus.inhouse.view.glide

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.yandex.runtime.image.ImageProvider
import ru.yandex.yandexbus.inhouse.map.StyledImageProvider
import rx.SingleSubscriber

/**
 * SimpleTarget's no-argument constructor asks for the original size unless the request options
 * override it.
 */
class RxBitmapTarget(private val subscriber: SingleSubscriber<in StyledImageProvider>, private val iconDesc: GlideIconDesc) : SimpleTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // The provider id is the desc's description, so descs with the same description share an
        // id.
        val impl = ImageProviderImpl(iconDesc.description, resource)
        subscriber.onSuccess(StyledImageProvider(impl, iconDesc.style))
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        subscriber.onError(Exception("onLoadFailed() was called while loading Glide resource"))
    }

    private class ImageProviderImpl(private val id: String, private val image: Bitmap?) : ImageProvider() {

        override fun getId(): String = id

        override fun getImage(): Bitmap? = image
    }
}
