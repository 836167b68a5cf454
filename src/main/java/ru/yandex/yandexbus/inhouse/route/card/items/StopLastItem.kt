/*
 * Last-stop row data; alarm decides whether the alarm view is visible.
 */
package ru.yandex.yandexbus.inhouse.route.card.items

import android.support.annotation.ColorInt
import ru.yandex.yandexbus.inhouse.view.adapter.Item

class StopLastItem(val stopName: String, @ColorInt val color: Int, val alarm: Boolean) : Item
