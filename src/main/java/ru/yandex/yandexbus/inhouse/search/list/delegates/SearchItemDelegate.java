/*
 * Renders one search-result row in the search list for any SearchItem. The create methods inflate
 * the result layout into a ViewHolder. bind copies the GeoModel's name, address and distance text
 * into it.
 */
package ru.yandex.yandexbus.inhouse.search.list.delegates;

import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.search.list.items.SearchItem;
import ru.yandex.yandexbus.inhouse.utils.util.GeoUtil;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class SearchItemDelegate extends CommonItemAdapterDelegate<SearchItem, SearchItemDelegate.ViewHolder> {

    @NonNull
    private LayoutInflater inflater;

    /**
     * Both create entry points share createSearchItemViewHolder, so either path yields the same
     * holder.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return createSearchItemViewHolder(parent);
    }

    @NonNull
    @Override
    public ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        return createSearchItemViewHolder(parent);
    }

    public SearchItemDelegate(@NonNull LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    protected boolean matchesItem(@NonNull Item item) {
        return item instanceof SearchItem;
    }

    @NonNull
    public ViewHolder createSearchItemViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false: the parent only provides layout params, and the RecyclerView adds
        // the view itself.
        View v = inflater.inflate(R.layout.item_search_result, parent, false);
        return new ViewHolder(v);
    }

    static class ViewHolder extends CommonItemViewHolder<SearchItem> {

        @BindView(R.id.name) TextView nameTextView;
        @BindView(R.id.description) TextView descriptionTextView;
        @BindView(R.id.distance) TextView distanceTextView;

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bind(SearchItem item) {
            final GeoModel geoModel = item.geoModel;
            nameTextView.setText(geoModel.getName());
            // The field named for a description shows the model's address, not getDescription as
            // on the summary card.
            descriptionTextView.setText(geoModel.getAddress());
            // The distance text comes from the underlying geo object through GeoUtil, not from the
            // model's getDistance value.
            distanceTextView.setText(GeoUtil.getDistanceText(geoModel.getGeoObject()));
        }
    }
}
