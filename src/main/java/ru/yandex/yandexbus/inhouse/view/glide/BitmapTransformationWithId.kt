/*
 * Base for Glide bitmap transformations that are identified by a string id; equality, the hash and
 * the disk cache key all come from that id.
 */
package ru.yandex.yandexbus.inhouse.view.glide

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.charset.Charset
import java.security.MessageDigest

abstract class BitmapTransformationWithId(val id: String) : BitmapTransformation() {

    private val idBytes = id.toByteArray(Charset.forName("UTF-8"))

    /**
     * Final, so subclasses cannot add to the key; only the UTF-8 id bytes go in, not the class.
     */
    final override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(idBytes)
    }

    override fun equals(other: Any?): Boolean =
            when {
                other === this -> true
                // The same id in two different subclasses still compares unequal.
                other?.javaClass == javaClass -> id == (other as BitmapTransformationWithId).id
                else -> false
            }

    override fun hashCode(): Int = id.hashCode()
}
