/*
 * List item joining an ExtendedRouteModel.ExtendedTransport with the color of its line. Both
 * values are fixed at construction.
 */
package ru.yandex.yandexbus.inhouse.route.card.items;

import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.route.card.ExtendedRouteModel;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class TransportItem implements Item {

    @NonNull
    public final ExtendedRouteModel.ExtendedTransport transport;

    @ColorInt
    public final int lineColor;

    public TransportItem(@NonNull final ExtendedRouteModel.ExtendedTransport transport, final int lineColor) {
        this.transport = transport;
        this.lineColor = lineColor;
    }
}
