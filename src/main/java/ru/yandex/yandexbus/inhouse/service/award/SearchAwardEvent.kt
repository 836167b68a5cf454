/*
 * Carries the user's search text for processSearchAward to match.
 */
package ru.yandex.yandexbus.inhouse.service.award

internal class SearchAwardEvent(
        val searchText: String
) : AwardEvent()
