/*
 * Searched-address record with coordinates, creation time and user; the boxed _id may be null.
 */
package ru.yandex.yandexbus.model.db;

public class SearchAddressHistory {
    public Long _id;

    public String addressName;
    public String description;
    public double latitude;
    public double longitude;
    public long dateCreate;
    public String username;
    public String distance;
}
