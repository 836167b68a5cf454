/*
 * Enumerates the activity kinds that a detected activity can map to.
 */
package com.yandex.runtime.sensors;

public enum ActivityType {
    UNKNOWN,
    STILL,
    WALKING,
    RUNNING,
    IN_VEHICLE,
    ON_BICYCLE,
    TILTING,
    ON_FOOT
}
