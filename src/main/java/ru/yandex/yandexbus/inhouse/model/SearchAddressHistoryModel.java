/*
 * Holds one address history entry for display: its database id, point, address name, description,
 * and the working hours and distance found by a search. Values are set only in the constructor and
 * exposed through getters, so an update means building a new instance, as AddressHistoryItem does.
 */
package ru.yandex.yandexbus.inhouse.model;

import com.yandex.mapkit.geometry.Point;

public class SearchAddressHistoryModel {

    /**
     * The id is boxed, so it may be null; it comes directly from the history row's _id.
     */
    private Long id;
    private final Point point;
    private String address;
    private String description;
    private String workingTime;
    private String distance;

    public SearchAddressHistoryModel(Long id,
                                     Point point,
                                     String address,
                                     String description,
                                     String workingTime,
                                     String distance) {
        this.point = point;
        this.address = address;
        this.description = description;
        this.workingTime = workingTime;
        this.distance = distance;
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public String getAddress() {
        return address;
    }

    public Point getPoint() {
        return point;
    }

    public String getDescription() {
        return description;
    }

    public String getWorkingTime() {
        return workingTime;
    }

    public String getDistance() {
        return distance;
    }

}
