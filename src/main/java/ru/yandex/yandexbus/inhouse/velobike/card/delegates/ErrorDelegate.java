/*
 * Adapter delegate for the error row: it matches ErrorItem and inflates a fixed error layout for
 * it. Both creation methods share inflateError, and the holder's bind sets nothing, so every error
 * item looks the same and all content comes from the layout.
 */
package ru.yandex.yandexbus.inhouse.velobike.card.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.velobike.card.items.ErrorItem;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

/**
 * Extends the raw delegate type, so bind receives a plain Object rather than an ErrorItem.
 */
public class ErrorDelegate extends CommonItemAdapterDelegate {

    private final LayoutInflater inflater;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return inflateError(parent);
    }

    @Override
    public final CommonItemViewHolder createViewHolder(ViewGroup parent) {
        return inflateError(parent);
    }

    public ErrorDelegate(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public final boolean matchesItem(Item item) {
        return item instanceof ErrorItem;
    }

    private ErrorViewHolder inflateError(ViewGroup parent) {
        // attachToRoot is false, so the adapter adds the row to the parent.
        View view = inflater.inflate(R.layout.velobike_card_items_error, parent, false);
        return new ErrorViewHolder(view);
    }

    static class ErrorViewHolder extends CommonItemViewHolder {
        protected ErrorViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Has no data to show, so a recycled holder needs no reset.
         */
        @Override
        public final void bind(Object item) {
        }
    }
}
