/*
 * Turns typed text into a search request, using the same text for both request fields and the
 * payload query, tagged as text input in default mode.
 */
package ru.yandex.yandexbus.inhouse.search.suggest

import rx.functions.Func1

internal object SearchSuggestPresenterBindClosure16 : Func1<String, SearchRequest> {
    override fun call(query: String): SearchRequest =
            SearchRequest(query, query, SearchPayload(query, SearchPayload.SearchSource.TEXT_INPUT, SearchPayload.SearchMode.DEFAULT))
}
