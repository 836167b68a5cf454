/*
 * Binds the estimated cost text, taxi icon and route info text of a taxi variant row to its
 * holder. The first unbind nulls them, and any later unbind throws.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup.item.routes;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public final class TaxiVariantViewHolder_ViewBinding implements Unbinder {
    private TaxiVariantViewHolder target;

    public TaxiVariantViewHolder_ViewBinding(TaxiVariantViewHolder target, View source) {
        this.target = target;

        target.estimatedCostTextView = (TextView) source.findViewById(R.id.estimated_cost);
        // Unlike the experimental variant, the icon is cast to AppCompatImageView, so the view
        // under taxi_icon must be that type or a subclass, or the cast throws ClassCastException.
        target.taxiIcon = (AppCompatImageView) source.findViewById(R.id.taxi_icon);
        target.routeInfo = (TextView) source.findViewById(R.id.route_info);
    }

    @Override
    public final void unbind() {
        TaxiVariantViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.estimatedCostTextView = null;
        target.taxiIcon = null;
        target.routeInfo = null;
    }
}
