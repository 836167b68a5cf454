/*
 * Display data for one vehicle suggestion; transportModel is a var so favorite updates can replace
 * it.
 */
package ru.yandex.yandexbus.inhouse.search.suggest

import ru.yandex.yandexbus.inhouse.transport.TransportModel

class SearchVehicleInfo(
        var transportModel: TransportModel,
        val formattedName: String,
        val departureAddress: String,
        val destinationAddress: String
)
