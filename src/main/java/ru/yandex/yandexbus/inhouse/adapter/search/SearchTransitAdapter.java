/*
 * Lists transit routes found by a search. Position 0 is a header with the pluralised count of
 * routes. Each later position shows one route with its vehicle icon, a name prefixed with the
 * vehicle type, and the departure and destination taken from the description. getItemViewType
 * decides between header and route by position alone, and onBindViewHolder shifts positions by one
 * to index the item list. Taps go to the TransitClickListener with both the prefixed and the bare
 * route name.
 */
package ru.yandex.yandexbus.inhouse.adapter.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Stream;
import com.yandex.mapkit.GeoObjectCollection;
import com.yandex.mapkit.search.TransitObjectMetadata;

import java.util.List;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.model.Type;
import ru.yandex.yandexbus.inhouse.model.VehicleTypes;
import ru.yandex.yandexbus.inhouse.utils.util.DrawableUtil;
import ru.yandex.yandexbus.inhouse.utils.util.ResourcesUtils;

public class SearchTransitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each tap checks this field for null, so taps made before setClickListener is called are
     * ignored.
     */
    TransitClickListener clickListener;
    private Context context;
    /**
     * Kept as passed in; a null list gives zero rows, not even the header.
     */
    private List<GeoObjectCollection.Item> items;

    public SearchTransitAdapter(Context context, List<GeoObjectCollection.Item> data) {
        items = data;
        this.context = context;
    }

    public void setClickListener(TransitClickListener l) {
        clickListener = l;
    }

    @Override
    public int getItemViewType(int position) {
        // 100 is the header type and 101 a route row; only position 0 is a header, so the list
        // starts with exactly one header.
        return position == 0 ? 100 : 101;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a view type other than 100 or 101, which getItemViewType never
        // returns.
        RecyclerView.ViewHolder result = null;
        if (viewType == 100) {
            result = new TransitSectionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_history_header, parent, false));
        } else if (viewType == 101) {
            result = new TransitViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_transit, parent, false));
        }
        return result;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 100) {
            TransitSectionViewHolder vh = (TransitSectionViewHolder) holder;
            // items.size() is given twice: once as the quantity that picks the plural form, and
            // once as the value formatted into it.
            vh.sectionName.setText(ResourcesUtils.getQuantityString(context.getResources(), R.plurals.find_routes, items.size(), items.size()));
        } else {
            TransitViewHolder vh = (TransitViewHolder) holder;
            // Position 1 maps to items[0], because the header takes position 0.
            GeoObjectCollection.Item item = items.get(position - 1);
            TransitObjectMetadata meta = item.getObj().getMetadataContainer().getItem(TransitObjectMetadata.class);
            String titleName = item.getObj().getName();
            // The first metadata type that maps to a known vehicle decides the icon and the
            // prefix; with none, the icon is hidden and the bare name is shown.
            Type type = Stream.of(VehicleTypes.convertStringsToTypes(meta.getTypes()))
                    .filter(it -> VehicleTypes.getTypeVehicles().containsKey(it) && it != Type.UNKNOWN)
                    .findFirst()
                    .orElse(Type.UNKNOWN);

            vh.routeType.setVisibility(type != Type.UNKNOWN ? View.VISIBLE : View.GONE);
            if (type != Type.UNKNOWN && VehicleTypes.getTypeVehicles().containsKey(type)) {
                VehicleTypes.VehicleTypeRes typeVehicle = VehicleTypes.getTypeVehicles().get(type);
                // The icon is built as a separate ImageView, and only its background and drawable
                // are copied onto the row's own view.
                ImageView image = DrawableUtil.createVehicleIcon(context, typeVehicle);
                vh.routeType.setBackgroundDrawable(image.getBackground());
                vh.routeType.setImageDrawable(image.getDrawable());
                // For example, a type name of Bus and an object name of 42 give Bus 42.
                titleName = context.getString(typeVehicle.getTypeName()) + " " + titleName;
            }
            vh.routeName.setText(titleName);

            // The description is split on an en dash into departure and destination; with no dash,
            // the destination is left empty.
            String[] addr = item.getObj().getDescriptionText().split("\u2013");
            vh.departure.setText(addr[0].trim());
            vh.departure.setAlpha(1.0f);
            vh.destination.setText(addr.length > 1 ? addr[1].trim() : "");
            vh.destination.setAlpha(1.0f);

            String finalTitleName = titleName;
            // The listener gets both the displayed, prefixed title and the unprefixed object name.
            String finalClearName = item.getObj().getName();
            vh.itemView.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onRouteClick(finalTitleName, finalClearName, meta);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Adds one extra row for the header; a non-null empty list still shows the header with a
        // count of zero.
        return items != null ? items.size() + 1 : 0;
    }

    public interface TransitClickListener {

        void onRouteClick(String titleName, String clearName, TransitObjectMetadata meta);
    }

    /**
     * Binds the route row layout; the constructor hides three blocks once per holder, and
     * onBindViewHolder never shows them again.
     */
    public static class TransitViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.route_frame)
        View routeFrame;
        @BindView(R.id.travel_time)
        View travelTime;
        @BindView(R.id.edit_menu)
        View menu;
        @BindView(R.id.route_name)
        TextView routeName;
        @BindView(R.id.departure_address)
        TextView departure;
        @BindView(R.id.destination_address)
        TextView destination;
        @BindView(R.id.route_type)
        ImageView routeType;

        public TransitViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // скрываем все неиспользуемые блоки
            routeFrame.setVisibility(View.GONE);
            travelTime.setVisibility(View.GONE);
            menu.setVisibility(View.GONE);
        }
    }

    /**
     * Header holder whose sectionName shows the route count.
     */
    public static class TransitSectionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.section_name)
        TextView sectionName;

        public TransitSectionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
