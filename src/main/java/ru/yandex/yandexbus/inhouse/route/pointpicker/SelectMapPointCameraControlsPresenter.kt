/*
 * A CameraControlsPresenter for picking a point on the map. It hands all six collaborators to the
 * base class unchanged and adds no behaviour of its own, so all camera-control handling comes from
 * CameraControlsPresenter.
 */
package ru.yandex.yandexbus.inhouse.route.pointpicker

import ru.yandex.yandexbus.inhouse.map.MapProxy
import ru.yandex.yandexbus.inhouse.navigation.ScreenChangesNotifier
import ru.yandex.yandexbus.inhouse.permission.PermissionHelper
import ru.yandex.yandexbus.inhouse.service.location.LocationService
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService
import ru.yandex.yandexbus.inhouse.view.mapcontrols.camera.CameraControlsAnalyticsSender
import ru.yandex.yandexbus.inhouse.view.mapcontrols.camera.CameraControlsPresenter

class SelectMapPointCameraControlsPresenter(
    mapProxy: MapProxy,
    locationService: LocationService,
    settingsService: SettingsService,
    screenChangesNotifier: ScreenChangesNotifier,
    permissionHelper: PermissionHelper,
    analyticsSender: CameraControlsAnalyticsSender
) : CameraControlsPresenter(mapProxy, locationService, settingsService, screenChangesNotifier, permissionHelper, analyticsSender) {

    /**
     * Releases the resources held by the base presenter when the point-selection controls let go.
     */
    override fun releaseResources() {
        // Any extra cleanup added here must keep this super call, or the base presenter's
        // resources are not released.
        super.releaseResources()
    }
}
