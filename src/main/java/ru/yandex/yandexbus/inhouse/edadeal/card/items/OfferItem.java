/*
 * Wraps one Offer as an adapter Item; it is set once and only read back.
 */
package ru.yandex.yandexbus.inhouse.edadeal.card.items;

import ru.yandex.yandexbus.inhouse.edadeal.Offer;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class OfferItem implements Item {
    private Offer offer;

    public OfferItem(Offer offer) {
        this.offer = offer;
    }

    public Offer getOffer() {
        return offer;
    }
}
