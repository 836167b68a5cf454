package ru.yandex.yandexbus.inhouse.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/**
 * The app's on/off switch, e.g. the alarm toggle of the route card.
 */
class YaToggleButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SwitchCompat(context, attrs)
