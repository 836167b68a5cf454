/*
 * Holds a camera controls sender and exposes a static call that logs the map search opening event.
 */
package ru.yandex.yandexbus.inhouse.navbar.roots.map

import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics
import ru.yandex.yandexbus.inhouse.view.mapcontrols.camera.CameraControlsAnalyticsSender

class MapRootAnalyticsSender internal constructor(val cameraControlsAnalyticsSender: CameraControlsAnalyticsSender) {

    companion object {

        @JvmStatic
        fun trackMapRoot() {
            GenaAppAnalytics.logMapOpenSearch()
        }
    }

}
