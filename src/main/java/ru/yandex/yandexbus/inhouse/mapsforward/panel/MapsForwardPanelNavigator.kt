/*
 * Carries the Context the panel presenter uses to open the masstransit app.
 */
package ru.yandex.yandexbus.inhouse.mapsforward.panel

import android.content.Context

class MapsForwardPanelNavigator(internal val context: Context)
