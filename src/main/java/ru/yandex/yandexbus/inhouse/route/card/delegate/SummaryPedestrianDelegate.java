/*
 * Renders the summary card for a walking route: travel time, exact arrival time, and a detail line
 * of distance plus a calorie figure. bind derives the arrival moment from the route's travel
 * seconds and the item's time limitation. It then computes average speed from distance and
 * duration and passes it to RouteUtil.calculateCalories before filling a string pattern.
 */
package ru.yandex.yandexbus.inhouse.route.card.delegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.common.adapter.SimpleAdapterDelegate;
import ru.yandex.yandexbus.inhouse.model.route.PedestrianRouteModel;
import ru.yandex.yandexbus.inhouse.route.card.items.SummaryPedestrianItem;
import ru.yandex.yandexbus.inhouse.utils.util.DateTimeUtils;
import ru.yandex.yandexbus.inhouse.utils.util.RouteUtil;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;

public class SummaryPedestrianDelegate extends SimpleAdapterDelegate<SummaryPedestrianItem> {

    public SummaryPedestrianDelegate(@NonNull Context context) {
        super(context, R.layout.route_details_card_pedestrian, SummaryPedestrianItem.class);
    }

    @Override
    protected CommonItemViewHolder<SummaryPedestrianItem> createHolder(View itemView) {
        return new SummaryViewHolder(itemView);
    }

    protected class SummaryViewHolder extends CommonItemViewHolder<SummaryPedestrianItem> {

        @BindView(R.id.time_duration)
        TextView timeDurationView;

        @BindView(R.id.time_exact)
        TextView timeExactView;

        @BindView(R.id.route_info)
        TextView routeInfoView;

        SummaryViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bind(SummaryPedestrianItem item) {
            final PedestrianRouteModel route = item.getRoute();

            timeDurationView.setText(route.getTravelTimeText());
            // Arrival is computed here from the travel seconds and the item's time limitation
            // rather than read from the item.
            timeExactView.setText(DateTimeUtils.format(RouteUtil.getArrivalDateTime(route.getTravelTimeSeconds(), item.getTimeLimitation())));

            final String distanceText = route.getDistanceText();
            // Seconds become fractional hours and metres become kilometres. For example, 2000 m
            // walked in 1800 s gives hours = 0.5 and kmph = 2.0 / 0.5 = 4.0.
            final double hours = route.getTravelTimeSeconds() / 3600.0;
            final double kmph = route.getDistance() / 1000.0 / hours;
            // The calorie result is turned into text with String.valueOf, so no locale formatting
            // or rounding is applied at this step.
            final String caloriesText = String.valueOf(RouteUtil.calculateCalories(kmph, 70.0, hours));
            // The pattern receives the distance text as its first argument and the calorie text as
            // its second.
            final String detailedText = itemView.getResources()
                    .getString(R.string.eta_pedestrian_detailed_pattern, distanceText, caloriesText);

            routeInfoView.setText(detailedText);
        }

        @Override
        protected void onRecycled() {
            super.onRecycled();
        }
    }
}
