/*
 * Passes a car's data to the card adapter as its own item type.
 */
package ru.yandex.yandexbus.inhouse.carsharing.card.items

import ru.yandex.yandexbus.inhouse.carsharing.model.CarData
import ru.yandex.yandexbus.inhouse.view.adapter.Item

class FullDescriptionItem(val carData: CarData) : Item
