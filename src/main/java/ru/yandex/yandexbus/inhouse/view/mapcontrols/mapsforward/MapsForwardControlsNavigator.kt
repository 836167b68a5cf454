/*
 * Holds the Context the presenter hands to YMapsNavigatorHelper.openMasstransit.
 */
package ru.yandex.yandexbus.inhouse.view.mapcontrols.mapsforward

import android.content.Context

class MapsForwardControlsNavigator

    (internal val context: Context) {
}
