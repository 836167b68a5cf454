/*
 * Wraps a MapKit suggest request in an Rx Single. Each subscription creates a new suggest session
 * and sends one query. The Single then emits either the filtered list of SuggestResult or a
 * SuggestsException that wraps the MapKit error. Unsubscribing resets that session.
 */
package ru.yandex.yandexbus.inhouse.search.suggest

import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.search.SearchManager
import com.yandex.mapkit.search.SuggestItem
import com.yandex.mapkit.search.SuggestOptions
import com.yandex.mapkit.search.SuggestSession
import com.yandex.runtime.Error
import rx.Single

fun SearchManager.suggests(query: String, boundingBox: BoundingBox, options: SuggestOptions): Single<List<SuggestResult>> {
    return Single.fromEmitter { emitter ->
        val suggestSession = createSuggestSession()
        suggestSession.suggest(query, boundingBox, options, object : SuggestSession.SuggestListener {
            override fun onError(suggestError: Error) {
                emitter.onError(SuggestsException(suggestError))
            }

            override fun onResponse(items: List<SuggestItem>) {
                val itemSequence = items.asSequence()
                // Removes any item with a tag containing the fake organization chain marker,
                // compared ignoring case. For example, an item tagged in lower case is still
                // dropped, while an item with no tags is kept.
                val itemSequenceWithoutOrgChains = itemSequence.filter { item -> item.tags.none { it.contains("ERT_ORGANIZATION_FAKE_CHAIN", true) } }
                val suggests = itemSequenceWithoutOrgChains.map(::SuggestResult).toList()
                emitter.onSuccess(suggests)
            }
        })

        // Cancellation is registered on the emitter, so disposing the subscription resets this
        // subscription's own session.
        emitter.setCancellation { suggestSession.reset() }
    }
}
