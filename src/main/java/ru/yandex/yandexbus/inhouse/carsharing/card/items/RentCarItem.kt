/*
 * Wraps a car's data and a nullable availability flag; consumers must handle null besides true and
 * false.
 */
package ru.yandex.yandexbus.inhouse.carsharing.card.items

import ru.yandex.yandexbus.inhouse.carsharing.model.CarData
import ru.yandex.yandexbus.inhouse.view.adapter.Item

class RentCarItem(val carData: CarData,
                  val available: Boolean?) : Item
