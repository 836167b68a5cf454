/*
 * Lists transport kinds, each paired with a lowercase raw string that getRawType returns; for
 * example RAPID_TRAM gives rapid_tram and UNKNOWN gives unknown.
 */
package ru.yandex.yandexbus.inhouse.model;

public enum Type{
    METROBUS("metrobus"),
    MINIBUS("minibus"),
    DOLMUS("dolmus"),
    TROLLEYBUS("trolleybus"),
    TRAMWAY("tramway"),
    RAPID_TRAM("rapid_tram"),
    UNDERGROUND("underground"),
    FUNICULAR("funicular"),
    CABLE("cable"),
    AERO("aero"),
    HISTORIC_TRAM("historic_tram"),
    SUBURBAN("suburban"),
    AEROEXPRESS("aeroexpress"),
    FERRY("ferry"),
    WATER("water"),
    RAILWAY("railway"),
    UNKNOWN("unknown"),
    BUS("bus");

    String rawType;

    Type(String rawType) {
        this.rawType = rawType;
    }

    public String getRawType() {
        return rawType;
    }
}
