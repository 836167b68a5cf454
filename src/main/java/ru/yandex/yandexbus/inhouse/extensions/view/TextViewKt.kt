@file:JvmName("TextViewKt")

package ru.yandex.yandexbus.inhouse.extensions.view

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView

import androidx.annotation.DrawableRes

/**
 * Null or empty text removes the view from layout (GONE). The text is set either way, so old text
 * never stays behind.
 */
fun TextView.setTextOrHide(text: CharSequence?) {
    visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    setText(text)
}

/**
 * Unlike setTextOrHide, INVISIBLE keeps the view's space in layout when the text is null or empty.
 */
fun TextView.setTextOrMakeInvisible(text: CharSequence?) {
    visibility = if (text.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
    setText(text)
}

fun TextView.setDrawableLeftWithIntrinsicBounds(@DrawableRes drawableRes: Int) {
    // A resource id of 0 clears the left drawable.
    setDrawableLeftWithIntrinsicBounds(context.getDrawableCompatOrNull(drawableRes))
}

fun TextView.setDrawableLeftWithIntrinsicBounds(drawable: Drawable?) {
    setCompoundDrawablesWithIntrinsicBounds(drawable, drawableTop, drawableRight, drawableBottom)
}

/**
 * compoundDrawables are ordered left, top, right, bottom. setCompoundDrawables keeps the other
 * three but does not size the new drawable, so its bounds must already be set.
 */
var TextView.drawableLeft: Drawable?
    get() = compoundDrawables[0]
    set(drawable) {
        setCompoundDrawables(drawable, drawableTop, drawableRight, drawableBottom)
    }

private val TextView.drawableTop: Drawable?
    get() = compoundDrawables[1]

var TextView.drawableRight: Drawable?
    get() = compoundDrawables[2]
    set(drawable) {
        setCompoundDrawables(drawableLeft, drawableTop, drawable, drawableBottom)
    }

private val TextView.drawableBottom: Drawable?
    get() = compoundDrawables[3]
