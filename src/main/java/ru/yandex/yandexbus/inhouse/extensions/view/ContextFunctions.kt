/*
 * Plain-function forms of Context extensions: contextColor and resolveColor both return
 * getColorCompat for the id, and dimenPx returns getDimensionPixelSize.
 */
package ru.yandex.yandexbus.inhouse.extensions.view

import android.content.Context
import android.support.annotation.ColorRes
import android.support.annotation.DimenRes

fun contextColor(context: Context, @ColorRes id: Int) = context.getColorCompat(id)

fun resolveColor(context: Context, @ColorRes id: Int) = context.getColorCompat(id)

fun dimenPx(context: Context, @DimenRes id: Int) = context.getDimensionPixelSize(id)
