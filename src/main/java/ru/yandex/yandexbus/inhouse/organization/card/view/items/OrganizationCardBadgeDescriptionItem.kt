/*
 * List item carrying one OrganizationBadge, shown as an expandable description row.
 */
package ru.yandex.yandexbus.inhouse.organization.card.view.items

import ru.yandex.yandexbus.inhouse.organization.card.view.OrganizationBadge
import ru.yandex.yandexbus.inhouse.view.adapter.Item

class OrganizationCardBadgeDescriptionItem(val badge: OrganizationBadge) : Item
