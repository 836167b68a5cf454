/*
 * Holds the top-level JSON response of the offers request; Moshi fills offers from the "offers"
 * key and getOffers returns the list as parsed.
 */
package ru.yandex.yandexbus.inhouse.edadeal.backend;

import com.squareup.moshi.Json;

import java.util.List;

import ru.yandex.yandexbus.inhouse.edadeal.Offer;

public class OffersRoot {
    
    @Json(name = "offers")
    private List<Offer> offers;
    
    public List<Offer> getOffers() {
        return offers;
    }
}
