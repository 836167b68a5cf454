/*
 * Hands out strings by resource id, so callers do not hold Resources themselves.
 */
package ru.yandex.yandexbus.inhouse.utils

import android.content.res.Resources
import androidx.annotation.StringRes

class ResourceProvider(
        private val resources: Resources
) {
    fun getString(@StringRes id: Int): String =
            resources.getString(id)
}
