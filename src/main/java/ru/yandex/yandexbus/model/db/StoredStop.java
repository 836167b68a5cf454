/*
 * Saved stop with its names, boxed coordinates that may be null, and owning user.
 */
package ru.yandex.yandexbus.model.db;

public class StoredStop {
    public Long _id;

    public String stopId;
    public String name;
    public String userDefinedName;
    public Double lat;
    public Double lon;
    public String username;
}
