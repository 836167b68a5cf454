/*
 * Shows geocoder results as rows with a name, description and distance, and reports row clicks to
 * an optional listener. The list is held by reference and replaced only through setItems, which
 * redraws every row. Each holder is bound by ButterKnife when created. onBindViewHolder then fills
 * it from the item at its position.
 */
package ru.yandex.yandexbus.inhouse.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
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

    List<GeoObjectCollection.Item> items;

    @Nullable
    final ItemClickListener itemClickListener;

    public interface ItemClickListener {
        void onItemClick(GeoObjectCollection.Item item);
    }

    public AddressSearchResultsAdapter(
            @NonNull List<GeoObjectCollection.Item> items,
            @Nullable ItemClickListener itemClickListener) {
        this.items = items;
        this.itemClickListener = itemClickListener;
    }

    /**
     * Takes the new list as given and calls notifyDataSetChanged, so every visible row is rebound
     * from it.
     */
    public void setItems(List<GeoObjectCollection.Item> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_address_variant, parent, false));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    // The position is read at click time, not when the holder was made, because
                    // one holder is recycled across many positions.
                    itemClickListener.onItemClick(items.get(viewHolder.getAdapterPosition()));
                }
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        GeoObjectCollection.Item itemResults = items.get(position);
        // A null item, or an item with no geo object, returns early and leaves the holder's views
        // as its last bind set them.
        if (itemResults == null) {
            return;
        }

        final GeoObject item = itemResults.getObj();
        if (item == null) {
            return;
        }

        // The row view's tag holds the bound GeoObject.
        viewHolder.itemView.setTag(item);
        viewHolder.name.setText(item.getName());
        viewHolder.description.setText(StrUtil.nullToEmpty(item.getDescriptionText()));

        String distance = GeoUtil.getDistanceText(item);
        // A null or empty distance hides the view and clears its text; any other text makes the
        // view visible again, undoing a hide from an earlier bind.
        if (distance == null || distance.isEmpty()) {
            viewHolder.distance.setText(null);
            viewHolder.distance.setVisibility(View.GONE);
        } else {
            viewHolder.distance.setVisibility(View.VISIBLE);
            viewHolder.distance.setText(distance);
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
            // Fills the three annotated fields from the row view, so they are ready before
            // onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
        }

    }
}
