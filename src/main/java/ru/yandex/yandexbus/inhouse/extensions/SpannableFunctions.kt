/*
 * A plain-function form of the Spannable setSpans extension that passes the part and every span
 * through.
 */
package ru.yandex.yandexbus.inhouse.extensions

import android.text.Spannable

fun setSpansForPart(spannable: Spannable, spannedPart: String, vararg spans: Any) = spannable.setSpans(spannedPart, *spans)
