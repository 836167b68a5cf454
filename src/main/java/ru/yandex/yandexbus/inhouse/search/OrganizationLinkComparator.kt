/*
 * Sorts links by kind: Self first, then Social, then Attribution; links of one kind compare equal.
 */
package ru.yandex.yandexbus.inhouse.search

import kotlin.math.sign

object OrganizationLinkComparator : Comparator<OrganizationLink> {

    /**
     * Ranks are 1 to 3, so e.g. Self against Attribution gives 1 - 3 = -2, whose sign is -1.
     */
    override fun compare(link1: OrganizationLink, link2: OrganizationLink) = (rank(link1) - rank(link2)).sign

    private fun rank(link: OrganizationLink): Int = when (link) {
        is OrganizationLink.Self -> 1
        is OrganizationLink.Social -> 2
        is OrganizationLink.Attribution -> 3
    }
}
