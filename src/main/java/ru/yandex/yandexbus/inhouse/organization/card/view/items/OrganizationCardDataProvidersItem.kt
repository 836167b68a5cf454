/*
 * Holds the information sources shown in the data providers row; construction throws
 * IllegalStateException when the list is empty.
 */
package ru.yandex.yandexbus.inhouse.organization.card.view.items

import ru.yandex.yandexbus.inhouse.search.MapkitInformationSource
import ru.yandex.yandexbus.inhouse.view.adapter.Item

class OrganizationCardDataProvidersItem(val dataProviders: List<MapkitInformationSource>) : Item {

    init {
        if (dataProviders.isEmpty()) {
            throw IllegalStateException("List must not be empty")
        }
    }
}
