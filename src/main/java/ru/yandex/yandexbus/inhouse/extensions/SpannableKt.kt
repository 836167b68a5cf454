package ru.yandex.yandexbus.inhouse.extensions

import android.text.Spannable
import timber.log.Timber

// Applies the first two spans over [0, end)
fun Spannable.setSpans(end: Int, vararg spans: Any) {
    // Only spans[0] and spans[1] are applied; fewer than two spans throws, extra ones are ignored.
    for (i in 0..1) {
        setSpan(
            spans[i],
            0,
            end,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
    }
}

fun Spannable.setSpans(spannedPart: String, vararg spans: Any) {
    for (span in spans) {
        // Only the first occurrence is spanned, so every span covers the same range.
        val partStart = this.indexOf(spannedPart)
        if (partStart < 0) {
            Timber.e("Can't find spanned part: $spannedPart")
        } else {
            setSpan(
                span,
                partStart,
                partStart + spannedPart.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
    }
}

fun Spannable.setSpansForPart(spannedPart: String, vararg spans: Any) = setSpans(spannedPart, *spans)

/**
 * Each text part is followed by the spans that it gets, e.g. (price, bold) or
 * (link, linkStyle, more, moreStyle); a part is spanned where it first occurs.
 */
fun Spannable.applySpans(vararg partsAndSpans: Any) {
    var part: String? = null
    val spans = ArrayList<Any>()
    for (item in listOf(*partsAndSpans, "")) {
        if (item is String) {
            part?.let { setSpans(it, *spans.toTypedArray()) }
            part = item
            spans.clear()
        } else {
            spans.add(item)
        }
    }
}

/**
 * All the spans over [0, end).
 */
fun Spannable.setSpansUpTo(end: Int, vararg spans: Any) {
    for (span in spans) {
        setSpan(span, 0, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    }
}
