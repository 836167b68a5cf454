/*
 * Adapter item carrying one MapPlaceViewState for MapPlaceViewDelegate to match and bind.
 */
package ru.yandex.yandexbus.inhouse.place.common.view

import ru.yandex.yandexbus.inhouse.place.common.MapPlaceContract
import ru.yandex.yandexbus.inhouse.view.adapter.Item

class MapPlaceViewItem(val state: MapPlaceContract.MapPlaceViewState) : Item
