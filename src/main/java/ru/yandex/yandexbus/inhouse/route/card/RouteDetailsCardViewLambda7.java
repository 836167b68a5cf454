/*
 * Consumer that forwards each ExtendedSection it receives to RouteDetailsCardView.access$4600,
 * together with the card view and route model captured by create.
 */
package ru.yandex.yandexbus.inhouse.route.card;

import com.annimon.stream.function.Consumer;

final class RouteDetailsCardViewLambda7 implements Consumer {

    private final RouteDetailsCardView view;
    private final ExtendedRouteModel model;

    private RouteDetailsCardViewLambda7(final RouteDetailsCardView view, final ExtendedRouteModel model) {
        this.view = view;
        this.model = model;
    }

    public static Consumer create(final RouteDetailsCardView view, final ExtendedRouteModel model) {
        return new RouteDetailsCardViewLambda7(view, model);
    }

    @Override
    public void accept(Object o) {
        // The cast throws ClassCastException if the stream supplies anything other than an
        // ExtendedSection.
        RouteDetailsCardView.access$4600(view, model, (ExtendedRouteModel.ExtendedSection) o);
    }
}
