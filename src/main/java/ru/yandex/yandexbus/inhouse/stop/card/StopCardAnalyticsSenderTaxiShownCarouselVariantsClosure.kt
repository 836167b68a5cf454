/*
 * Formats one ride suggestion through the sender's formatSuggest, as the transform that builds
 * cardExpanded's variants string.
 */
package ru.yandex.yandexbus.inhouse.stop.card

import ru.yandex.yandexbus.inhouse.stop.card.taxi.RideSuggest

internal class StopCardAnalyticsSenderTaxiShownCarouselVariantsClosure(private val sender: StopCardAnalyticsSender): (RideSuggest) -> String {
    override fun invoke(suggest: RideSuggest): String {
        return sender.formatSuggest(suggest)
    }
}
