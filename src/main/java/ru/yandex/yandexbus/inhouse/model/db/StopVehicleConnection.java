/*
 * Deprecated record that links a vehicle id to a stop id, with an enabled flag that defaults to
 * true and a user name.
 */
package ru.yandex.yandexbus.inhouse.model.db;

@Deprecated
public class StopVehicleConnection {

    public Long _id;

    public String vehicleId;

    public String stopId;

    public boolean enabled = true;

    public String username;

    public StopVehicleConnection() {
    }

    public StopVehicleConnection(String vehicleId, String stopId, boolean enabled) {
        this.vehicleId = vehicleId;
        this.stopId = stopId;
        this.enabled = enabled;
        // Unlike the no-argument constructor, this one sets username to an empty string instead of
        // leaving it null.
        this.username = "";
    }

}
