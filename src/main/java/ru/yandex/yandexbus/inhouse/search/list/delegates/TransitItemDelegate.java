/*
 * Shows TransitItem search results as list rows. The delegate claims items by type, and both ways
 * of creating a view holder inflate R.layout.search_transit. bind reads the transit metadata of
 * the item's GeoModel to choose a vehicle icon and a name prefix. It then splits the description
 * into departure and destination lines.
 */
package ru.yandex.yandexbus.inhouse.search.list.delegates;

import android.content.Context;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.yandex.mapkit.search.TransitObjectMetadata;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.model.Type;
import ru.yandex.yandexbus.inhouse.model.VehicleTypes;
import ru.yandex.yandexbus.inhouse.search.list.items.TransitItem;
import ru.yandex.yandexbus.inhouse.utils.geoobject.GeoObjectDecoder;
import ru.yandex.yandexbus.inhouse.utils.util.DrawableUtil;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class TransitItemDelegate extends CommonItemAdapterDelegate<TransitItem, TransitItemDelegate.ViewHolder> {
    @NonNull
    private LayoutInflater inflater;

    /**
     * onCreateViewHolder and createViewHolder both call createHolder, so changes to row creation
     * belong there.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return createHolder(parent);
    }

    @NonNull
    @Override
    public ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        return createHolder(parent);
    }

    public TransitItemDelegate(@NonNull LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    protected boolean matchesItem(@NonNull Item item) {
        return item instanceof TransitItem;
    }

    @NonNull
    public ViewHolder createHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false, so the parent only supplies layout params and the RecyclerView
        // adds the row itself.
        return new ViewHolder(inflater.inflate(R.layout.search_transit, parent, false));
    }

    static class ViewHolder extends CommonItemViewHolder<TransitItem> {
        @BindView(R.id.travel_time)
        View travelTime;
        @BindView(R.id.route_frame)
        View routeFrame;
        @BindView(R.id.edit_menu)
        View menu;
        @BindView(R.id.route_name)
        TextView routeName;
        @BindView(R.id.route_type)
        ImageView routeType;
        @BindView(R.id.departure_address)
        TextView departure;
        @BindView(R.id.destination_address)
        TextView destination;

        private Context context;

        ViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            // These views are hidden only here, and bind never shows them. The fields must already
            // be bound when super(itemView) returns, or these calls throw NullPointerException.
            routeFrame.setVisibility(View.GONE);
            travelTime.setVisibility(View.GONE);
            menu.setVisibility(View.GONE);
        }

        @Override
        protected void bind(TransitItem item) {
            GeoModel geoModel = item.geoModel;
            TransitObjectMetadata metadata = GeoObjectDecoder.getTransitMetadata(geoModel.getGeoObject());

            String routeNameTxt = geoModel.getName();

            // Picks the first converted type that has an entry in getTypeVehicles and is not
            // UNKNOWN. With no such type, for example an empty type list, the result is UNKNOWN.
            Type type = Stream.of(VehicleTypes.convertStringsToTypes(metadata.getTypes()))
                    .filter(type_ -> VehicleTypes.getTypeVehicles().containsKey(type_) && type_ != Type.UNKNOWN)
                    .findFirst()
                    .orElse(Type.UNKNOWN);
            // Visibility is set on every bind, so a recycled row hides an old icon when the new
            // route has no known type.
            routeType.setVisibility(type == Type.UNKNOWN ? View.GONE : View.VISIBLE);

            if (type != Type.UNKNOWN && VehicleTypes.getTypeVehicles().containsKey(type)) {
                VehicleTypes.VehicleTypeRes typeRes = VehicleTypes.getTypeVehicles().get(type);
                // The ImageView is built only to copy its background and image drawables into
                // routeType.
                ImageView typeView = DrawableUtil.createVehicleIcon(context, typeRes);
                routeType.setBackgroundDrawable(typeView.getBackground());
                routeType.setImageDrawable(typeView.getDrawable());
                // For example, type name "Bus" and route name "12" give "Bus 12".
                routeNameTxt = context.getString(typeRes.getTypeName()) + " " + routeNameTxt;
            }
            routeName.setText(routeNameTxt);

            // Description holds departure and destination separated by an en dash; with no dash,
            // the destination is left empty.
            String[] description = geoModel.getDescription().split("–");
            // For example, "Center – Airport" gives "Center" and "Airport". With "A – B – C",
            // anything after B is dropped.
            departure.setText(description[0].trim());
            departure.setAlpha(1f);
            destination.setText(description.length > 1 ? description[1].trim() : "");
            destination.setAlpha(1f);

            geoModel.getName();
        }
    }
}
