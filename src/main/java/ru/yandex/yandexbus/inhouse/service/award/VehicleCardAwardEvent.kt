/*
 * Carries a card, but the dispatcher's vehicle handler never reads it.
 */
package ru.yandex.yandexbus.inhouse.service.award

internal class VehicleCardAwardEvent(
        val card: VehicleCardType
) : AwardEvent()
