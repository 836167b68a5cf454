/*
 * Context helpers that resolve theme attributes, platform and app dimensions, and drawables.
 * actionBarHeight chains them: it resolves the theme attribute first and falls back to a dimension
 * resource.
 */
@file:JvmName("UiContextKt")

package ru.yandex.yandexbus.inhouse.extensions.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue

import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat

/**
 * This returns the raw TypedValue.data with references resolved, or null when the theme lacks the
 * attribute. Dimension data comes back complex-encoded, so callers must convert it.
 */
fun Context.resolveAttr(attrId: Int): Int? {
    return with(TypedValue()) {
        if (theme.resolveAttribute(attrId, this, true)) { data } else { null }
    }
}

val Context.statusBarHeight: Int
    get() {
        // The platform dimen is looked up by name at runtime. An identifier of 0 means it was not
        // found, and the height is then 0.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else 0
    }

val Context.actionBarHeight: Int
    get() = resolveAttr(ru.yandex.yandexbus.common.ui.R.attr.actionBarSize)
        ?.let { TypedValue.complexToDimensionPixelOffset(it, resources.displayMetrics) }
        ?: toPixelSize(ru.yandex.yandexbus.common.ui.R.dimen.default_toolbar_height)

/**
 * An id of 0 returns null without asking ContextCompat.
 */
fun Context.getDrawableCompatOrNull(drawableRes: Int): Drawable? =
    if (drawableRes != 0) ContextCompat.getDrawable(this, drawableRes) else null

fun Context.getDrawableCompat(drawableRes: Int): Drawable =
    ContextCompat.getDrawable(this, drawableRes)!!

fun Context.toPixelSize(@DimenRes resId: Int): Int = resources.getDimensionPixelSize(resId)
