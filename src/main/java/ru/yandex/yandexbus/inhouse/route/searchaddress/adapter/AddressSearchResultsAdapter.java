/*
 * Shows map search results as rows with a name, a description and an optional distance, and
 * reports a tapped row's item to a listener. The list is held by reference and replaced through
 * setItems, which redraws every row. onCreateViewHolder inflates a row and attaches its click
 * handler, and onBindViewHolder fills the row from the item at its position. Clicks and binding
 * both read the current list, so they stay in step after a replacement.
 */
package ru.yandex.yandexbus.inhouse.route.searchaddress.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yandex.mapkit.GeoObject;
import com.yandex.mapkit.GeoObjectCollection;

import java.util.List;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.utils.util.GeoUtil;
import ru.yandex.yandexbus.inhouse.utils.util.StrUtil;

public class AddressSearchResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ItemClickListener {
        void onItemClick(GeoObjectCollection.Item object);
    }

    /**
     * Read by getItemCount, binding and the click handler, so it must not be null: getItemCount
     * calls size on it directly.
     */
    List<GeoObjectCollection.Item> items;
    @Nullable
    final ItemClickListener itemClickListener;

    public AddressSearchResultsAdapter(@NonNull List<GeoObjectCollection.Item> items, @Nullable ItemClickListener itemClickListener) {
        this.items = items;
        this.itemClickListener = itemClickListener;
    }

    public void setItems(List<GeoObjectCollection.Item> items) {
        this.items = items;
        // Redraws all rows rather than reporting item-level changes.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_address_variant, parent, false));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is looked up at click time because holders are recycled between
                // items; NO_POSITION means the row has no current item, so the click is ignored.
                final int position = viewHolder.getAdapterPosition();
                if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(items.get(position));
                }
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        final GeoObjectCollection.Item itemResults = items.get(position);
        // A null item or an item without a geo object ends binding early and leaves the row's
        // views as they were.
        if (itemResults == null) return;
        final GeoObject geoObject = itemResults.getObj();
        if (geoObject == null) return;

        viewHolder.itemView.setTag(geoObject);

        viewHolder.name.setText(geoObject.getName());
        viewHolder.description.setText(StrUtil.nullToEmpty(geoObject.getDescriptionText()));

        final String distance = GeoUtil.getDistanceText(geoObject);
        // Both branches set text and visibility because a recycled row keeps the previous item's
        // state. For example, a row that showed "1.2 km" and then binds an item with no distance
        // text gets its text cleared and is set to GONE, so it takes no layout space.
        if (distance != null && !distance.isEmpty()) {
            viewHolder.distance.setVisibility(View.VISIBLE);
            viewHolder.distance.setText(distance);
        } else {
            viewHolder.distance.setText(null);
            viewHolder.distance.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemSearchAddressName)
        protected TextView name;
        @BindView(R.id.itemSearchAddressDescription)
        protected TextView description;
        @BindView(R.id.itemSearchAddressDistance)
        protected TextView distance;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
