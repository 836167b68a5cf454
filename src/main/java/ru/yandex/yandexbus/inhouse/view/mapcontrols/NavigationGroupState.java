/*
 * Ties each placement of the navigation buttons to a Gravity value and an optional dimension
 * resource id for the bottom margin. Only ROUTE_VARIANTS has a margin resource; the other states
 * leave it null.
 */
package ru.yandex.yandexbus.inhouse.view.mapcontrols;

import android.view.Gravity;

import ru.yandex.yandexbus.R;

/**
 * Where the map's navigation buttons sit: in their default place, above the route variants, or
 * above an opened card.
 */
public enum NavigationGroupState {
    DEFAULT(Gravity.CENTER_HORIZONTAL, null),
    ROUTE_VARIANTS(Gravity.BOTTOM, R.dimen.map_controls_top_margin),
    CARD_OPENED(Gravity.TOP, null);

    public final int gravity;
    /**
     * The field is boxed so that null can mean no margin resource, and callers must check it
     * before unboxing.
     */
    public final Integer bottomMarginRes;

    NavigationGroupState(int gravity, Integer bottomMarginRes) {
        this.gravity = gravity;
        this.bottomMarginRes = bottomMarginRes;
    }
}
