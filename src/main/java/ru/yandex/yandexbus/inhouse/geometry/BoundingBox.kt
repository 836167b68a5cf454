/*
 * Point-in-rectangle test between two corners; comparisons are strict, so points exactly on an
 * edge count as outside.
 */
package ru.yandex.yandexbus.inhouse.geometry

data class BoundingBox(private val southWest: Point, private val northEast: Point) {
    operator fun contains(point: Point) = point.latitude < northEast.latitude
            && point.longitude < northEast.longitude
            && point.latitude > southWest.latitude
            && point.longitude > southWest.longitude
}
