/*
 * An immutable row item of the Item type. The constructor stores an AdvertiserFactory once, and
 * getAdvertiser returns that same instance to whatever binds the row.
 */
package ru.yandex.yandexbus.inhouse.road.events.open.items;

import ru.yandex.yandexbus.inhouse.ads.AdvertiserFactory;

/**
 * Ad row item holding the factory that makes the banner advertiser for its slot.
 */
public class Ads implements Item {
    private final AdvertiserFactory advertiser;

    public Ads(AdvertiserFactory advertiser) {
        this.advertiser = advertiser;
    }

    public AdvertiserFactory getAdvertiser() {
        return advertiser;
    }
}
