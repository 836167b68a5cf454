/*
 * Card item carrying the organization name for the error state.
 */
package ru.yandex.yandexbus.inhouse.organization.card.view.items

import ru.yandex.yandexbus.inhouse.view.adapter.Item

class OrganizationCardErrorItem(val organizationName: String) : Item
