/*
 * JvmName fixes the Java class name as ContextKt. clipboardManager casts the clipboard system
 * service, so a null service throws at the cast.
 */
@file:JvmName("ContextKt")

package ru.yandex.yandexbus.inhouse.extensions

import android.content.ClipboardManager
import android.content.Context

fun Context.clipboardManager(): ClipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
