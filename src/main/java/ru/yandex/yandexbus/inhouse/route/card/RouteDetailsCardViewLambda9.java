/*
 * Runnable that holds a card view, an item list, a section, an index and a drawable, and on run
 * passes all five unchanged to RouteDetailsCardView.access$4900. The fields are final and set once
 * in the constructor, so a later run uses exactly the references that were given to create,
 * whenever the task is posted or executed.
 */
package ru.yandex.yandexbus.inhouse.route.card;

import android.graphics.drawable.Drawable;

import java.util.List;

final class RouteDetailsCardViewLambda9 implements Runnable {

    private final RouteDetailsCardView view;
    private final List items;
    private final ExtendedRouteModel.ExtendedSection section;
    private final int index;
    private final Drawable drawable;

    private RouteDetailsCardViewLambda9(
            final RouteDetailsCardView view,
            final List items,
            final ExtendedRouteModel.ExtendedSection section,
            final int index,
            final Drawable drawable
    ) {
        this.view = view;
        this.items = items;
        this.section = section;
        this.index = index;
        this.drawable = drawable;
    }

    public static Runnable create(
            final RouteDetailsCardView view,
            final List items,
            final ExtendedRouteModel.ExtendedSection section,
            final int index,
            final Drawable drawable
    ) {
        return new RouteDetailsCardViewLambda9(view, items, section, index, drawable);
    }

    @Override
    public void run() {
        RouteDetailsCardView.access$4900(view, items, section, index, drawable);
    }
}
