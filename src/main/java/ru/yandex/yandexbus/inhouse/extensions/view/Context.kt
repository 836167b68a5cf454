/*
 * Context extensions for reading drawables, colors, pixel dimensions, theme attributes and bar
 * heights. Most functions are aliases that forward to getDrawableOrThrow, getColorCompat or
 * getDimensionPixelSize, so any change in behavior belongs in those three. Theme lookups resolve
 * an attribute into a TypedValue. When the attribute is missing, they fall back to a dimension
 * resource, to null, or to 0.
 */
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
    // getIdentifier returns 0 when the platform doesn't define the dimension, which gives a height
    // of 0.
    val statusBarHeightResourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (statusBarHeightResourceId > 0) resources.getDimensionPixelSize(statusBarHeightResourceId) else 0
}

/**
 * Treats id 0 as "no drawable" and returns null instead of failing the lookup.
 */
fun Context.getDrawableOrNull(@DrawableRes id: Int): Drawable? {
    return if (id != 0) ContextCompat.getDrawable(this, id) else null
}

/**
 * Converts the theme's complex dimension with the screen density. For example, 56dp at density 2.0
 * gives 112 px. If the theme has no actionBarSize, it uses the app's default toolbar height.
 */
fun Context.getActionBarSize() = with(TypedValue()) {
    if (theme.resolveAttribute(R.attr.actionBarSize, this, true)) {
        TypedValue.complexToDimensionPixelSize(data, resources.displayMetrics)
    } else {
        resources.getDimensionPixelSize(R.dimen.default_toolbar_height)
    }
}

/**
 * Throws NullPointerException when the drawable can't be loaded.
 */
fun Context.getDrawableOrThrow(@DrawableRes id: Int): Drawable = ContextCompat.getDrawable(this, id)!!

fun Context.getColorCompat(@ColorRes id: Int) = ContextCompat.getColor(this, id)

val Context.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(this)

fun Context.getDimensionPixelSize(@DimenRes id: Int) = resources.getDimensionPixelSize(id)

fun Context.drawable(@DrawableRes id: Int): Drawable = getDrawableOrThrow(id)

fun drawableOf(context: Context, @DrawableRes id: Int): Drawable = context.getDrawableOrThrow(id)

fun Context.uiContextDrawable(@DrawableRes id: Int): Drawable = getDrawableOrThrow(id)

fun Context.color(@ColorRes id: Int) = getColorCompat(id)

fun Context.contextColor(@ColorRes id: Int) = getColorCompat(id)

fun Context.getCompatColor(@ColorRes id: Int) = getColorCompat(id)

fun Context.resolveColor(@ColorRes id: Int) = getColorCompat(id)

fun Context.getColorRes(@ColorRes id: Int) = getColorCompat(id)

fun Context.uiContextColor(@ColorRes id: Int) = getColorCompat(id)

fun colorOf(context: Context, @ColorRes id: Int) = context.getColorCompat(id)

fun getUiColor(context: Context, @ColorRes id: Int) = context.getColorCompat(id)

/**
 * The color that the theme's attribute gives, whether a color resource or a color value.
 */
fun Context.getColorFromAttr(attrId: Int): Int = themeColor(this, attrId) ?: 0

/**
 * Null when the theme doesn't define the attribute.
 */
fun themeColor(context: Context, attrId: Int): Int? = with(TypedValue()) {
    when {
        // The attribute is resolved with references followed, so resourceId is non-zero only when
        // it points to a color resource.
        !context.theme.resolveAttribute(attrId, this, true) -> null
        resourceId != 0 -> context.getColorCompat(resourceId)
        else -> data
    }
}

/**
 * This and the next four functions are aliases of getDimensionPixelSize.
 */
fun Context.dimenPx(@DimenRes id: Int) = getDimensionPixelSize(id)

fun Context.dimenPixelSize(@DimenRes id: Int) = getDimensionPixelSize(id)

fun Context.dimensionPixelSize(@DimenRes id: Int) = getDimensionPixelSize(id)

fun dimenPixels(context: Context, @DimenRes id: Int) = context.getDimensionPixelSize(id)

fun getUiDimension(context: Context, @DimenRes id: Int) = context.getDimensionPixelSize(id)

/**
 * The margin of a bar at the screen's top edge.
 */
fun Context.topMargin() = getDimensionPixelSize(R.dimen.edge_margin)

/**
 * Where content under the status bar and a toolbar starts.
 */
val Context.headerOffset: Int
    get() = getStatusBarHeight() + actionBarHeight

/**
 * The dimension with the status bar's height added, for views that reach under it.
 */
fun Context.dimenWithOffsets(@DimenRes id: Int) = getDimensionPixelSize(id) + getStatusBarHeight()

/**
 * Returns a LayoutInflater despite its name.
 */
val Context.uiContext: LayoutInflater
    get() = layoutInflater
