// Stand-in of the map SDK (MapKit): a phone number of an organisation; the country code, the
// prefix and the extension are numbers.
package com.yandex.mapkit.search;

public class Phone {
    private final PhoneType type;
    private final String formattedNumber, info, number;
    private final Integer country, prefix, ext;

    public Phone(PhoneType type, String formattedNumber, String info, Integer country, Integer prefix, String number, Integer ext) {
        this.type = type; this.formattedNumber = formattedNumber; this.info = info; this.country = country; this.prefix = prefix; this.number = number; this.ext = ext;
    }
    public PhoneType getType() { return type; }
    public String getFormattedNumber() { return formattedNumber; }
    public String getInfo() { return info; }
    public Integer getCountry() { return country; }
    public Integer getPrefix() { return prefix; }
    public String getNumber() { return number; }
    public Integer getExt() { return ext; }
}
