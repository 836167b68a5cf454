/*
 * Adapter delegate for Progress items: it inflates a progress row layout and binds nothing, since
 * a Progress item carries no data for the row.
 */
package ru.yandex.yandexbus.inhouse.transport.card.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.transport.card.items.Progress;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class ProgressDelegate extends CommonItemAdapterDelegate {

    private final LayoutInflater inflater;


    public ProgressDelegate(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public final boolean matchesItem(Item item) {
        return item instanceof Progress;
    }

    @Override
    public final CommonItemViewHolder createViewHolder(ViewGroup parent) {
        // attachToRoot is false so the row is returned unattached for the list to add.
        return new ViewHolder(inflater.inflate(R.layout.stop_open_progress_item, parent, false));
    }

    static class ViewHolder extends CommonItemViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public final void bind(Object object) {
        }
    }
}
