/*
 * Drops attribution links from an organization link list and keeps the rest in their order.
 */
@file:JvmName("LinksDecoderKt")

package ru.yandex.yandexbus.inhouse.utils.geoobject

import ru.yandex.yandexbus.inhouse.search.OrganizationLink

internal fun List<OrganizationLink>.withoutAttributes(): List<OrganizationLink> {
    return filterNot { it is OrganizationLink.Attribution }
}
