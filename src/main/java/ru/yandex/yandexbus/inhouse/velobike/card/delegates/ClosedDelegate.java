/*
 * Adapter delegate for the closed-station row: it matches ClosedItem and inflates a fixed layout
 * that takes no data from the item. Both creation methods share inflateClosed, and the holder's
 * bind sets nothing, so every closed item looks the same.
 */
package ru.yandex.yandexbus.inhouse.velobike.card.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.velobike.card.items.ClosedItem;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

/**
 * Extends the raw delegate type, so bind receives a plain Object rather than a ClosedItem.
 */
public class ClosedDelegate extends CommonItemAdapterDelegate {

    private LayoutInflater inflater;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return inflateClosed(parent);
    }

    @Override
    public final CommonItemViewHolder createViewHolder(ViewGroup parent) {
        return inflateClosed(parent);
    }

    public ClosedDelegate(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public final boolean matchesItem(Item item) {
        return item instanceof ClosedItem;
    }

    private ClosedViewHolder inflateClosed(ViewGroup parent) {
        // attachToRoot is false, so the adapter attaches the row itself.
        View view = inflater.inflate(R.layout.velobike_card_items_closed_station, parent, false);
        return new ClosedViewHolder(view);
    }

    static class ClosedViewHolder extends CommonItemViewHolder {
        ClosedViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Nothing is set here because the layout holds all the content, so a recycled holder needs
         * no reset.
         */
        @Override
        public final void bind(Object item) {

        }
    }
}
