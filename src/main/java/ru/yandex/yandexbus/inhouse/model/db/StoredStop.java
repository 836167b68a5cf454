/*
 * Deprecated record of a saved stop, with its id, owner, name, user-chosen name and nullable boxed
 * coordinates.
 */
package ru.yandex.yandexbus.inhouse.model.db;

@Deprecated
public class StoredStop {

    public Long _id;

    public String stopId;

    public String username;

    public String name;

    public String userDefinedName;

    public Double lon;

    public Double lat;
}
