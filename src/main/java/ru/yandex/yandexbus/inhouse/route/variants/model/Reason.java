package ru.yandex.yandexbus.inhouse.route.variants.model;

import android.support.annotation.StringRes;

import ru.yandex.yandexbus.R;

/**
 * Lists why the route variant list came back empty. Each constant carries the string resource id
 * of the text that explains it.
 */
public enum Reason {

    NO_ROUTES(R.string.eta_route_variants_empty_result_no_routes_at_all),
    NO_ROUTES_WITH_GIVEN_PARAMETRES(R.string.eta_route_variants_empty_result_no_routes_with_given_parameters);

    @StringRes
    public final int explanationTextId;

    Reason(int explanationTextId) {
        this.explanationTextId = explanationTextId;
    }

}
