/*
 * Adapter item that carries the address string shown by the address row.
 */
package ru.yandex.yandexbus.inhouse.organization.card.view.items

import ru.yandex.yandexbus.inhouse.view.adapter.Item

class OrganizationCardAddressItem(internal val address: String): Item
