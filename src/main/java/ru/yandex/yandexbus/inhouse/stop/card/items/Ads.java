/*
 * Stop card list item that only passes on the AdvertiserFactory it was given; nothing here checks
 * it for null, so a null factory reaches whoever calls getAdvertiserFactory.
 */
package ru.yandex.yandexbus.inhouse.stop.card.items;

import ru.yandex.yandexbus.inhouse.ads.AdvertiserFactory;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

/**
 * Ad row item holding the factory that makes the banner advertiser for its slot.
 */
public class Ads implements Item {
    private final AdvertiserFactory advertiserFactory;

    public Ads(AdvertiserFactory advertiserFactory) {
        this.advertiserFactory = advertiserFactory;
    }

    public AdvertiserFactory getAdvertiserFactory() {
        return advertiserFactory;
    }
}
