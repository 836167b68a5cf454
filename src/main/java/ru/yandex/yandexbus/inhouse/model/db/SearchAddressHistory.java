/*
 * Deprecated plain record of a searched address, with its coordinates, creation time and user
 * name, all held in public mutable fields.
 */
package ru.yandex.yandexbus.inhouse.model.db;

@Deprecated
public class SearchAddressHistory {

    public Long _id;
    public String addressName;
    public String distance;
    public String description;
    public String username;
    public long dateCreate;
    public double latitude;
    public double longitude;
}
