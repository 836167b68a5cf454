package ru.yandex.yandexbus.inhouse.extensions.view

import android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
import android.view.Window

/**
 * ORs in only the light status bar flag, so other flags are kept.
 */
fun Window.addUiFlags() {
    decorView.systemUiVisibility = decorView.systemUiVisibility or SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
}

/**
 * Clears only the light status bar flag.
 */
fun Window.removeUiFlags() {
    decorView.systemUiVisibility = decorView.systemUiVisibility and SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
}

/**
 * Light status bar icons, for a dark bar: the light status bar flag (dark icons) is cleared.
 */
fun Window.enableLightSystemIcons() = removeUiFlags()

fun Window.disableLightSystemIcons() = addUiFlags()
