/*
 * Glide transformation that recolours the bitmap with DrawableUtil.changeColor; its id is "color="
 * plus the int, for example "color=255".
 */
package ru.yandex.yandexbus.inhouse.view.glide

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import ru.yandex.yandexbus.inhouse.utils.util.DrawableUtil

class ColorTransformation(private val color: Int) : BitmapTransformationWithId("color=$color") {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap = DrawableUtil.changeColor(toTransform, color)
}
