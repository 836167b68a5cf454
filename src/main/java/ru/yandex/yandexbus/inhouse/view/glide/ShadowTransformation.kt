/*
 * Adds a soft drop shadow under a bitmap as a Glide transformation. transform tints the source's
 * shape into a pooled ALPHA_8 mask, draws that mask blurred and offset onto a larger pooled
 * ARGB_8888 bitmap, then draws the original unblurred on top. The mask goes back to the pool and
 * the larger bitmap is returned.
 */
package ru.yandex.yandexbus.inhouse.view.glide

import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter

import androidx.core.graphics.ColorUtils

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

class ShadowTransformation : BitmapTransformationWithId("shadow") {

    /** Цвет тени. */
    private val color: Int = shadowColor
    /** Радиус размытия тени. */
    private val blurRadius: Int = 6
    /** Смещение тени по оси X. */
    private var offsetX: Int = 0
    /** Смещение тени по оси Y. */
    private val offsetY: Int = 3

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val height = toTransform.height
        val width = toTransform.width

        // Each side grows by blur radius plus offset: with blur 6 and offsetY 3, extraSpaceY is
        // 18, so a 100 px tall image becomes 118 px, drawn from top 9 with its shadow from 12.
        val extraSpaceX = (blurRadius + Math.abs(offsetX)) * 2
        val extraSpaceY = (blurRadius + Math.abs(offsetY)) * 2

        val left = extraSpaceX / 2
        val top = extraSpaceY / 2

        val newWidth = width + extraSpaceX
        val newHeight = height + extraSpaceY

        val alphaBitmap = pool.get(width, height, Bitmap.Config.ALPHA_8)

        val alphaCanvas = Canvas(alphaBitmap)

        val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        paint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)

        alphaCanvas.drawBitmap(toTransform, 0f, 0f, paint)

        // An ALPHA_8 bitmap is drawn in the paint's colour, so after the reset the mask comes out
        // in the shadow colour and BlurMaskFilter softens its edges.
        paint.reset()
        paint.isAntiAlias = true
        paint.color = color
        paint.maskFilter = BlurMaskFilter(blurRadius.toFloat(), BlurMaskFilter.Blur.NORMAL)
        paint.isFilterBitmap = true

        val secondPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        secondPaint.isAntiAlias = true
        secondPaint.isFilterBitmap = true

        val result = pool.get(newWidth, newHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawBitmap(alphaBitmap, (left + offsetX).toFloat(), (top + offsetY).toFloat(), paint)
        canvas.drawBitmap(toTransform, left.toFloat(), top.toFloat(), secondPaint)

        // Only the temporary mask returns to the pool; toTransform is left to the caller.
        pool.put(alphaBitmap)
        return result
    }

    private companion object {
        /**
         * Black at alpha 127, roughly half opacity.
         */
        private val shadowColor = ColorUtils.setAlphaComponent(Color.BLACK, 127)
    }
}
