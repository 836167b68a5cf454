/*
 * Sets the activity window's status bar colour and icon contrast for dark, tinted or blended
 * styles, and does nothing below Lollipop. The colours are resolved once at construction: the
 * theme's own status bar colour, a translucent black, and a translucent white that exists only on
 * Marshmallow and later. Each public call first switches the light-icon flag and then writes the
 * colour.
 */
package ru.yandex.yandexbus.inhouse.ui.main

import android.graphics.Color
import android.os.Build
import android.view.Window
import androidx.annotation.ColorInt
import androidx.fragment.app.FragmentActivity
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.extensions.view.contextColor
import ru.yandex.yandexbus.inhouse.extensions.view.disableLightSystemIcons
import ru.yandex.yandexbus.inhouse.extensions.view.enableLightSystemIcons
import ru.yandex.yandexbus.inhouse.extensions.view.themeColor
import ru.yandex.yandexbus.inhouse.utils.util.ColorUtil

class StatusBarController(activity: FragmentActivity) {

    private val window: Window = activity.window

    @ColorInt
    private val originalColor: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        // Throws if the theme does not resolve this attribute.
        themeColor(activity, android.R.attr.statusBarColor)!!
    } else {
        Color.BLACK
    }

    @ColorInt private val darkColor: Int = contextColor(activity, R.color.black_alfa40)
    @ColorInt private val lightColor: Int

    init {
        // Before Marshmallow the icon contrast cannot be changed, so the light tint reuses the
        // dark one.
        lightColor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            contextColor(activity, R.color.white_alfa50)
        } else {
            darkColor
        }
    }

    private fun getBarColor(dark: Boolean): Int = if (dark) Color.BLACK else originalColor
    private fun getTintColor(dark: Boolean): Int = if (dark) darkColor else lightColor

    fun setStatusBarColor(@ColorInt color: Int) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return
        // An explicit colour always comes with the light-icon flag cleared.
        setSystemBarIcons(false)
        window.statusBarColor = color
    }

    /**
     * The tinted flag picks both the icon mode and which colour pair is used, while dark picks
     * tint over bar colour, e.g. dark=true, tinted=false gives lightColor with the light-icon flag
     * cleared, and dark=false, tinted=true gives plain black with the flag set.
     */
    fun applyStyleWithTint(dark: Boolean, tinted: Boolean = false) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return
        setSystemBarIcons(tinted)
        window.statusBarColor = if (dark) getTintColor(tinted) else getBarColor(tinted)
    }

    fun applyBlendedColor(fraction: Float, dark: Boolean) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return
        setSystemBarIcons(dark)
        // Mixes the tint and bar colours for the same flag by fraction, so the bar can fade
        // between them as the caller varies it.
        window.statusBarColor = ColorUtil.blend(getTintColor(dark), getBarColor(dark), fraction)
    }

    private fun setSystemBarIcons(dark: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (dark) window.enableLightSystemIcons() else window.disableLightSystemIcons()
        }
    }

    private companion object
}
