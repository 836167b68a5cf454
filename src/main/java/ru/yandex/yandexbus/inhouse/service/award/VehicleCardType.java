/*
 * Four vehicle card kinds, each carrying a lowercase text label that matches its name.
 */
package ru.yandex.yandexbus.inhouse.service.award;

public enum VehicleCardType {
    BUS("bus"),
    MINIBUS("minibus"),
    TROLLEY("trolley"),
    TRAM("tram");

    public final String label;

    VehicleCardType(String label) {
        this.label = label;
    }
}
