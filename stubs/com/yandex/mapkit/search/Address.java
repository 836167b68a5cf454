// Stand-in of the map SDK (MapKit): the address of an object.
package com.yandex.mapkit.search;

public class Address {
    private final String formattedAddress, countryCode;

    public Address(String formattedAddress, String countryCode) { this.formattedAddress = formattedAddress; this.countryCode = countryCode; }
    public String getFormattedAddress() { return formattedAddress; }
    public String getCountryCode() { return countryCode; }
    /**
     * Always empty in this stub, unlike MapKit, which lists the parts of the address that the
     * search answer gives.
     */
    public java.util.List<Component> getComponents() { return java.util.Collections.emptyList(); }

    public static class Component {
        public enum Kind { HOUSE }

        public java.util.List<Kind> getKinds() { return java.util.Collections.emptyList(); }
    }
}
