/*
 * Draws a vertical dashed line by tiling a small pattern bitmap down the view. At construction the
 * styled pattern drawable is rendered once into a bitmap of the configured dash width and height.
 * Each draw sets vertical repeat tiling and spreads the drawable over the canvas clip, so the
 * pattern repeats along the view's height.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab

import android.content.Context
import android.graphics.Canvas
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.View

import ru.yandex.yandexbus.inhouse.R
import ru.yandex.yandexbus.inhouse.extensions.view.getDrawableCompat
import ru.yandex.yandexbus.inhouse.utils.util.ResourcesUtils

class VerticalDashedLine
@JvmOverloads
constructor(
        context: Context,
        attrs: AttributeSet? = null,
        private val defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr) {

    // Null when the pattern drawable cannot be loaded or rendered to a bitmap; onDraw then draws
    // nothing.
    private val dashedDrawable: BitmapDrawable?

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.VerticalDashedLine, defStyleAttr, 0)
        // Each attribute defaults to 0 when absent.
        val patternRes = typedArray.getResourceId(R.styleable.VerticalDashedLine_dash_pattern, 0)
        val width = typedArray.getDimensionPixelSize(R.styleable.VerticalDashedLine_dash_width, 0)
        val height = typedArray.getDimensionPixelSize(R.styleable.VerticalDashedLine_dash_height, 0)
        typedArray.recycle()
        dashedDrawable = context.getDrawableCompat(patternRes)?.let { drawable ->
            ResourcesUtils.drawToBitmap(drawable, width, height)?.let { bitmap ->
                BitmapDrawable(context.resources, bitmap)
            }
        }
    }

    final override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        dashedDrawable?.let { drawable ->
            with(drawable) {
                tileModeY = Shader.TileMode.REPEAT
                // The tiles fill the area being drawn, e.g. a 6 px high dash over a 200 px clip
                // repeats about 33 times.
                bounds = canvas.clipBounds
                draw(canvas)
            }
        }
    }
}
