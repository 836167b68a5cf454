/*
 * The three states that a MyCarState can carry.
 */
package com.yandex.mapkit.carparks_detector;

public enum MyCarStateType {
    PARKED,
    UNPARKED,
    UNKNOWN;
}
