/*
 * Adapter Item wrapping one OrganizationCardData value; it carries data and has no behavior.
 */
package ru.yandex.yandexbus.inhouse.organization.card.view.items

import ru.yandex.yandexbus.inhouse.organization.card.model.OrganizationCardData
import ru.yandex.yandexbus.inhouse.view.adapter.Item

class OrganizationCardSummaryItem(val data: OrganizationCardData) : Item
