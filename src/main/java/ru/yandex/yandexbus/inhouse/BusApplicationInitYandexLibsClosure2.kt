/*
 * Once identifiers arrive, it hands the uuid and device id to MapKit metrics, requests a region
 * update from the region settings, and then calls BusApplication.onIdentifiersReceived.
 */
package ru.yandex.yandexbus.inhouse

import ru.yandex.yandexbus.inhouse.common.identifiers.Identifiers
import rx.functions.Action1

internal class BusApplicationInitYandexLibsClosure2(private val app: BusApplication) : Action1<Identifiers> {

    override fun call(identifiers: Identifiers) {
        val uuid = identifiers.uuid
        val deviceId = identifiers.deviceId
        app.mapKit.setMetricaIds(uuid, deviceId)
        val regionSettings = app.settingsService.regionSettings
        regionSettings.requestRegionsUpdate()
        BusApplication.onIdentifiersReceived()
    }
}
