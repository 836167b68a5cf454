/*
 * Turns a map object URI into an organization card model by running a MapKit URI resolve.
 * resolveGeoObjectInfo wraps the callback-driven search in a Single, so the search starts on
 * subscription. organizationInfo then maps the resulting object-and-metadata pair through a
 * converter object. Every request uses the single shared options object below.
 */
package ru.yandex.yandexbus.inhouse.organization.card.model

import com.yandex.mapkit.GeoObject
import com.yandex.mapkit.search.SearchManager
import com.yandex.mapkit.search.SearchMetadata
import com.yandex.mapkit.search.SearchOptions
import com.yandex.mapkit.search.Snippet

import rx.Single

class OrganizationInfoResolver(internal val searchManager: SearchManager) {

    fun resolveGeoObjectInfo(uri: String): Single<Pair<GeoObject, SearchMetadata>> =
            Single.fromEmitter(OrganizationInfoResolverResolveGeoObjectInfoClosure(this, uri))

    fun organizationInfo(uri: String): Single<OrganizationInfo> =
            resolveGeoObjectInfo(uri).map { OrganizationInfoResolverOrganizationInfoClosure.call(it) }

    internal companion object {

        /**
         * The snippet flags are OR-ed into one bitmask so one response carries all of these
         * snippet kinds; only one result is requested because the listener reads just the first
         * child.
         */
        internal val SEARCH_OPTIONS = SearchOptions().apply {
            snippets = Snippet.BUSINESS_RATING2X.value or
                    Snippet.BUSINESS_IMAGES.value or
                    Snippet.NEARBY_STOPS.value or
                    Snippet.MASS_TRANSIT.value or
                    Snippet.PHOTOS.value or
                    Snippet.SUBTITLE.value
            advertPageId = "transport"
            resultPageSize = 1
        }
    }

}
