/*
 * Sends the promo-open and code-copy events; each carries the promo's app and state, like the
 * profile's promo tap in M.
 */
package ru.yandex.yandexbus.inhouse.utils.analytics;

import ru.yandex.yandexbus.inhouse.account.promo.model.PromoModel;

/**
 * The analytics events of a partner's promo in the profile.
 */
public class PromoAnalytics extends GenaAppAnalytics {

    protected PromoAnalytics() {
    }

    public static void trackPromoOpen(PromoModel promo) {
        reportEvent("promo.open", "app", promo.getApp(), "state", promo.getState());
    }

    public static void trackPromoCodeCopy(PromoModel promo) {
        reportEvent("promo.copy", "app", promo.getApp(), "state", promo.getState());
    }
}
