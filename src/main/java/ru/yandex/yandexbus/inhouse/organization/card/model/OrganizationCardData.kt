/*
 * Bundles organization details with an optional distance in meters and an optional taxi ride
 * estimate for the card.
 */
package ru.yandex.yandexbus.inhouse.organization.card.model

import ru.yandex.yandexbus.inhouse.service.taxi.Ride

data class OrganizationCardData(
        val organizationInfo: OrganizationInfo,
        val distanceToOrganizationMeters: Double?,
        val taxiRide: Ride?
)
