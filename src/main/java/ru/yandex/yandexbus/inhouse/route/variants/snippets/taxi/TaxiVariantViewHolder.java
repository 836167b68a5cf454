/*
 * Fills a taxi route row with the duration text, an icon and a name chosen by the ride's operator,
 * an info line and an optional cost estimate. bind reads the ride from the route and maps the
 * operator through two switches. Each switch handles only YA_TAXI and UBER and throws for anything
 * else. It then overwrites the info line and the cost only when the ride supplies those values.
 * Both views are written on every bind, so a reused holder does not keep the previous item's text.
 */
package ru.yandex.yandexbus.inhouse.route.variants.snippets.taxi;

import android.content.res.Resources;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import ru.yandex.yandexbus.R;
import com.annimon.stream.Optional;

import ru.yandex.yandexbus.inhouse.model.route.TaxiRouteModel;
import ru.yandex.yandexbus.inhouse.service.taxi.Cost;
import ru.yandex.yandexbus.inhouse.service.taxi.Ride;
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiOperator;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;

public class TaxiVariantViewHolder extends CommonItemViewHolder<TaxiVariantItem> {

    @BindView(R.id.time_duration)
    TextView timeDurationTextView;

    @BindView(R.id.time_exact)
    TextView timeExactTextView;

    @BindView(R.id.estimated_cost)
    TextView estimatedCostTextView;

    @BindView(R.id.taxi_icon)
    AppCompatImageView taxiIcon;

    @BindView(R.id.route_info)
    TextView routeInfo;

    @NonNull
    final Resources resources;

    protected TaxiVariantViewHolder(View itemView) {
        super(itemView);
        this.resources = itemView.getResources();
    }

    @Override
    protected void bind(TaxiVariantItem item) {
        final TaxiRouteModel route = item.getRoute();
        // item.getRoute() is the same route read just above.
        timeDurationTextView.setText(item.getRoute().getTravelTimeText());

        final Ride ride = route.getRideInfo();
        final TaxiOperator service = ride.getTaxiOperator();

        // The icon lookup runs before any other view apart from the duration is touched. An
        // operator without a case therefore throws here and leaves the name, info and cost views
        // unchanged.
        taxiIcon.setImageResource(getIconRes(service));
        String serviceName = resources.getString(getNameRes(service));
        // The info line shows the service name, and also the waiting time when one is present.
        routeInfo.setText(serviceName);
        // When the waiting estimate is null, Optional.ofNullable is empty and the plain name set
        // just above stays. Otherwise the formatted string replaces it.
        Optional.ofNullable(ride.getWaitingTimeEstimate()).ifPresent(
                (waiting) -> routeInfo.setText(
                        resources.getString(R.string.eta_taxi_detailed_info, serviceName, waiting)
                )
        );

        // The cost text is cleared first and filled only when a cost is present.
        estimatedCostTextView.setText(null);
        // Mapping to the localized text means that a null cost, or a null text from it, leaves the
        // view as the null set above.
        Optional.ofNullable(ride.getCostEstimate()).map(Cost::getLocalizedText).ifPresent(
                (cost) -> estimatedCostTextView.setText(
                        resources.getString(R.string.eta_taxi_estimated_cost_holder, cost)
                )
        );
    }

    @DrawableRes
    private int getIconRes(@NonNull TaxiOperator service) {
        // Example: YA_TAXI returns routes_taxi_ya and UBER returns routes_taxi_uber. Any constant
        // without a case reaches default and throws, naming it.
        switch (service) {
            case YA_TAXI:
                return R.drawable.routes_taxi_ya;
            case UBER:
                return R.drawable.routes_taxi_uber;
            default:
                throw new IllegalArgumentException("There is no icon for service : " + service.name());
        }
    }

    @StringRes
    private int getNameRes(@NonNull TaxiOperator service) {
        // Follows the same cases as getIconRes. A new operator needs an entry in both switches, or
        // bind throws.
        switch (service) {
            case YA_TAXI:
                return R.string.taxi_yandex;
            case UBER:
                return R.string.taxi_uber;
            default:
                throw new IllegalArgumentException("There is no string for service : " + service.name());
        }
    }
}
