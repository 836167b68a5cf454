/*
 * Two spot kinds; UNKNOWN is declared first and so has ordinal zero.
 */
package com.yandex.mapkit.transport.masstransit;

public enum PedestrianSpotType {
    UNKNOWN,
    GATES;

    private PedestrianSpotType() {
    }
}
