/*
 * Supplies a static hint row for the stop card list. It claims only BookmarkHintItem instances and
 * inflates a fixed layout whose holder has nothing to fill in per item.
 */
package ru.yandex.yandexbus.inhouse.stop.card.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.stop.card.items.BookmarkHintItem;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class BookmarkHintDelegate extends CommonItemAdapterDelegate {
    private final LayoutInflater inflater;

    public BookmarkHintDelegate(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public boolean matchesItem(@NonNull Item item) {
        return item instanceof BookmarkHintItem;
    }

    @NonNull
    @Override
    public ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        // Inflating with the parent but attachToRoot false lets the layout take its layout params
        // from the parent, while attaching the view is left to the list.
        return new ViewHolder(inflater.inflate(R.layout.stop_open_bookmark_hint_item, parent, false));
    }

    static class ViewHolder extends CommonItemViewHolder {

        ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Left empty because the hint layout shows no item data.
         */
        @Override
        public void bind(Object item) {
            //no op
        }
    }
}
