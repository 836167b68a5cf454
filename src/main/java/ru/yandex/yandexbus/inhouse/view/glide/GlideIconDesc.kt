/*
 * Immutable description of one map icon: image source, MapKit icon style, optional size, ordered
 * transformations and a cache flag. The description string built from these fields is its toString
 * and becomes the ImageProvider id in RxBitmapTarget, while GlideIconManager turns each desc into
 * one Glide request. Equality and hash cover resource, style, size and transformations, but not
 * forceNoCache.
 */
package ru.yandex.yandexbus.inhouse.view.glide

import android.graphics.PointF
import com.yandex.mapkit.map.IconStyle

class GlideIconDesc {

    companion object {

        /**
         * Anchors the icon at the centre of the bitmap.
         */
        private val DEFAULT_ICON_STYLE = IconStyle().setAnchor(PointF(0.5f, 0.5f))

        private fun create(resource: Any, style: IconStyle, size: Size?, transformations: List<BitmapTransformationWithId>): GlideIconDesc =
                GlideIconDesc(resource, style, size, transformations)

        /**
         * Keeps every field except the transformation list, including forceNoCache.
         */
        private fun copyWith(desc: GlideIconDesc, transformations: List<BitmapTransformationWithId>): GlideIconDesc =
                GlideIconDesc(desc.resource, desc.style, desc.size, transformations, desc.forceNoCache)

        /**
         * Order is grayscale, then colour, then shadow; listOfNotNull drops the absent ones, and
         * Glide applies them in list order.
         */
        private fun transformationsOf(color: Int?, withShadow: Boolean, grayscale: Boolean) = listOfNotNull(
                if (grayscale) GrayscaleTransformation() else null,
                color?.let { ColorTransformation(it) },
                if (withShadow) ShadowTransformation() else null
        )
    }

    val resource: Any
    val style: IconStyle
    val size: Size?
    val transformations: List<BitmapTransformationWithId>
    val description: String

    /**
     * The bitmap is loaded anew each time, past Glide's caches.
     */
    val forceNoCache: Boolean

    private constructor(resource: Any, style: IconStyle, size: Size?, transformations: List<BitmapTransformationWithId>, forceNoCache: Boolean = false) {
        this.forceNoCache = forceNoCache
        this.resource = resource
        this.style = style
        this.size = size
        this.transformations = transformations
        // Example: resource "a.png", no size and colour 255 give "IconDesc:uri=a.png;color=255";
        // with no size the ";size=" part is empty.
        this.description = "IconDesc:uri=$resource" + size?.let { ";size=$size" }.orEmpty() +
                transformations.joinToString(separator = "") { ";${it.id}" }
    }

    constructor(resource: Any, style: IconStyle, transformations: List<BitmapTransformationWithId>) : this(resource, style, null, transformations)

    /**
     * With no colour, no shadow and no grayscale, the transformation list is empty.
     */
    @JvmOverloads constructor(resource: Any, style: IconStyle = DEFAULT_ICON_STYLE, color: Int? = null, withShadow: Boolean = false, grayscale: Boolean = false, forceNoCache: Boolean = false) : this(resource, style, null, transformationsOf(color, withShadow, grayscale), forceNoCache)

    /**
     * The check uses BitmapTransformationWithId equality (same class and id), so a second shadow
     * is never stacked; otherwise it returns a copy with the shadow appended last.
     */
    fun withShadow(): GlideIconDesc =
            ShadowTransformation().let {
                when {
                    it in transformations -> this
                    else -> copyWith(this, transformations + it)
                }
            }

    override fun toString(): String {
        return description
    }

    override fun equals(other: Any?): Boolean =
            when {
                this === other -> true
                // forceNoCache is left out, so two descs that differ only in it are equal.
                other is GlideIconDesc -> resource == other.resource && style == other.style && size == other.size && transformations == other.transformations
                else -> false
            }

    override fun hashCode(): Int {
        var result = resource.hashCode()
        result = 31 * result + style.hashCode()
        result = 31 * result + (size?.hashCode() ?: 0)
        result = 31 * result + transformations.hashCode()
        return result
    }
}
