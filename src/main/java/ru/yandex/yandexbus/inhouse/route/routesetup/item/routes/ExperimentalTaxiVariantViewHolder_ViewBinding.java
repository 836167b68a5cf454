/*
 * Wires the views of an experimental taxi variant row into its view holder and later releases
 * them. The constructor looks up four children of the source view by id and stores them in the
 * holder's fields. unbind clears those fields, so the holder stops referring to the view tree. A
 * missing id leaves its field null, because findViewById returns null and the cast passes null
 * through.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup.item.routes;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public final class ExperimentalTaxiVariantViewHolder_ViewBinding implements Unbinder {
    private ExperimentalTaxiVariantViewHolder target;

    public ExperimentalTaxiVariantViewHolder_ViewBinding(ExperimentalTaxiVariantViewHolder target,
            View source) {
        this.target = target;

        target.estimatedCostTextView = (TextView) source.findViewById(R.id.estimated_cost);
        target.taxiIcon = (ImageView) source.findViewById(R.id.taxi_icon);
        target.routeInfo = (TextView) source.findViewById(R.id.route_info);
        target.requestTaxi = source.findViewById(R.id.request_taxi);
    }

    @Override
    public final void unbind() {
        ExperimentalTaxiVariantViewHolder target = this.target;
        // A second unbind finds target already null and throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.estimatedCostTextView = null;
        target.taxiIcon = null;
        target.routeInfo = null;
        target.requestTaxi = null;
    }
}
