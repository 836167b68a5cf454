/*
 * Wraps an Android Context and keeps its Resources for later lookups.
 */
package ru.yandex.yandexbus.inhouse.utils

import android.content.Context
import android.content.res.Resources

class WorkingStatusTextProvider(val context: Context) {

    /**
     * Read once at construction.
     */
    val resources: Resources = context.resources
}
