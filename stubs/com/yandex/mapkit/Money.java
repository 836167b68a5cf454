// Stand-in of the map SDK (MapKit): a price.
package com.yandex.mapkit;

/**
 * Holds a price's value, currency and text.
 */
public class Money {
    private final double value;
    private final String currency, text;

    public Money(double value, String currency, String text) { this.value = value; this.currency = currency; this.text = text; }
    public double getValue() { return value; }
    public String getCurrency() { return currency; }
    public String getText() { return text; }
}
