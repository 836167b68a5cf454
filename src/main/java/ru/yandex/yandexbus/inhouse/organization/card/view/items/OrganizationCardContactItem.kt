/*
 * Contact entries for the card: a sealed pair of phone and link variants, data classes compared by
 * their wrapped value.
 */
package ru.yandex.yandexbus.inhouse.organization.card.view.items

import ru.yandex.yandexbus.inhouse.search.OrganizationLink
import ru.yandex.yandexbus.inhouse.search.OrganizationPhone
import ru.yandex.yandexbus.inhouse.view.adapter.Item

sealed class OrganizationCardContactItem : Item {

    data class Phone(val phone: OrganizationPhone) : OrganizationCardContactItem()
    data class Link(val link: OrganizationLink) : OrganizationCardContactItem()

}
