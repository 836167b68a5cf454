/*
 * Binds the one route-info text view of a pedestrian variant row to its holder and clears it on
 * unbind. A second unbind throws because the first sets target to null.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup.item.routes;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public final class PedestrianVariantViewHolder_ViewBinding implements Unbinder {
    private PedestrianVariantViewHolder target;

    public PedestrianVariantViewHolder_ViewBinding(PedestrianVariantViewHolder target,
            View source) {
        this.target = target;

        target.routeInfoView = (TextView) source.findViewById(R.id.route_info);
    }

    @Override
    public final void unbind() {
        PedestrianVariantViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.routeInfoView = null;
    }
}
