/*
 * Pairs a vehicle list with an integer count that starts at 0.
 */
package ru.yandex.yandexbus.model;

import java.util.List;

public class VehiclesResponse {
    public int rawCount = 0;
    public List<Vehicle> vehicles;
}
