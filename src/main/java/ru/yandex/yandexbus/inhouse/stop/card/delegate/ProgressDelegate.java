/*
 * Shows a loading row in the stop card list. It claims ProgessItem instances and inflates a fixed
 * progress layout with no per-item data to bind.
 */
package ru.yandex.yandexbus.inhouse.stop.card.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.stop.card.items.ProgessItem;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class ProgressDelegate extends CommonItemAdapterDelegate<ProgessItem, ProgressDelegate.ViewHolder> {
    private final LayoutInflater inflater;

    public ProgressDelegate(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public boolean matchesItem(@NonNull Item item) {
        return item instanceof ProgessItem;
    }
    
    @NonNull
    @Override
    public ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false, so the parent supplies layout params while the list decides when
        // to attach the view.
        return new ViewHolder(inflater.inflate(R.layout.stop_open_progress_item, parent, false));
    }

    static class ViewHolder extends CommonItemViewHolder<ProgessItem> {

        ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * The progress layout needs no item data, so binding does nothing.
         */
        @Override
        public void bind(ProgessItem item) {
            //no op
        }
    }
}
