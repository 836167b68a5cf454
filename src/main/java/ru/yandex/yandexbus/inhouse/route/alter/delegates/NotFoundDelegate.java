/*
 * Adapter delegate that shows each NotFoundItem using the static "no filters found" layout. It
 * matches items by class, inflates the layout for matching positions, and binds nothing, because
 * the layout has no data-dependent content.
 */
package ru.yandex.yandexbus.inhouse.route.alter.delegates;

import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class NotFoundDelegate extends AdapterDelegate<List<Item>> {
    @NonNull
    private final LayoutInflater inflater;

    public NotFoundDelegate(@NonNull LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public boolean isForViewType(@NonNull List<Item> items, int position) {
        // Matching is by class alone, so any NotFoundItem instance qualifies.
        return items.get(position) instanceof NotFoundItem;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the view; parent supplies the layout
        // params.
        return new NotFoundViewHolder(inflater.inflate(R.layout.route_variants_no_filters_found, parent, false));
    }

    /**
     * Left empty because the inflated layout has nothing that depends on the item.
     */
    @Override
    public void onBindViewHolder(@NonNull List<Item> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {

    }

    /**
     * The holder only wraps the view and keeps no references to child views.
     */
    private static class NotFoundViewHolder extends RecyclerView.ViewHolder {
        NotFoundViewHolder(View itemView) {
            super(itemView);
        }
    }
}
