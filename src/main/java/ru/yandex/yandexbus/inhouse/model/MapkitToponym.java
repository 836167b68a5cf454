package ru.yandex.yandexbus.inhouse.model;

/**
 * Enumerates kinds of geographic objects, such as country, street or house. Each is paired with
 * the MapKit tag string that getMapkitTag returns, which is the constant's name in lowercase.
 */
public enum MapkitToponym {
    AIRPORT("airport"),
    AREA("area"),
    COUNTRY("country"),
    DISTRICT("district"),
    HOUSE("house"),
    HYDRO("hydro"),
    LOCALITY("locality"),
    METRO("metro"),
    PROVINCE("province"),
    RAILWAY("railway"),
    ROUTE("route"),
    STREET("street"),
    VEGETATION("vegetation");

    private final String mapkitTag;

    MapkitToponym(String mapkitTag) {
        this.mapkitTag = mapkitTag;
    }

    public String getMapkitTag() {
        return mapkitTag;
    }
}
