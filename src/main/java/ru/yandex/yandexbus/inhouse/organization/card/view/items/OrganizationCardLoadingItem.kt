/*
 * Card item carrying the organization name for the loading state.
 */
package ru.yandex.yandexbus.inhouse.organization.card.view.items

import ru.yandex.yandexbus.inhouse.view.adapter.Item

class OrganizationCardLoadingItem(val organizationName: String) : Item
