/*
 * Wraps Resources so callers can look up strings by id; an unknown id makes `getString` throw
 * Resources.NotFoundException.
 */
package ru.yandex.yandexbus.inhouse.search.list

import android.content.res.Resources
import android.support.annotation.StringRes

class ResourceProvider(private val resources: Resources) {

    fun getString(@StringRes id: Int): String {
        return resources.getString(id)
    }

}
