/*
 * Suggest-list item for one saved-place slot; a null place marks that slot type as not saved yet.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup.item.suggests

import ru.yandex.yandexbus.inhouse.datasync.places.Place
import ru.yandex.yandexbus.inhouse.view.adapter.Item

data class SavedPlaceItem(val type: Place.Type, val place: Place?) : Item {

    constructor(place: Place) : this(place.type, place)
}
