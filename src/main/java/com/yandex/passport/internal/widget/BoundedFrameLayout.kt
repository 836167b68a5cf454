/*
 * Pads itself so that its content area never exceeds the passport_maxWidth and passport_maxHeight
 * attributes, and centres that area inside whatever space the parent offers.
 */
package com.yandex.passport.internal.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.yandex.passport.R

/**
 * A layout that restricts its measured size, and centers itself if there is space.
 */
internal class BoundedFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val maxWidth: Float
    private val maxHeight: Float

    init {
        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.PassportBoundedFrameLayout, 0, 0
        )
        // A missing attribute defaults to Float.MAX_VALUE, so no padding is ever added on that
        // axis.
        maxWidth = a.getDimension(R.styleable.PassportBoundedFrameLayout_passport_maxWidth, Float.MAX_VALUE)
        maxHeight = a.getDimension(R.styleable.PassportBoundedFrameLayout_passport_maxHeight, Float.MAX_VALUE)

        // Clipping is off, so children can still draw into the padding around the bounded area.
        clipToPadding = false
        clipChildren = false
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        // For example, a width of 1000 px with a maxWidth of 600 px gives 200 px on each side.
        val horizontalPadding = if (widthSize > maxWidth) {
            ((widthSize - maxWidth) / 2f).toInt()
        } else {
            0
        }

        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val verticalPadding = if (heightSize > maxHeight) {
            ((heightSize - maxHeight) / 2f).toInt()
        } else {
            0
        }

        // Padding must be set before super.onMeasure so that children are measured against the
        // reduced area. This call overwrites any padding set elsewhere.
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
