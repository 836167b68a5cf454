/*
 * Immutable pair of a promo code from the repo package and its State, exposed as final public
 * fields with no null checks.
 */
package ru.yandex.yandexbus.inhouse.promocode;

import ru.yandex.yandexbus.inhouse.promocode.repo.PromoCode;

public class PromoModel {
    public final PromoCode promoCode;
    public final State state;

    public PromoModel(PromoCode promoCode, State state) {
        this.promoCode = promoCode;
        this.state = state;
    }
}
