/*
 * Intermediate-stop row data: the stop name and the @ColorInt leg color.
 */
package ru.yandex.yandexbus.inhouse.route.card.items

import android.support.annotation.ColorInt
import ru.yandex.yandexbus.inhouse.view.adapter.Item

internal class StopMiddleItem(val stopName: String, @ColorInt val color: Int) : Item
