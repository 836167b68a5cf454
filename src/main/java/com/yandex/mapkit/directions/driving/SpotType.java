package com.yandex.mapkit.directions.driving;

/**
 * Type of special spot.
 * If the type is unknown you should ignore it.
 */
public enum SpotType {
    /**
     * UNKNOWN stands for types this code does not know; callers should ignore spots of that type.
     */
    UNKNOWN,
    ACCESS_PASS_RESTRICTION
}
