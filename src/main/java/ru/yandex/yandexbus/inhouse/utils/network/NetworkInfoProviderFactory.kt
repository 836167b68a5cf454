/*
 * Creates the connectivity-based NetworkInfoProvider implementation from a Context.
 */
package ru.yandex.yandexbus.inhouse.utils.network

import android.content.Context

object NetworkInfoProviderFactory {

    @JvmStatic
    fun create(context: Context): NetworkInfoProvider = NetworkInfoProviderImpl(context)
}
