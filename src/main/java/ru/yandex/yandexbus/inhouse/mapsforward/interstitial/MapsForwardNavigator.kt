/*
 * Wraps only an Android Context, exposed as a public property.
 */
package ru.yandex.yandexbus.inhouse.mapsforward.interstitial

import android.content.Context

class MapsForwardNavigator(val context: Context)
