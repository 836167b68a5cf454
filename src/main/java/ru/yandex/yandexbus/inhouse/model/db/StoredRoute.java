/*
 * Flat serializable record of a saved route: uri, owner and bookmark fields, creation time, and
 * both endpoint addresses and coordinates, partly filled by Route.getStoredRoute.
 */
package ru.yandex.yandexbus.inhouse.model.db;

import java.io.Serializable;

public class StoredRoute implements Serializable {
    public Long _id;
    public String uri;
    public String username;
    public String bookmarkId;
    public String userDefinedName;
    public long dateCreate;

    public String departureAddress;
    public String destinationAddress;

    public double departureLatitude;
    public double departureLongitude;

    public double destinationLatitude;
    public double destinationLongitude;
}
