/*
 * Labels a point's role: trip start, trip end, home address or work address.
 */
package ru.yandex.yandexbus.inhouse.model;

public enum PointType {
    POINT_FROM,
    POINT_TO,
    POINT_HOME_ADDRESS,
    POINT_WORK_ADDRESS,
}
