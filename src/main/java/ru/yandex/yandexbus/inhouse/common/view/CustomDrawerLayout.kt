/*
 * DrawerLayout whose touch handling can be switched off at runtime through gesturesEnabled, while
 * the drawer can still be opened or closed from code.
 */
package ru.yandex.yandexbus.inhouse.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.drawerlayout.widget.DrawerLayout

class CustomDrawerLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : DrawerLayout(context, attrs, defStyleAttr) {

    /**
     * When false, both touch overrides return false without calling DrawerLayout, so swipes
     * neither move the drawer nor get consumed.
     */
    var gesturesEnabled: Boolean = true

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return when {
            // Returning false here stops the drawer from stealing touches, so they reach the child
            // views.
            gesturesEnabled -> super.onInterceptTouchEvent(ev)
            else -> false
        }
    }

    /**
     * Keeps the drawer layout from reacting to user gestures while they are disabled.
     * */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return when {
            gesturesEnabled -> super.onTouchEvent(ev)
            else -> false
        }
    }
}
