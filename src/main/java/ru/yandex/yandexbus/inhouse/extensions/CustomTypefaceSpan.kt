/*
 * A text span that sets one Typeface on the paint both when text is measured and when it is drawn,
 * so widths match the drawn glyphs; the companion builds one from the medium typeface.
 */
package ru.yandex.yandexbus.inhouse.extensions

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import ru.yandex.yandexbus.inhouse.utils.util.ResourcesUtils

class CustomTypefaceSpan(
    private val typeface: Typeface
) : MetricAffectingSpan() {

    override fun updateMeasureState(paint: TextPaint) {
        paint.applyTypeface()
    }

    override fun updateDrawState(paint: TextPaint) {
        paint.applyTypeface()
    }

    /**
     * The qualified this picks the span's field rather than Paint's own typeface property.
     */
    private fun Paint.applyTypeface() {
        typeface = this@CustomTypefaceSpan.typeface
    }

    companion object {
        fun createMedium(context: Context): CustomTypefaceSpan {
            return CustomTypefaceSpan(ResourcesUtils.loadMediumTypeface(context))
        }
    }
}
