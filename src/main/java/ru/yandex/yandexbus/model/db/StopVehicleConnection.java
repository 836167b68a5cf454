/*
 * Links a vehicle id to a stop id with an enabled flag and an owning user.
 */
package ru.yandex.yandexbus.model.db;

import ru.yandex.yandexbus.utils.AuthorizationManager;

public class StopVehicleConnection {
    public Long _id;

    public String vehicleId;
    public String stopId;
    public boolean enabled = true;
    public String username;

    public StopVehicleConnection(){
    }

    /**
     * Stamps the user name AuthorizationManager reports at construction; the no-argument
     * constructor leaves username null and enabled true.
     */
    public StopVehicleConnection(String vehicleId, String stopId, boolean enabled) {
        this.vehicleId = vehicleId;
        this.stopId = stopId;
        this.enabled = enabled;
        this.username = AuthorizationManager.getUserName();
    }
}
