/*
 * Lets Glide load a RectangleWithText as a Bitmap by drawing it instead of fetching it.
 * buildLoadData keys each load on the model itself and gives a Fetcher the bitmap pool, the model
 * and a medium typeface, the last two resolved once per loader. The Fetcher draws synchronously in
 * loadData through renderTextBitmap and reports the result as local data. Factory builds a new
 * loader each time the registry asks for one.
 */
package ru.yandex.yandexbus.inhouse.view.glide.resource

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey

import ru.yandex.yandexbus.inhouse.utils.util.ResourcesUtils

class RectangleWithTextModelLoader(context: Context) : ModelLoader<RectangleWithText, Bitmap> {
    companion object {
        fun renderTextBitmap(
            bitmapPool: BitmapPool,
            text: String,
            textColor: Int,
            textSize: Int,
            typeface: Typeface,
            shapeColor: Int,
            cornerRadius: Int,
            padding: Rect
        ): Bitmap {
            val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            textPaint.color = textColor
            textPaint.style = Paint.Style.FILL
            textPaint.textSize = textSize.toFloat()
            textPaint.typeface = typeface
            val textBounds = Rect()
            // getTextBounds measures relative to the baseline, so top is negative for text above
            // it.
            textPaint.getTextBounds(text, 0, text.length, textBounds)
            textBounds.bottom = 0 // disable descent

            // Pads the text bounds: text reaching 30 px above the baseline (top -30) with 8 px
            // padding top and bottom gives top -38, bottom 8, height 46.
            val balloonRect = Rect(
                textBounds.left - padding.left,
                textBounds.top - padding.top,
                textBounds.right + padding.right,
                textBounds.bottom + padding.bottom
            )
            val bitmap =
                bitmapPool.get(balloonRect.width(), balloonRect.height(), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val bodyRect =
                RectF(0f, 0f, balloonRect.width().toFloat(), balloonRect.height().toFloat())
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.color = shapeColor
            canvas.drawRoundRect(bodyRect, cornerRadius.toFloat(), cornerRadius.toFloat(), paint)
            // Text starts at padding.left; the baseline sits at height minus half the spare
            // height: 46 - (46 - 30) / 2 = 38, leaving 8 px below it.
            canvas.drawText(
                text,
                padding.left.toFloat(),
                (bitmap.height - (bitmap.height - textBounds.height()) / 2).toFloat(),
                textPaint
            )

            return bitmap
        }
    }

    /**
     * Looked up once per loader and shared with every Fetcher it creates.
     */
    private val bitmapPool = Glide.get(context).bitmapPool
    private val typeface = ResourcesUtils.getMediumTypeface(context)

    override fun buildLoadData(model: RectangleWithText, width: Int, height: Int, options: Options): ModelLoader.LoadData<Bitmap> {
        // ObjectKey relies on the data class equals and hashCode, so equal models share cache
        // entries.
        return ModelLoader.LoadData(ObjectKey(model), Fetcher(bitmapPool, model, typeface))
    }

    /**
     * Accepts every RectangleWithText.
     */
    override fun handles(model: RectangleWithText): Boolean {
        return true
    }

    private class Fetcher(
        private val bitmapPool: BitmapPool,
        private val rectangleWithText: RectangleWithText,
        private val typeface: Typeface
    ) : DataFetcher<Bitmap> {

        /**
         * Drawing finishes inside this call, which is why cancel has nothing to stop and cleanup
         * nothing to release.
         */
        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Bitmap>) {
            callback.onDataReady(
                renderTextBitmap(
                    bitmapPool,
                    rectangleWithText.text,
                    rectangleWithText.textColor,
                    rectangleWithText.textSize,
                    typeface,
                    rectangleWithText.shapeColor,
                    rectangleWithText.shapeCornerRadius,
                    rectangleWithText.padding
                )
            )
        }

        override fun cleanup() {}

        override fun cancel() {}

        override fun getDataClass(): Class<Bitmap> {
            return Bitmap::class.java
        }

        override fun getDataSource(): DataSource {
            return DataSource.LOCAL
        }
    }

    class Factory(private val context: Context) :
        ModelLoaderFactory<RectangleWithText, Bitmap> {

        /**
         * Each build makes a new loader, which looks up Glide's pool and the typeface again.
         */
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<RectangleWithText, Bitmap> {
            return RectangleWithTextModelLoader(context)
        }

        override fun teardown() {}
    }
}
