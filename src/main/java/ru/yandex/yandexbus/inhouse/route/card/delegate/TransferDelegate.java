/*
 * Renders a transfer row of a route card: the stop being left and the stop being reached, each
 * drawn in its own color. The delegate hands its layout and item class to its base and builds a
 * TransferViewHolder in createHolder. The holder's bind copies fields of the item's two stops into
 * the views.
 */
package ru.yandex.yandexbus.inhouse.route.card.delegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.annimon.stream.Optional;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.common.adapter.SimpleAdapterDelegate;
import ru.yandex.yandexbus.inhouse.route.card.items.TransferItem;
import ru.yandex.yandexbus.inhouse.utils.util.ColorUtil;
import ru.yandex.yandexbus.inhouse.utils.util.DateTimeUtils;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;

public class TransferDelegate extends SimpleAdapterDelegate<TransferItem> {

    public TransferDelegate(@NonNull Context context) {
        super(context, R.layout.route_details_transfer, TransferItem.class);
    }

    @Override
    protected CommonItemViewHolder<TransferItem> createHolder(View itemView) {
        return new TransferViewHolder(itemView);
    }

    /**
     * This is an inner (non-static) class, so each holder keeps a reference to the delegate that
     * created it.
     */
    protected class TransferViewHolder extends CommonItemViewHolder<TransferItem> {

        @BindView(R.id.travel_line_from)
        View travelLineFrom;
        @BindView(R.id.travel_point_from)
        ImageView travelPointFrom;
        @BindView(R.id.stop_name_from)
        TextView stopNameFrom;
        @BindView(R.id.transport_icon_to)
        ImageView transportIconTo;
        @BindView(R.id.time_departure_to)
        TextView timeDepartureTo;
        @BindView(R.id.travel_line_to)
        View travelLineTo;
        @BindView(R.id.travel_point_to)
        ImageView travelPointTo;
        @BindView(R.id.stop_name_to)
        TextView stopNameTo;
        @BindView(R.id.time_travel_to)
        TextView timeTravelTo;
        @BindView(R.id.stop_desc_to)
        TextView stopDescTo;

        TransferViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bind(TransferItem transferItem) {
            stopNameFrom.setText(transferItem.getStopFrom().getStopName());
            travelLineFrom.setBackgroundColor(transferItem.getStopFrom().getColor());
            ColorUtil.tint(travelPointFrom.getBackground(), transferItem.getStopFrom().getColor());

            stopNameTo.setText(transferItem.getStopTo().getStopName());
            Optional<String> stopDesc = Optional.ofNullable(transferItem.getStopTo().getStopDescription());
            stopDesc.ifPresent(stopDescTo::setText);
            // Visibility is set on every bind, not only when a description exists. When the
            // description is null, old text stays in the view but GONE hides it. A later item with
            // a description makes it VISIBLE again.
            stopDescTo.setVisibility(stopDesc.isPresent() ? View.VISIBLE : View.GONE);
            timeTravelTo.setText(transferItem.getStopTo().getTimeTravel());
            timeDepartureTo.setText(DateTimeUtils.formatTime(transferItem.getStopTo().getTimeDeparture()));

            transportIconTo.setImageResource(transferItem.getStopTo().getTransportIcon());
            // The "to" stop's single color tints the transport icon's background and the point,
            // and fills the line, so the whole arriving segment shares one color.
            ColorUtil.tint(transportIconTo.getBackground(), transferItem.getStopTo().getColor());
            travelLineTo.setBackgroundColor(transferItem.getStopTo().getColor());
            ColorUtil.tint(travelPointTo.getBackground(), transferItem.getStopTo().getColor());
        }

        @Override
        protected void onRecycled() {
            super.onRecycled();
        }
    }
}
