/*
 * Renders railway and suburban trains in the stop card list, extending TrasnportDelegate with its
 * own layout. supportsType decides which transport types this delegate takes. The ViewHolder fills
 * in an icon, a route name built from the train's first and last essential stops, and the schedule
 * time from the item's Vehicle.
 */
package ru.yandex.yandexbus.inhouse.stop.open.delegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.model.Type;
import ru.yandex.yandexbus.inhouse.model.Vehicle;
import ru.yandex.yandexbus.inhouse.model.VehicleTypes;
import ru.yandex.yandexbus.inhouse.stop.open.items.Transport;
import ru.yandex.yandexbus.inhouse.utils.util.DrawableUtil;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class RailwayDelegate extends TrasnportDelegate {

    @NonNull
    private final LayoutInflater inflater;

    public RailwayDelegate(@NonNull LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public boolean supportsType(@NonNull Type transportType) {
        // RAILWAY and SUBURBAN items share this row, and every other type is reported as
        // unsupported.
        return transportType == Type.RAILWAY || transportType == Type.SUBURBAN;
    }

    @NonNull
    @Override
    public ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.stop_open_railway_transport_item, parent, false));
    }

    /**
     * Casts the generic item and holder to the railway types. An item that is not a Transport, or
     * a holder of another class, throws ClassCastException.
     */
    protected void bindViewHolder(@NonNull Item item, @NonNull CommonItemViewHolder holder) {
        bindViewHolder((Transport) item, (ViewHolder) holder);
    }

    protected void bindViewHolder(@NonNull Transport item, @NonNull ViewHolder viewHolder) {
        super.bindItem(item, viewHolder);
    }

    static class ViewHolder extends CommonItemViewHolder<Transport> {

        @BindView(R.id.separator)
        View separator;

        @BindView(R.id.vehicle_icon_container)
        FrameLayout iconContainer;

        @BindView(R.id.vehicle_name)
        TextView name;

        @BindView(R.id.vehicle_time)
        TextView vehicleTime;

        /**
         * Taken once from the item view and used to build icons and format strings.
         */
        private Context context;

        ViewHolder(View itemView) {
            super(itemView);
            this.context = itemView.getContext();
        }

        @Override
        protected void bind(Transport transportItem) {
            // Cleared first so the icon of a previously bound item does not stay next to the new
            // one.
            iconContainer.removeAllViews();
            // The icon resource comes from the vehicle's type through VehicleTypes.
            iconContainer.addView(DrawableUtil.createVehicleIcon(context, VehicleTypes.getVehicleTypeRes(transportItem.getVehicle().getType())));
            name.setText(formatRouteName(transportItem.getVehicle()));
            // The schedule time is shown exactly as the vehicle gives it, without formatting.
            vehicleTime.setText(transportItem.getVehicle().scheduleTime);
        }

        /**
         * Builds the route name from the first and the last essential stops. For example, stops
         * [A, B, C] fill the format with A and C. A null list or fewer than two stops gives an
         * empty name.
         */
        private String formatRouteName(Vehicle railwayTrain) {
            if (railwayTrain.getEssentialStops() != null && railwayTrain.getEssentialStops().size() >= 2) {
                return context.getString(R.string.railway_route_format, railwayTrain.getEssentialStops().get(0).name,
                        railwayTrain.getEssentialStops().get(railwayTrain.getEssentialStops().size() - 1).name);
            } else {
                // Empty text also clears any name left over from a previously bound train.
                return "";
            }
        }

    }
}
