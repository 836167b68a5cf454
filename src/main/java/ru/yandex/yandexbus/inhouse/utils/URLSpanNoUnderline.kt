/*
 * A URL span that keeps normal link styling but draws its text without underline.
 */
package ru.yandex.yandexbus.inhouse.utils

import android.text.TextPaint
import android.text.style.URLSpan

class URLSpanNoUnderline(url: String) : URLSpan(url) {

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }

}
