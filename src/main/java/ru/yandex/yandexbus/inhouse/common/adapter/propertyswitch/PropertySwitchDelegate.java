/*
 * Delegate that claims PropertySwitchItem rows and gives each one a PropertySwitchViewHolder over
 * a switch row layout, inflated with the inflater it is given.
 */
package ru.yandex.yandexbus.inhouse.common.adapter.propertyswitch;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class PropertySwitchDelegate extends CommonItemAdapterDelegate {

    private final LayoutInflater inflater;

    /**
     * The inflater is supplied by the caller rather than made from a context, so it carries
     * whatever context it was created with.
     */
    public PropertySwitchDelegate(final LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public final boolean matchesItem(Item item) {
        return item instanceof PropertySwitchItem;
    }

    @Override
    public final CommonItemViewHolder createViewHolder(ViewGroup parent) {
        // attachToRoot is false; the RecyclerView attaches the row itself.
        return new PropertySwitchViewHolder(inflater.inflate(R.layout.single_list_item_switch, parent, false));
    }
}
