/*
 * Keeps the card open source so promo analytics can read it.
 */
package ru.yandex.yandexbus.inhouse.organization.card.promo

import ru.yandex.yandexbus.inhouse.utils.analytics.CardOpenSource

class GeoProductPromoAnalyticsSender(val cardOpenSource: CardOpenSource)
