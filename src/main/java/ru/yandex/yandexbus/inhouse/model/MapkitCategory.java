/*
 * Lists the place categories the app knows, each paired with the MapKit tag that getMapkitTag
 * returns.
 */
package ru.yandex.yandexbus.inhouse.model;

public enum MapkitCategory {
    AIRPORTS("airports"),
    ATMS("atms"),
    BARS("bars"),
    BATHS("baths"),
    BEAUTY("beauty"),
    CINEMAS("cinemas"),
    DENTAL("dental"),
    DRUGSTORES("drugstores"),
    FITNESS("fitness"),
    HOTELS("hotels"),
    MALLS("malls"),
    MEDICINE("medicine"),
    RESTAURANTS("restaurants"),
    UNIVERSITY("university");

    /**
     * For every entry the tag is the constant's name in lowercase, e.g. ATMS gives "atms".
     */
    private final String mapkitTag;
    MapkitCategory(String mapkitTag) {
        this.mapkitTag = mapkitTag;
    }

    public String getMapkitTag() {
        return mapkitTag;
    }
}
