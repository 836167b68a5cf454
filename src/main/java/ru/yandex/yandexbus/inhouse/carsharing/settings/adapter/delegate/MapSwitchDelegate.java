/*
 * Handles the show-on-map row: any MapSwitchItem is matched by type and gets a MapSwitchViewHolder
 * built on the same switch row layout that carshare operator rows use.
 */
package ru.yandex.yandexbus.inhouse.carsharing.settings.adapter.delegate;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.carsharing.settings.adapter.item.MapSwitchItem;
import ru.yandex.yandexbus.inhouse.carsharing.settings.adapter.viewholder.MapSwitchViewHolder;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class MapSwitchDelegate extends CommonItemAdapterDelegate {

    private final LayoutInflater inflater;

    public MapSwitchDelegate(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @NonNull
    @Override
    public MapSwitchViewHolder createViewHolder(@NonNull ViewGroup parent) {
        // Because the layout is shared, it still holds an icon view, and MapSwitchViewHolder hides
        // it with GONE.
        View view = inflater.inflate(R.layout.single_list_item_switch, parent, false);
        return new MapSwitchViewHolder(view);
    }

    @Override
    protected boolean matchesItem(@NonNull Item item) {
        return item instanceof MapSwitchItem;
    }
}
