/*
 * Delegation adapter over a list of Items that redraws the whole list on each setItems and gives
 * positional access to the current items.
 */
package ru.yandex.yandexbus.inhouse.view.adapter;

import com.hannesdorfmann.adapterdelegates3.ListDelegationAdapter;

import java.util.List;

public class CommonItemDelegationAdapter extends ListDelegationAdapter<List<? extends Item>> {

    public final void setItems(List<? extends Item> items) {
        super.setItems(items);
        notifyDataSetChanged();
    }

    public final Item getItem(final int position) {
        //noinspection ConstantConditions
        return items.get(position);
    }
}
