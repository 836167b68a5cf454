/*
 * Delegate for a filter list that draws a fixed header layout for every HeaderItem position. The
 * header has no bound data, so binding leaves the inflated view as it is.
 */
package ru.yandex.yandexbus.inhouse.common.vehiclefilters.adapter.delegate;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hannesdorfmann.adapterdelegates2.AdapterDelegate;

import java.util.List;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.common.vehiclefilters.adapter.item.HeaderItem;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class HeaderAdapterDelegate implements AdapterDelegate<List<Item>> {

    private LayoutInflater inflater;

    public HeaderAdapterDelegate(LayoutInflater inflater) {

        this.inflater = inflater;
    }

    @Override
    public boolean isForViewType(@NonNull List<Item> items, int position) {

        // Only the item at the given position is checked, so a header can sit anywhere in the
        // list, not just at index 0.
        return items.get(position) instanceof HeaderItem;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {

        // Inflating against the parent without attaching it gives the row the parent's layout
        // params; the RecyclerView adds it later.
        return new HeaderViewHolder(inflater.inflate(R.layout.vehicle_filtres_rw_header, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull List<Item> items, int position, @NonNull RecyclerView.ViewHolder holder) {

        // do nothing
    }


    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        HeaderViewHolder(View itemView) {

            super(itemView);
        }
    }
}
