/*
 * Holds the result of a vehicles query: the vehicle list, a raw count defaulting to 0, and an
 * untyped payload stored as given.
 */
package ru.yandex.yandexbus.inhouse.model;

import java.util.List;

public class VehiclesResponse {
    public List<Vehicle> vehicles;
    public int rawCount = 0;
    public Object payload;

    public VehiclesResponse() {
    }

    public VehiclesResponse(int rawCount, List<Vehicle> vehicles, Object payload) {
        this.rawCount = rawCount;
        this.vehicles = vehicles;
        this.payload = payload;
    }
}
