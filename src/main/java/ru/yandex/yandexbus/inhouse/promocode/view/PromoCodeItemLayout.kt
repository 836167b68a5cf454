/*
 * Stacks an image container and a text container, both found by id after inflation, in a card of
 * the width and height its parent gives. onMeasure stretches the text over the height the image
 * leaves, and onLayout puts one child on top and the other at the bottom, as titleOnTop picks.
 */
package ru.yandex.yandexbus.inhouse.promocode.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.UNSPECIFIED
import android.view.ViewGroup
import ru.yandex.yandexbus.R

class PromoCodeItemLayout : ViewGroup {

    /**
     * Changing it swaps the two children. Before the first layout no request is made, since that
     * pass reads the value anyway. isLaidOut exists only from API 19, so older devices always
     * request a layout.
     */
    var titleOnTop: Boolean = false
        set(value) {
            field = value
            if (Build.VERSION.SDK_INT < 19 || isLaidOut) {
                requestLayout()
            }
        }

    private lateinit var imageContainer: View

    private lateinit var textContainer: View

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun onFinishInflate() {
        super.onFinishInflate()

        imageContainer = findViewById<View>(R.id.image_container)!!
        textContainer = findViewById<View>(R.id.text_container)!!
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // getDefaultSize gives the spec's size for EXACTLY and AT_MOST and 0 for UNSPECIFIED, so
        // an unbounded height yields 0 and nothing is stretched.
        val width = View.getDefaultSize(0, widthMeasureSpec)
        val height = View.getDefaultSize(0, heightMeasureSpec)

        val widthSpec = View.MeasureSpec.makeMeasureSpec(width, EXACTLY)
        imageContainer.measure(widthSpec, UNSPECIFIED_MEASURE_SPEC)
        textContainer.measure(widthSpec, UNSPECIFIED_MEASURE_SPEC)

        val imageHeight = imageContainer.measuredHeight
        val textHeight = textContainer.measuredHeight
        // Example: height 600, image 400 and text 120 leave 200 free, so the text is measured
        // again at exactly 200. A negative value leaves the text at its natural height.
        val heightCanBeTaken = height - imageHeight

        // Stretch the text container over the height the image leaves free
        if (textHeight < heightCanBeTaken) {
            textContainer.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(heightCanBeTaken, EXACTLY))
        }

        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val topView = if (titleOnTop) textContainer else imageContainer
        val bottomView = if (titleOnTop) imageContainer else textContainer

        topView.layout(0, 0, topView.measuredWidth, topView.measuredHeight)
        // The bottom child ends flush with the card's bottom edge. In the example above with
        // titleOnTop set, the text spans 0 to 200 and the image spans 200 to 600.
        bottomView.layout(0, measuredHeight - bottomView.measuredHeight, measuredWidth, measuredHeight)
    }

    companion object {

        private val UNSPECIFIED_MEASURE_SPEC = View.MeasureSpec.makeMeasureSpec(0, UNSPECIFIED)
    }
}
