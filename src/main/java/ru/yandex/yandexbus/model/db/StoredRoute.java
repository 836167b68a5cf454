/*
 * Serializable saved route: departure and destination coordinates and addresses, uri, user-chosen
 * name, bookmark id, creation time and owning user.
 */
package ru.yandex.yandexbus.model.db;

import java.io.Serializable;

public class StoredRoute implements Serializable {
    public Long _id;

    public String uri;
    public String userDefinedName;
    public double departureLatitude;
    public double departureLongitude;
    public double destinationLatitude;
    public double destinationLongitude;
    public String departureAddress;
    public String destinationAddress;
    public String bookmarkId;
    public long dateCreate;
    public String username;
}
