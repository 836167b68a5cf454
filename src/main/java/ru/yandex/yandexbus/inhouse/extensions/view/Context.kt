package ru.yandex.yandexbus.inhouse.extensions.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.support.annotation.ColorRes
import android.support.annotation.DimenRes
import android.support.annotation.DrawableRes
import android.support.v4.content.ContextCompat
import android.util.TypedValue
import android.view.LayoutInflater

import ru.yandex.yandexbus.R

fun Context.getStatusBarHeight(): Int {
    // Looks up the platform dimen by name; an id of 0 means it was not found, and the height is
    // then 0.
    val statusBarHeightResourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (statusBarHeightResourceId > 0) resources.getDimensionPixelSize(statusBarHeightResourceId) else 0
}

/**
 * A resource id of 0 yields null rather than a lookup error.
 */
fun Context.getDrawableOrNull(@DrawableRes id: Int): Drawable? {
    return if (id != 0) ContextCompat.getDrawable(this, id) else null
}

/**
 * Uses the theme's actionBarSize attribute if it resolves, otherwise the app's default toolbar
 * height.
 */
fun Context.getActionBarSize() = with(TypedValue()) {
    if (theme.resolveAttribute(R.attr.actionBarSize, this, true)) {
        TypedValue.complexToDimensionPixelSize(data, resources.displayMetrics)
    } else {
        resources.getDimensionPixelSize(R.dimen.default_toolbar_height)
    }
}

/**
 * Throws NullPointerException if the drawable cannot be loaded.
 */
fun Context.getDrawableOrThrow(@DrawableRes id: Int): Drawable = ContextCompat.getDrawable(this, id)!!

fun Context.getColorCompat(@ColorRes id: Int) = ContextCompat.getColor(this, id)

val Context.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(this)

fun Context.getDimensionPixelSize(@DimenRes id: Int) = resources.getDimensionPixelSize(id)
