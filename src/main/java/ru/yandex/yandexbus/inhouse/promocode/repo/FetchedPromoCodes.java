/*
 * Bundles a fetched list of promo codes with the request key and source it belongs to; the
 * constructor stores each reference as given, in final public fields.
 */
package ru.yandex.yandexbus.inhouse.promocode.repo;

import java.util.List;

import ru.yandex.yandexbus.inhouse.promocode.PromocodeSource;

public class FetchedPromoCodes {
    public final List<PromoCode> promoCodes;

    public final PromoCodeRequestKey requestKey;

    public final PromocodeSource source;

    public FetchedPromoCodes(List<PromoCode> promoCodes, PromoCodeRequestKey requestKey, PromocodeSource source) {
        this.promoCodes = promoCodes;
        this.requestKey = requestKey;
        this.source = source;
    }
}
