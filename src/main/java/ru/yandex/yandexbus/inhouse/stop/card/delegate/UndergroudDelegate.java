/*
 * Renders underground lines on the stop card: it accepts only the UNDERGROUND transport type,
 * inflates the underground row layout into a holder, and fills that holder from a Transport item.
 * bindItem casts the item and holder and passes them through bindTransport to the superclass
 * bindItem. The holder draws a colored line icon, the line name and, when a frequency is known, a
 * frequency badge.
 */
package ru.yandex.yandexbus.inhouse.stop.card.delegate;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.model.Type;
import ru.yandex.yandexbus.inhouse.model.Vehicle;
import ru.yandex.yandexbus.inhouse.stop.card.items.Transport;
import ru.yandex.yandexbus.inhouse.utils.util.DrawableUtil;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class UndergroudDelegate extends TrasnportDelegate {
    @NonNull
    private final LayoutInflater inflater;

    public UndergroudDelegate(@NonNull LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public boolean isForTransportType(@NonNull Type transportType) {
        // The check uses ==, so null and every non-underground type return false.
        return (transportType == Type.UNDERGROUND);
    }

    @NonNull
    @Override
    public CommonItemViewHolder createViewHolder(@NonNull ViewGroup parent) {
        // Both adapter entry points build the same holder, so the row looks the same whichever
        // path creates it.
        return createUndergroundViewHolder(parent);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder createRecyclerViewHolder(@NonNull ViewGroup parent) {
        return createUndergroundViewHolder(parent);
    }

    @NonNull
    public ViewHolder createUndergroundViewHolder(@NonNull ViewGroup parent) {
        final View view = inflater.inflate(R.layout.stop_open_underground_transport_item, parent, false);
        return new ViewHolder(view);
    }

    protected void bindTransport(@NonNull Transport transport, @NonNull ViewHolder holder) {
        super.bindItem(transport, holder);
    }

    @Override
    protected void bindItem(@NonNull Item item, @NonNull CommonItemViewHolder holder) {
        // The casts assume only Transport items paired with this delegate's own holder reach here;
        // any other pairing throws ClassCastException.
        bindTransport((Transport) item, (ViewHolder) holder);
    }

    static class ViewHolder extends CommonItemViewHolder<Transport> {
        /**
         * Taken once from the item view and reused on every bind for resources, strings and the
         * icon.
         */
        private Context context;

        @BindView(R.id.separator)
        View separator;
        @BindView(R.id.vehicle_icon_container)
        FrameLayout iconContainer;
        @BindView(R.id.vehicle_name)
        TextView name;
        @BindView(R.id.vehicle_frequency1)
        TextView vehicleFrequency1;


        ViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
        }

        @Override
        protected void bind(Transport transportItem) {
            // Old icons are removed before the new one is added on every bind, so a reused holder
            // shows only the current icon. parseColor throws on a color string it cannot parse.
            iconContainer.removeAllViews();
            // The icon is built from both the region id and the line's parsed color.
            iconContainer.addView(DrawableUtil.createTransportIcon(context,
                    transportItem.getRegionId(),
                    Color.parseColor(transportItem.getVehicle().getColor())));
            name.setText(transportItem.getVehicle().getName());

            Vehicle vehicle = transportItem.getVehicle();
            Resources res = context.getResources();

            // With a frequency, the badge shows the formatted interval in black text on a gray
            // background; without one, the text is emptied and the background made transparent.
            if (vehicle.frequency != null) {
                vehicleFrequency1.setVisibility(View.VISIBLE);
                // The frequency_text string takes vehicle.frequency as its format argument.
                vehicleFrequency1.setText(context.getString(R.string.frequency_text, vehicle.frequency));
                vehicleFrequency1.setTextColor(ResourcesCompat.getColor(res, android.R.color.black, null));
                vehicleFrequency1.setBackgroundResource(R.drawable.estimated_gray_background);
            } else {
                vehicleFrequency1.setText("");
                vehicleFrequency1.setBackgroundColor(ResourcesCompat.getColor(res, android.R.color.transparent, null));
            }
        }
    }
}
