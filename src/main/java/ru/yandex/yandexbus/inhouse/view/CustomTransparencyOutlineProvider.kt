/*
 * Builds a view outline from the background's own outline, or from the full view bounds when there
 * is no background. It then always sets the outline alpha to 0.5. The constructor is private, so
 * the shared instance is the only object.
 */
package ru.yandex.yandexbus.inhouse.view

import android.annotation.TargetApi
import android.graphics.Outline
import android.os.Build
import android.view.View
import android.view.ViewOutlineProvider

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class CustomTransparencyOutlineProvider private constructor() : ViewOutlineProvider() {

    private val alpha: Float

    init {
        alpha = 0.5f
    }

    override fun getOutline(view: View, outline: Outline) {

        val background = view.background
        if (background != null) {
            background.getOutline(outline)
        } else {
            outline.setRect(0, 0, view.width, view.height)
        }

        // Set last, so it overrides any alpha the background's getOutline put on the outline.
        outline.alpha = alpha
    }

    companion object {

        val instance = CustomTransparencyOutlineProvider()
    }
}
