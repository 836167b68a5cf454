/*
 * Extensions that set a TextView's text while toggling its visibility, and that replace one
 * compound drawable while keeping the other three. They work by reading the current
 * compoundDrawables or compoundDrawablesRelative arrays and passing the untouched entries back.
 * Most functions are one-line aliases that delegate to a few core functions.
 */
@file:JvmName("TextViewKt")

package ru.yandex.yandexbus.inhouse.extensions.view

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes

/**
 * Both null and "" count as empty and give GONE, which frees the view's layout space. The text is
 * still assigned, so an old value never stays behind when the view becomes hidden.
 */
fun TextView.setTextOrHide(text: CharSequence?) {
    visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    setText(text)
}

/**
 * Same rule as setTextOrHide, but INVISIBLE keeps the view's space in the layout.
 */
fun TextView.setTextOrMakeInvisible(text: CharSequence?) {
    visibility = if (text.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
    setText(text)
}

fun TextView.setDrawableLeftWithIntrinsicBounds(@DrawableRes drawableRes: Int) {
    // A resource id of 0 yields a null drawable from getDrawableCompatOrNull, which clears the
    // left slot.
    setDrawableLeftWithIntrinsicBounds(context.getDrawableCompatOrNull(drawableRes))
}

fun TextView.setDrawableLeftWithIntrinsicBounds(drawable: Drawable?) {
    // This writes absolute slots (left, top, right, bottom) and gives the new drawable its
    // intrinsic size as bounds.
    setCompoundDrawablesWithIntrinsicBounds(drawable, drawableTop, drawableRight, drawableBottom)
}

/**
 * The array order is left, top, right, bottom. The setter uses setCompoundDrawables, which does
 * not size the drawable, so it must already have bounds set.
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
        // The setter keeps the left, top and bottom slots and replaces only the right one.
        setCompoundDrawables(drawableLeft, drawableTop, drawable, drawableBottom)
    }

private val TextView.drawableBottom: Drawable?
    get() = compoundDrawables[3]

fun TextView.setTextOrGone(text: CharSequence?) = setTextOrHide(text)

fun TextView.setVisibleText(text: CharSequence?) = setTextOrHide(text)

fun TextView.setOptionalText(text: CharSequence?) = setTextOrHide(text)

fun TextView.setTextOrInvisible(text: CharSequence?) = setTextOrMakeInvisible(text)

fun TextView.setNullableText(text: CharSequence?) {
    setText(text)
}

fun setText(view: TextView, text: CharSequence?) {
    view.text = text
}

/**
 * The drawable before the text (left, or right in right-to-left layouts), at its own size; the
 * other compound drawables stay.
 */
fun TextView.setStartDrawable(drawable: Drawable?) {
    // The relative array order is start, top, end, bottom, so index 0 is replaced and 1 to 3 are
    // passed back.
    val current = compoundDrawablesRelative
    setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, current[1], current[2], current[3])
}

/**
 * A resource id of 0 clears the start drawable.
 */
fun TextView.setStartDrawable(@DrawableRes drawableRes: Int) = setStartDrawable(context.getDrawableCompatOrNull(drawableRes))

fun TextView.setStartDrawableRes(@DrawableRes drawableRes: Int) = setStartDrawable(drawableRes)

fun TextView.setCompoundDrawable(drawable: Drawable?) = setStartDrawable(drawable)

fun TextView.setCompoundDrawable(@DrawableRes drawableRes: Int) = setStartDrawable(drawableRes)

fun TextView.setTextViewDrawable(@DrawableRes drawableRes: Int) = setStartDrawable(drawableRes)

fun TextView.setDrawable(drawable: Drawable?) = setStartDrawable(drawable)

/**
 * Unlike setStartDrawable, this writes the absolute left slot, so it stays on the left in
 * right-to-left layouts.
 */
fun TextView.setLeftDrawable(@DrawableRes drawableRes: Int) = setDrawableLeftWithIntrinsicBounds(drawableRes)

/**
 * The drawable after the text, at its own size; the other compound drawables stay.
 */
fun TextView.setEndDrawable(drawable: Drawable?) {
    val current = compoundDrawablesRelative
    // Index 2 of the relative array is the end slot.
    setCompoundDrawablesRelativeWithIntrinsicBounds(current[0], current[1], drawable, current[3])
}

fun ImageView.setIconRes(@DrawableRes drawableRes: Int) = setImageResource(drawableRes)

fun TextView.setIconDrawable(drawable: Drawable?) = setStartDrawable(drawable)
