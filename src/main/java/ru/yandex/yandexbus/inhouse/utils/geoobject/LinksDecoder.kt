/*
 * Turns a GeoObject's business links into OrganizationLink values. Each SearchLink's tag selects
 * the self, social or attribution form. Links with unknown tags or unparsable hrefs are dropped,
 * and the result is sorted with OrganizationLinkComparator.
 */
package ru.yandex.yandexbus.inhouse.utils.geoobject

import com.yandex.mapkit.GeoObject
import com.yandex.mapkit.search.SearchLink

import java.net.MalformedURLException
import java.net.URL

import ru.yandex.yandexbus.inhouse.search.OrganizationLink
import ru.yandex.yandexbus.inhouse.search.OrganizationLinkComparator

import timber.log.Timber

object LinksDecoder {

    fun decodeLinks(geoObject: GeoObject): List<OrganizationLink> {
        val links = geoObject.businessMetadata()?.links ?: emptyList()
        return links.mapNotNull {
            try {
                when (LinkType.fromLink(it)) {
                    LinkType.SELF -> OrganizationLink.Self(URL(it.link.href))
                    LinkType.SOCIAL -> {
                        val network = OrganizationLink.Social.SocialNetwork.fromCode(it.aref)
                        OrganizationLink.Social(URL(it.link.href), network)
                    }
                    LinkType.ATTRIBUTION -> OrganizationLink.Attribution(URL(it.link.href), it.aref)
                    else -> null
                }
            } catch (e: MalformedURLException) {
                Timber.w(e, "Unable to parse link's url")
                null
            }
        }.sortedWith(OrganizationLinkComparator)
    }

    private enum class LinkType(val tag: String) {
        ATTRIBUTION("attribution"),
        SELF("self"),
        SOCIAL("social");

        companion object {
            fun fromLink(link: SearchLink): LinkType? {
                // Tag matching ignores case, so "Social" maps to SOCIAL; an unmatched tag returns
                // null and the link is skipped.
                return values().firstOrNull { it.tag.equals(link.tag, true) }
            }
        }
    }

}
