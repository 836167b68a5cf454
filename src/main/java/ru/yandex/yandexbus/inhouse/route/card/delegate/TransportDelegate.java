/*
 * Registers a SimpleAdapterDelegate for TransportItem rows that inflates route_details_transport
 * and passes each inflated view to TransportViewHolder. The holder's fields are looked up by id
 * through BindView. bind then fills them from the item's RouteModel.Transport, its optional
 * vehicle forecast and its line colour. Each optional part has its visibility set on every bind,
 * so a holder reused for another item never keeps showing an earlier item's badge, period or
 * alert.
 */
package ru.yandex.yandexbus.inhouse.route.card.delegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.common.adapter.SimpleAdapterDelegate;
import ru.yandex.yandexbus.inhouse.model.PeriodicArrival;
import ru.yandex.yandexbus.inhouse.model.Vehicle;
import ru.yandex.yandexbus.inhouse.model.alert.ThreadAlert;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.route.card.items.TransportItem;
import ru.yandex.yandexbus.inhouse.route.preview.VehicleIconProvider;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;

/**
 * A transport row of the older route details card: the line's number and vehicle icon on the
 * section's line colour, its period when the forecast gives one, and its first alert.
 */
public class TransportDelegate extends SimpleAdapterDelegate<TransportItem> {

    public TransportDelegate(@NonNull Context context) {
        super(context, R.layout.route_details_transport, TransportItem.class);
    }

    @Override
    protected CommonItemViewHolder<TransportItem> createHolder(View itemView) {
        // Every holder created here gets its content through TransportViewHolder.bind.
        return new TransportViewHolder(itemView);
    }

    protected class TransportViewHolder extends CommonItemViewHolder<TransportItem> {

        @BindView(R.id.travel_line)
        View travelLine;
        @BindView(R.id.transport_icon)
        AppCompatImageView transportIcon;
        @BindView(R.id.transport_number)
        TextView transportNumber;
        @BindView(R.id.transport_info_badge)
        ImageView transportInfoBadge;
        @BindView(R.id.transport_block)
        LinearLayout transportBlock;
        @BindView(R.id.frequency_title)
        TextView frequencyTitle;
        @BindView(R.id.frequency_desc)
        TextView frequencyDesc;
        @BindView(R.id.frequency_block)
        LinearLayout frequencyBlock;
        @BindView(R.id.alert)
        TextView alert;
        @BindView(R.id.alert_block)
        LinearLayout alertBlock;
        @BindView(R.id.alert_icon)
        ImageView alertIcon;

        TransportViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bind(TransportItem item) {
            final RouteModel.Transport transport = item.transport.transport;
            transportNumber.setText(transport.getName());
            transportIcon.setImageResource(VehicleIconProvider.getVehicleIcon(transport.getType()));
            // The badge is hidden explicitly for day transport, so a holder that last showed a
            // night line loses it.
            transportInfoBadge.setVisibility(transport.isNight() ? View.VISIBLE : View.GONE);
            // lineColor goes straight to setBackgroundColor, so it must be a colour value, not a
            // colour resource id.
            travelLine.setBackgroundColor(item.lineColor);

            // A period exists only when the item has a vehicle whose arrival is a PeriodicArrival.
            // With no vehicle, or with an arrival of any other type, the Optional is empty and the
            // frequency block is hidden.
            final Optional<String> period = item.transport.getVehicle()
                    .map(Vehicle::getArrival)
                    .filter(arrival -> arrival instanceof PeriodicArrival)
                    .map(arrival -> ((PeriodicArrival) arrival).getPeriod());
            frequencyBlock.setVisibility(period.isPresent() ? View.VISIBLE : View.GONE);
            // When there is no period, frequencyDesc keeps its previous text, but its block stays
            // hidden.
            period.ifPresent(frequencyDesc::setText);

            // Only the first alert's text is shown. An empty alert list hides the whole alert
            // block.
            final Optional<ThreadAlert> firstAlert = Stream.of(transport.getAlerts()).findFirst();
            alertBlock.setVisibility(firstAlert.isPresent() ? View.VISIBLE : View.GONE);
            firstAlert.ifPresent(threadAlert -> alert.setText(threadAlert.getText()));
        }
    }
}
