/*
 * Renders the summary card at the head of a public-transport route: total travel time, arrival
 * clock time, a drawn preview of the route and the number of transfers. The delegate supplies the
 * route_details_card_masstransit layout for SummaryMasstransitItem. The holder's bind pulls
 * everything from the item's route, arrival time and cities info, formatting times through
 * DateTimeUtils and the transfer text through RouteUtil.
 */
package ru.yandex.yandexbus.inhouse.route.card.delegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.common.adapter.SimpleAdapterDelegate;
import ru.yandex.yandexbus.inhouse.model.route.MasstransitRouteModel;
import ru.yandex.yandexbus.inhouse.route.RoutePreview;
import ru.yandex.yandexbus.inhouse.route.card.items.SummaryMasstransitItem;
import ru.yandex.yandexbus.inhouse.utils.util.RouteUtil;
import ru.yandex.yandexbus.inhouse.utils.util.DateTimeUtils;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;

public class SummaryMasstransitDelegate extends SimpleAdapterDelegate<SummaryMasstransitItem> {

    public SummaryMasstransitDelegate(@NonNull Context context) {
        super(context, R.layout.route_details_card_masstransit, SummaryMasstransitItem.class);
    }

    @Override
    protected CommonItemViewHolder<SummaryMasstransitItem> createHolder(View itemView) {
        return new SummaryViewHolder(itemView);
    }

    /**
     * A public inner class, so each holder keeps a reference to its delegate. The binding class
     * writes its package-private view fields directly.
     */
    public class SummaryViewHolder extends CommonItemViewHolder<SummaryMasstransitItem> {

        @BindView(R.id.time_duration)
        TextView timeDurationTextView;

        @BindView(R.id.time_arrival)
        TextView arrivalTimeTextView;

        @BindView(R.id.route_preview)
        RoutePreview preview;

        @BindView(R.id.transfer_count)
        TextView transferCount;

        protected SummaryViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        protected void bind(SummaryMasstransitItem item) {
            MasstransitRouteModel route = item.getRoute();

            timeDurationTextView.setText(route.getTravelTimeText());

            // The arrival time comes ready-made on the item, whereas the pedestrian card computes
            // it from travel seconds.
            arrivalTimeTextView.setText(DateTimeUtils.format(item.getArrivalTime()));

            // The preview draws the route with the cities' underground icons.
            preview.setRoute(route, item.getRouteCitiesInfo());

            // The transfers text is built with the Resources taken from the item view.
            transferCount.setText(RouteUtil.getTransfersText(itemView.getResources(), route));
        }
    }
}
