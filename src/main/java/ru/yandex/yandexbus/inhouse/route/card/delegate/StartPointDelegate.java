/*
 * Adapter delegate that shows the start row for StartPointItem entries, inflating
 * route_details_start. Its holder gets its two TextViews from the binding class. On each bind it
 * writes the stop name and the departure time, formatted by DateTimeUtils.formatTime.
 */
package ru.yandex.yandexbus.inhouse.route.card.delegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.common.adapter.SimpleAdapterDelegate;
import ru.yandex.yandexbus.inhouse.route.card.items.StartPointItem;
import ru.yandex.yandexbus.inhouse.utils.util.DateTimeUtils;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;

public class StartPointDelegate extends SimpleAdapterDelegate<StartPointItem> {

    public StartPointDelegate(@NonNull Context context) {
        super(context, R.layout.route_details_start, StartPointItem.class);
    }

    @Override
    protected CommonItemViewHolder<StartPointItem> createHolder(View itemView) {
        return new StartPointViewHolder(itemView);
    }

    protected class StartPointViewHolder extends CommonItemViewHolder<StartPointItem> {

        @BindView(R.id.stop_name)
        TextView stopName;

        @BindView(R.id.time_departure)
        TextView timeDeparture;

        StartPointViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bind(StartPointItem item) {
            stopName.setText(item.getStopName());
            // This row shows the departure time, not the arrival time; EndPointDelegate formats
            // the arrival time of its item the same way.
            timeDeparture.setText(DateTimeUtils.formatTime(item.getTimeDeparture()));
        }

        @Override
        protected void onRecycled() {
            super.onRecycled();
        }
    }
}
