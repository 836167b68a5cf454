/*
 * Maps organisation links to known bike-sharing apps by checking whether a link's full URL
 * contains an app's domain, and exposes that app's Android package name.
 */
package ru.yandex.yandexbus.inhouse.velobike

import ru.yandex.yandexbus.inhouse.search.OrganizationLink

enum class VelobikeApps(private val domain: String, val packageName: String) {
    VELOBIKE("velobike.ru", "ru.usetech.velobike"),
    VELOGOROD("spb.velogorod.org", "ru.mobileup.velogorodapp"),
    MOLBUBI("molbubi.bkk.hu", "net.nextbike.bkk.molbubi");

    companion object {

        fun findAppForLink(link: OrganizationLink): VelobikeApps? {
            return values().find {  link.url.toExternalForm().contains(it.domain) }
        }

        /**
         * The first link in list order that matches wins; a null or empty list, or no match at
         * all, gives null.
         */
        fun findAppForLinks(list: List<OrganizationLink>?): Pair<OrganizationLink, VelobikeApps>? {
            return list?.map {
                link -> findAppForLink(link)?.let { Pair(link, it) }
            }?.filterNotNull()?.firstOrNull()
        }
    }
}
