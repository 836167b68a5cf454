/*
 * Delegate that claims every ListMenuAdapterItem, including subclasses, whatever T is, and builds
 * a ListMenuItemViewHolder for each row.
 */
package ru.yandex.yandexbus.inhouse.common.adapter.list;

import android.view.ViewGroup;

import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class ListMenuItemAdapterDelegate<T extends ListMenuAdapterItem> extends CommonItemAdapterDelegate {
    @Override
    public final boolean matchesItem(Item item) {
        return item instanceof ListMenuAdapterItem;
    }

    @Override
    public final CommonItemViewHolder createViewHolder(ViewGroup parent) {
        // The holder inflates its own layout from parent, so this delegate keeps no inflater.
        return new ListMenuItemViewHolder<>(parent);
    }
}
