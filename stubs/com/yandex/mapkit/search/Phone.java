// Stand-in of the map SDK (MapKit): a phone number of an organisation.
package com.yandex.mapkit.search;

public class Phone {
    private final PhoneType type;
    private final String formattedNumber, info, country, prefix, number, ext;

    public Phone(PhoneType type, String formattedNumber, String info, String country, String prefix, String number, String ext) {
        this.type = type; this.formattedNumber = formattedNumber; this.info = info; this.country = country; this.prefix = prefix; this.number = number; this.ext = ext;
    }
    public PhoneType getType() { return type; }
    public String getFormattedNumber() { return formattedNumber; }
    public String getInfo() { return info; }
    public String getCountry() { return country; }
    public String getPrefix() { return prefix; }
    public String getNumber() { return number; }
    public String getExt() { return ext; }
}
