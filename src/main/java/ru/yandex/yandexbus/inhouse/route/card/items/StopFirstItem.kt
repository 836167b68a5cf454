/*
 * First-stop row data: transportIcon is a resource id for setImageResource, color a @ColorInt
 * value; description and departure time may be null.
 */
package ru.yandex.yandexbus.inhouse.route.card.items

import android.support.annotation.ColorInt
import ru.yandex.yandexbus.inhouse.utils.datetime.DateTime
import ru.yandex.yandexbus.inhouse.view.adapter.Item

class StopFirstItem(val stopName: String, val stopDescription: String?,
                             val transportIcon: Int, val timeTravel: String, val timeDeparture: DateTime?,
                             @ColorInt val color: Int) : Item
