/*
 * List item wrapping a single RouteRate, marked non-null and exposed as a public final field.
 */
package ru.yandex.yandexbus.inhouse.route.card.items;

import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.route.card.RouteRate;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class RateItem implements Item {

    @NonNull
    public final RouteRate rate;

    public RateItem(@NonNull final RouteRate rate) {
        this.rate = rate;
    }
}
