package ru.yandex.yandexbus.inhouse.utils

import android.text.TextPaint
import android.text.style.URLSpan

// Url span, that does not change text appearance at all, only performs a click
class URLSpanNoAppearanceChanges(url: String) : URLSpan(url) {
    /**
     * Leaving the paint untouched skips URLSpan's default underline and link colour.
     */
    override fun updateDrawState(ds: TextPaint) {

    }
}
