/*
 * Shows a metro line serving the stop as one list row. The delegate accepts only Transport items
 * whose vehicle type is UNDERGROUND and inflates the underground row layout. Its holder's bind
 * fills the row with a metro icon built for the item's region and tinted with the line colour, the
 * line name, and a frequency badge when a frequency is known.
 */
package ru.yandex.yandexbus.inhouse.stop.open.delegate;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.model.Type;
import ru.yandex.yandexbus.inhouse.model.Vehicle;
import ru.yandex.yandexbus.inhouse.stop.open.items.Transport;
import ru.yandex.yandexbus.inhouse.utils.util.DrawableUtil;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;

public class UndergroudDelegate extends TrasnportDelegate<UndergroudDelegate.ViewHolder> {
    @NonNull
    private final LayoutInflater inflater;

    @Override
    public boolean supportsType(@NonNull Type type) {
        return type == Type.UNDERGROUND;
    }

    public UndergroudDelegate(@NonNull LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @NonNull
    @Override
    public ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.stop_open_underground_transport_item, parent, false));
    }

    @Override
    protected void bindItem(@NonNull Transport item, @NonNull ViewHolder viewHolder) {
        // Only calls the superclass and adds no behaviour of its own.
        super.bindItem(item, viewHolder);
    }

    static class ViewHolder extends CommonItemViewHolder<Transport> {
        @BindView(R.id.separator) View separator;
        @BindView(R.id.vehicle_icon_container) FrameLayout iconContainer;
        @BindView(R.id.vehicle_name) TextView name;
        @BindView(R.id.vehicle_frequency1) TextView vehicleFrequency1;
        private Context context;

        ViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
        }

        @Override
        protected void bind(Transport transportItem) {
            // Holders are reused for other lines, so the previous icon is removed before the new
            // one is added; without this, icons would pile up in the container.
            iconContainer.removeAllViews();
            // Color.parseColor throws IllegalArgumentException for a colour string it cannot
            // parse, so the vehicle colour must be in a form such as #RRGGBB.
            iconContainer.addView(DrawableUtil.getRoutingMetroImageView(context, transportItem.getRegionId(), Color.parseColor(transportItem.getVehicle().getColor())));
            name.setText(transportItem.getVehicle().getName());
            Vehicle vehicle = transportItem.getVehicle();
            Resources res = context.getResources();
            // With a known frequency, the badge shows it through frequency_text on a gray
            // background with black text. Otherwise its text is cleared and its background made
            // transparent.
            if (vehicle.frequency != null) {
                vehicleFrequency1.setVisibility(View.VISIBLE);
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
