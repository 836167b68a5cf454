/*
 * Adapter delegate that renders the end-point row from an EndPointItem using the route_details_end
 * layout. createHolder builds an EndPointViewHolder, whose fields are filled by its binding class.
 * bind writes the stop name and the arrival time, formatted through DateTimeUtils.formatTime.
 */
package ru.yandex.yandexbus.inhouse.route.card.delegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.common.adapter.SimpleAdapterDelegate;
import ru.yandex.yandexbus.inhouse.route.card.items.EndPointItem;
import ru.yandex.yandexbus.inhouse.utils.util.DateTimeUtils;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;

public class EndPointDelegate extends SimpleAdapterDelegate<EndPointItem> {

    public EndPointDelegate(@NonNull Context context) {
        super(context, R.layout.route_details_end, EndPointItem.class);
    }

    @Override
    protected CommonItemViewHolder<EndPointItem> createHolder(View itemView) {
        return new EndPointViewHolder(itemView);
    }

    protected class EndPointViewHolder extends CommonItemViewHolder<EndPointItem> {

        @BindView(R.id.stop_name)
        TextView stopName;

        @BindView(R.id.time_arrival)
        TextView timeArrival;

        EndPointViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bind(EndPointItem item) {
            stopName.setText(item.getStopName());
            // Both text fields are overwritten on every bind, so a recycled holder keeps no text
            // from its previous item.
            timeArrival.setText(DateTimeUtils.formatTime(item.getTimeArrival()));
        }

        @Override
        protected void onRecycled() {
            super.onRecycled();
        }
    }
}
