/*
 * A text span that passes its id to clickAction when tapped, if clickAction is not null. It sets
 * the text colour only when a colour is given and always turns the underline off.
 */
package ru.yandex.yandexbus.inhouse.utils

import android.text.TextPaint
import android.view.View

class ClickableSpan(
        private val id: String,
        private val options: Options,
        private var clickAction: ((String) -> Unit)?
) : android.text.style.ClickableSpan() {

    class Options(
            val color: Int? = null
    ) {
        /**
         * This is not a constructor parameter, so it is false for every Options.
         */
        val underlined = false
    }

    override fun updateDrawState(ds: TextPaint) {
        // With a null colour the paint keeps the colour it already has.
        if (options.color != null) ds.color = options.color
        ds.isUnderlineText = options.underlined
    }

    override fun onClick(widget: View) {
        clickAction?.invoke(id)
    }
}
