/*
 * Turns HeaderItem entries into section header rows: matchesItem picks them out by type, and
 * createViewHolder inflates the settings section header layout for HeaderViewHolder to fill in.
 */
package ru.yandex.yandexbus.inhouse.carsharing.settings.adapter.delegate;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.carsharing.settings.adapter.item.HeaderItem;
import ru.yandex.yandexbus.inhouse.carsharing.settings.adapter.viewholder.HeaderViewHolder;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class HeaderDelegate extends CommonItemAdapterDelegate {

    private final LayoutInflater inflater;

    public HeaderDelegate(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @NonNull
    @Override
    public HeaderViewHolder createViewHolder(@NonNull ViewGroup parent) {
        // The false flag leaves attaching to RecyclerView, while parent still supplies layout
        // params for the inflated root.
        return new HeaderViewHolder(inflater.inflate(R.layout.settings_section_header, parent, false));
    }

    @Override
    protected boolean matchesItem(@NonNull Item item) {
        return item instanceof HeaderItem;
    }
}
