/*
 * A button whose background and text color come from a Style value. An XML attribute picks the
 * starting style and falls back to PRIMARY. setStyle can change the style at any time through the
 * lookups in Transport2MapsGeneralButtonKt. The context is wrapped in the Transport2MapsButton
 * theme before the superclass sees it, so values from that theme apply whatever the host theme is.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatButton
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.extensions.view.getColorCompat

class Transport2MapsGeneralButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatButton(ContextThemeWrapper(context, R.style.Transport2MapsButton), attrs, defStyleAttr) {

    init {

        // Attributes are resolved against the XML attributes, then defStyleAttr, then
        // Transport2MapsButton as the default style.
        val themedAttrs = context.obtainStyledAttributes(
            attrs, ru.yandex.yandexbus.inhouse.R.styleable.Transport2MapsGeneralButton, defStyleAttr, R.style.Transport2MapsButton
        )

        // -1 means the style attribute was not set.
        val styleId = themedAttrs.getInt(ru.yandex.yandexbus.inhouse.R.styleable.Transport2MapsGeneralButton_transport2maps_button_style, -1)
        // an unknown style value falls back to PRIMARY
        val style = (if (styleId != -1) {
            Transport2MapsGeneralButtonKt.styleOf(styleId)
        } else {
            null
        }) ?: Style.PRIMARY

        setStyle(style)

        // The TypedArray is released only after all reads, because its values must not be used
        // once it is recycled.
        themedAttrs.recycle()
    }

    /**
     * This also serves callers such as Transport2MapsGeneralLayout.setState, which replace the
     * style chosen in XML.
     */
    fun setStyle(style: Style) {
        setBackgroundResource(Transport2MapsGeneralButtonKt.backgroundRes(style))
        setTextColor(context.getColorCompat(Transport2MapsGeneralButtonKt.textColorRes(style)))
    }

    enum class Style {
        PRIMARY, SECONDARY, PRIMARY_BLUE, SECONDARY_BLUE, SECONDARY_BLOCKED
    }
}
