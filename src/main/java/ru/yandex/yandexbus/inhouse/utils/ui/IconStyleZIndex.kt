/*
 * Kotlin enum whose constants take their zIndex from CompositeIconStyle.StyleZIndex, so both
 * orders stay equal.
 */
package ru.yandex.yandexbus.inhouse.utils.ui

/**
 * Drawing order of a placemark's icon parts, as in [CompositeIconStyle.StyleZIndex].
 */
enum class IconStyleZIndex(val zIndex: Float) {
    ICON(CompositeIconStyle.StyleZIndex.ICON.zIndex),
    ICON_INNER(CompositeIconStyle.StyleZIndex.ICON_INNER.zIndex),
    TEXT(CompositeIconStyle.StyleZIndex.TEXT.zIndex)
}
