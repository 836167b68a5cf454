/*
 * Draws the incoming bitmap at its own size onto an ARGB_8888 bitmap taken from the pool, through
 * a colour filter whose matrix has zero saturation, and returns that bitmap. The requested
 * outWidth and outHeight are not used, so the transformation never resizes the image.
 */
package ru.yandex.yandexbus.inhouse.view.glide

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

/**
 * Draws the icon with no saturation, keeping its alpha, e.g. for the map's stop icons.
 */
class GrayscaleTransformation : BitmapTransformationWithId("grayscale") {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val result = pool.get(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
        Canvas(result).drawBitmap(toTransform, 0f, 0f, paint)
        return result
    }
}
