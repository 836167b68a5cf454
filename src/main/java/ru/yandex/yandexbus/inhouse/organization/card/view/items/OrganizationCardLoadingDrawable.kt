/*
 * Draws a grey skeleton placeholder for an organization card while it loads: two text bars, two
 * small button bars side by side, and one tall bottom button. All rectangles are laid out once in
 * init from dp sizes and resource dimensions, each placed relative to the one above it. draw only
 * paints them with one shared Paint.
 */
package ru.yandex.yandexbus.inhouse.organization.card.view.items

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.TypedValue

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.extensions.view.getColorCompat
import ru.yandex.yandexbus.inhouse.extensions.view.toPixelSize

class OrganizationCardLoadingDrawable(context: Context) : Drawable() {

    private val titleRect: RectF
    private val subtitleRect: RectF
    private val buttonRect: RectF
    private val secondaryButtonRect: RectF
    private val bottomButtonRect: RectF

    /**
     * Fixed 152dp height reported to the layout, set apart from the extent the rectangles actually
     * reach.
     */
    private val intrinsicHeight: Int = dpToPx(152).toInt()
    private val cornerRadius: Float
    private val halfUnitMargin: Float
    private val paint = Paint()

    init {
        // Worked layout in dp: the title spans 0–12 and the subtitle 24–36. Both button bars span
        // 48–64, and the secondary bar starts at 96+16=112 and ends at 208. The bottom button
        // starts at 64+24=88.
        titleRect = createRect(0f, 0f, dpToPx(104), dpToPx(12))
        subtitleRect = createRect(0f, titleRect.bottom + dpToPx(12), dpToPx(224), dpToPx(12))

        buttonRect = createRect(0f, subtitleRect.bottom + dpToPx(12), dpToPx(96), dpToPx(16))
        secondaryButtonRect = createRect(buttonRect.right + dpToPx(16), buttonRect.top, dpToPx(96), dpToPx(16))

        // Height comes from the tall button dimension, so this bar ends at 88dp plus that height.
        bottomButtonRect = createRect(0f, secondaryButtonRect.bottom + dpToPx(24), dpToPx(188),
                context.toPixelSize(R.dimen.button_tall_height).toFloat())

        paint.color = context.getColorCompat(R.color.grey95)
        halfUnitMargin = context.toPixelSize(R.dimen.half_unit_margin).toFloat()
        cornerRadius = context.toPixelSize(R.dimen.round_button_corner_radius).toFloat()
    }

    override fun setAlpha(alpha: Int) {}

    override fun getOpacity(): Int = PixelFormat.TRANSPARENT

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    override fun getIntrinsicHeight(): Int = intrinsicHeight

    override fun draw(canvas: Canvas) {
        canvas.apply {
            // The placeholder bars use the half-unit margin as their corner radius; only the
            // bottom button uses the round button radius.
            drawRoundRect(titleRect, halfUnitMargin, halfUnitMargin, paint)
            drawRoundRect(subtitleRect, halfUnitMargin, halfUnitMargin, paint)

            drawRoundRect(buttonRect, halfUnitMargin, halfUnitMargin, paint)
            drawRoundRect(secondaryButtonRect, halfUnitMargin, halfUnitMargin, paint)

            drawRoundRect(bottomButtonRect, cornerRadius, cornerRadius, paint)
        }
    }

    companion object {

        /**
         * Uses the system display metrics rather than the passed context's, so dp conversions
         * follow the device's default density.
         */
        private val displayMetrics = Resources.getSystem().displayMetrics

        private  fun dpToPx(dp: Int): Float {
            return TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), displayMetrics)
        }

        private fun createRect(left: Float, top: Float, width: Float, height: Float): RectF {
            return RectF(left, top, left + width, top + height)
        }
    }
}
