/*
 * Describes a rounded text label; as a data class its equality also makes the Glide cache key.
 */
package ru.yandex.yandexbus.inhouse.view.glide.resource

import android.graphics.Rect

data class RectangleWithText(
    val text: String,
    val textColor: Int,
    val textSize: Int,
    val shapeColor: Int,
    val shapeCornerRadius: Int,
    val padding: Rect
)
