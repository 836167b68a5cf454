/*
 * Connects a mass-transit route row's holder to its views. The constructor finds each child by id
 * under the source view and assigns it to the matching holder field. unbind nulls the same fields
 * once, and any later call throws IllegalStateException because target is cleared first.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup.item.routes;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.route.RoutePreview;
import ru.yandex.yandexbus.inhouse.route.routesetup.VehicleBadge;

public final class MassTransitViewHolder_ViewBinding implements Unbinder {
    private MassTransitViewHolder target;

    public MassTransitViewHolder_ViewBinding(MassTransitViewHolder target, View source) {
        this.target = target;

        target.preview = (RoutePreview) source.findViewById(R.id.route_preview);
        target.alertText = (TextView) source.findViewById(R.id.alert_text);
        target.forecastStopName = (TextView) source.findViewById(R.id.forecast_stop_name);
        // The badge field is filled from the forecast_badge id, not from an id named after the
        // field, so a rename on either side must keep the two matched.
        target.vehicleBadge = (VehicleBadge) source.findViewById(R.id.forecast_badge);
        target.arrivals = (RecyclerView) source.findViewById(R.id.transit_arrivals);
    }

    @Override
    public final void unbind() {
        MassTransitViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.preview = null;
        target.alertText = null;
        target.forecastStopName = null;
        target.vehicleBadge = null;
        target.arrivals = null;
    }
}
