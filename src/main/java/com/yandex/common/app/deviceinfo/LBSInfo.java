/*
 * Immutable pair of country strings, set once in the constructor and read through getters; the
 * constructor checks neither, so either may be null.
 */
package com.yandex.common.app.deviceinfo;

/**
 * Where the server placed the device: the country it is in and the country of its content.
 */
public class LBSInfo {
    private final String country;
    private final String contentCountry;

    public LBSInfo(String country, String contentCountry) {
        this.country = country;
        this.contentCountry = contentCountry;
    }

    public String getCountry() {
        return country;
    }

    public String getContentCountry() {
        return contentCountry;
    }
}
