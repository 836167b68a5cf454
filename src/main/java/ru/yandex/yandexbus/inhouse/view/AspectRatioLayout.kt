/*
 * A FrameLayout that forces its size to a fixed aspect ratio. The ratio and the fixed side, width
 * or height, are read from styled attributes. Once the view has a nonzero size, it measures from
 * that size. Before that, it measures normally, then measures again with exact specs built from
 * the result. computeRect derives the other side and reuses one Rect.
 */
package ru.yandex.yandexbus.inhouse.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import ru.yandex.yandexbus.inhouse.R

public class AspectRatioLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : FrameLayout(context, attrs, defStyle) {

    private val aspectRatio: Float
    private val dimension: Dimension

    /**
     * Shared by every computeRect call, so each call overwrites the Rect returned by the previous
     * one.
     */
    private val rect = Rect()

    init {
        // The ratio defaults to 1.0 and the fixed side to WIDTH; check throws
        // IllegalStateException for a ratio of zero or less.
        val a = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioLayout, defStyle, 0)
        aspectRatio = a.getFloat(R.styleable.AspectRatioLayout_aspect_ratio, 1.0f)
        check(aspectRatio > 0, { "aspect ratio should be positive" })
        // The attribute's int is used as an index into Dimension.values(), so the enum order
        // WIDTH, HEIGHT must match the attribute's values.
        dimension = Dimension.values()[a.getInt(R.styleable.AspectRatioLayout_aspect_fixed_dimension, Dimension.WIDTH.ordinal)]
        a.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = width
        val height = height
        // Uses the size from the last layout and ignores the parent's specs.
        if (width > 0 && height > 0) {
            val rect = computeRect(width, height)
            super.onMeasure(MeasureSpec.makeMeasureSpec(rect.width(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(rect.height(), MeasureSpec.EXACTLY))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            val rect = computeRect(measuredWidth, measuredHeight)
            val rectWidthSpec = MeasureSpec.makeMeasureSpec(rect.width(), MeasureSpec.EXACTLY)
            val rectHeightSpec = MeasureSpec.makeMeasureSpec(rect.height(), MeasureSpec.EXACTLY)
            // The second pass is skipped when the first pass's specs already equal the computed
            // exact ones.
            if (widthMeasureSpec != rectWidthSpec || heightMeasureSpec != rectHeightSpec) {
                super.onMeasure(rectWidthSpec, rectHeightSpec)
            }
        }
    }

    /**
     * With WIDTH fixed and ratio 1.5, width 300 gives height 200. With HEIGHT fixed, height 200
     * gives width 300. toInt truncates any fraction.
     */
    private fun computeRect(origWidth: Int, origHeight: Int): Rect {
        var width = origWidth
        var height = origHeight
        when (dimension) {
            Dimension.WIDTH -> {
                height = (width / aspectRatio).toInt()
            }
            Dimension.HEIGHT -> {
                width = (height * aspectRatio).toInt()
            }
        }
        rect.right = width
        rect.bottom = height
        rect.left = 0
        rect.top = 0
        return rect
    }

    private enum class Dimension {
        WIDTH, HEIGHT
    }

}
