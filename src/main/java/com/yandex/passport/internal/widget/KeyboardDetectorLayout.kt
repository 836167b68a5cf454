/*
 * Detects the soft keyboard from how much the window shrinks this view. On each measure it
 * compares the root view's height with its own measured height and treats a gap over 200dp as an
 * open keyboard. It notifies every listener on each pass, even when the state has not changed. Its
 * layout and drawing do nothing, so it never shows children.
 */
package com.yandex.passport.internal.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.FrameLayout
import com.yandex.passport.internal.util.DimensionUtils

/**
 * Layout that detects the opening of the keyboard via resizing of it's viewport.
 */
internal class KeyboardDetectorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var keyboardHeight: Int = 0
    private var keyboardVisible: Boolean = false
    private val listeners: MutableList<(Boolean) -> Unit> = mutableListOf()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val height = MeasureSpec.getSize(heightMeasureSpec)
        // For example, a root height of 2000 and a measured height of 1200 give a gap of 800,
        // which counts as visible when 200dp is less than 800 px.
        val contentViewTop = rootView.height - height

        if (contentViewTop > DimensionUtils.dpToPx(context, 200)) {
            dispatchKeyboardState(true)
        } else {
            dispatchKeyboardState(false)
        }

        keyboardHeight = contentViewTop
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // empty
    }

    @SuppressLint("MissingSuperCall")
    override fun draw(canvas: Canvas) {
        //empty
    }

    private fun dispatchKeyboardState(keyboardVisible: Boolean) {
        this.keyboardVisible = keyboardVisible
        for (listener in listeners) {
            listener(keyboardVisible)
        }
    }

    /**
     * A new listener is told the last known state at once.
     */
    fun addListener(listener: (Boolean) -> Unit) {
        listeners.add(listener)
        listener(keyboardVisible)
    }

    fun removeListener(listener: (Boolean) -> Unit) {
        // Removal matches by equality, so the same lambda instance passed to addListener must be
        // passed here.
        listeners.remove(listener)
    }

    companion object {
    }
}
