/*
 * Pairs the display text and the search text with their payload.
 */
package ru.yandex.yandexbus.inhouse.search.suggest

class SearchRequest(val displayText: String, val searchText: String, val payload: SearchPayload)
