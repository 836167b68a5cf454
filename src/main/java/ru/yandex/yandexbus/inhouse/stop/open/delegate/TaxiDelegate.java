/*
 * Shows a taxi offer as one list row. The delegate claims only Taxi items and inflates
 * stop_open_taxi_item for each new holder. The holder's bind fills the row from the item's Ride: a
 * wait estimate coloured by its length, and an operator icon and name.
 */
package ru.yandex.yandexbus.inhouse.stop.open.delegate;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.service.taxi.Ride;
import ru.yandex.yandexbus.inhouse.stop.open.items.Taxi;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class TaxiDelegate extends CommonItemAdapterDelegate<Taxi, TaxiDelegate.ViewHolder> {
    @NonNull
    private final LayoutInflater inflater;

    public TaxiDelegate(@NonNull LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    protected boolean matchesItem(@NonNull Item item) {
        return item instanceof Taxi;
    }

    @NonNull
    @Override
    public ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        // Passing false for attachToRoot returns the row unattached; parent only supplies layout
        // params, so the list can attach the row itself.
        return new ViewHolder(inflater.inflate(R.layout.stop_open_taxi_item, parent, false));
    }

    static class ViewHolder extends CommonItemViewHolder<Taxi> {
        /**
         * greenLimit and yellowLimit are exclusive upper bounds in the unit of
         * getWaitingTimeEstimate. A value below 5 is green, 5 to 9 is yellow, and 10 or more is
         * red.
         */
        private static int greenLimit = 5;
        private static int yellowLimit = 10;
        @BindView(R.id.separator)
        View separator;
        @BindView(R.id.taxi_icon) ImageView taxiIcon;
        @BindView(R.id.taxi_name) TextView taxiName;
        @BindView(R.id.taxi_estimation) TextView taxiEstimation;
        private Context context;
        private Resources resources;

        ViewHolder(View itemView) {
            super(itemView);
            // Context and Resources are cached once per holder, since every bind reads colours and
            // strings from them.
            context = itemView.getContext();
            resources = context.getResources();
        }

        @Override
        protected void bind(Taxi taxi) {
            Ride ride = taxi.getRide();
            long value = ride.getWaitingTimeEstimate();

            // Colour the estimation by how long the wait is
            if (value < greenLimit) {
                taxiEstimation.setBackgroundResource(R.drawable.estimated_green_background);
                taxiEstimation.setTextColor(ResourcesCompat.getColor(resources, android.R.color.white, null));
            } else if (value < yellowLimit) {
                // For an estimate of 7, the first test fails and 7 < 10 holds, so the badge gets
                // the yellow background with black text.
                taxiEstimation.setBackgroundResource(R.drawable.estimated_yellow_background);
                taxiEstimation.setTextColor(ResourcesCompat.getColor(resources, android.R.color.black, null));
            } else {
                taxiEstimation.setBackgroundResource(R.drawable.estimated_red_background);
                taxiEstimation.setTextColor(ResourcesCompat.getColor(resources, android.R.color.white, null));
            }

            // The estimate is passed as a format argument to taxi_time_estimation, so that string
            // needs a placeholder that accepts a long.
            taxiEstimation.setText(context.getString(R.string.taxi_time_estimation, value));

            // Each handled operator constant picks its own icon drawable and name string.
            switch (ride.getTaxiOperator()) {
                case YA_TAXI:
                    taxiIcon.setImageResource(R.drawable.promo_taxi);
                    taxiName.setText(R.string.taxi_yandex);
                    break;
                case UBER:
                    taxiIcon.setImageResource(R.drawable.promo_uber);
                    taxiName.setText(R.string.taxi_uber);
                    break;
            }
        }
    }
}
