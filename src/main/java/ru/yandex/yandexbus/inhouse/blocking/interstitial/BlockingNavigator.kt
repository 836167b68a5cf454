/*
 * Holds an Android Context as a public property and defines nothing else.
 */
package ru.yandex.yandexbus.inhouse.blocking.interstitial

import android.content.Context

class BlockingNavigator(val context: Context)
