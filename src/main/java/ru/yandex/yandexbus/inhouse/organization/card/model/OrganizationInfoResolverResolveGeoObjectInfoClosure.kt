/*
 * Single.fromEmitter runs this action on each subscription, so each subscriber starts its own
 * resolve. It starts the resolve with the shared options and hands the emitter to a listener that
 * completes it.
 */
package ru.yandex.yandexbus.inhouse.organization.card.model

import com.yandex.mapkit.GeoObject
import com.yandex.mapkit.search.SearchMetadata
import rx.SingleEmitter
import rx.functions.Action1

class OrganizationInfoResolverResolveGeoObjectInfoClosure(
    private val resolver: OrganizationInfoResolver,
        val uri: String
)
    : Action1<SingleEmitter<Pair<GeoObject, SearchMetadata>>> {

    override fun call(sub: SingleEmitter<Pair<GeoObject, SearchMetadata>>) {
        val session = resolver.searchManager.resolveURI(
            uri,
            OrganizationInfoResolver.SEARCH_OPTIONS,
            ResolveSearchListener(this, sub)
        )
        // Unsubscribing from the Single then cancels the still-running search session.
        sub.setCancellation(SessionCancellable(session))
    }

}
