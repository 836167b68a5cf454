/*
 * Null-object storage that reports every promo code as absent and discards every save.
 */
package ru.yandex.yandexbus.inhouse.promocode.repo;

import ru.yandex.yandexbus.inhouse.promocode.backend.PromoCode;

class PromoCodeEmptyStorage implements PromoCodeStorage {

    @Override
    public boolean contains(PromoCode promoCode) {
        return false;
    }

    @Override
    public void save(PromoCode promoCode) {
        // no-op
    }
}
