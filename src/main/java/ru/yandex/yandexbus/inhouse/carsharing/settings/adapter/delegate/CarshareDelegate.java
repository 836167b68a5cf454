/*
 * Supplies the list rows for carshare operator items: matchesItem claims any CarshareOperatorItem,
 * and createViewHolder inflates the shared switch row layout and wraps it in a
 * CarshareItemViewHolder, which does the binding.
 */
package ru.yandex.yandexbus.inhouse.carsharing.settings.adapter.delegate;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.carsharing.settings.adapter.item.CarshareOperatorItem;
import ru.yandex.yandexbus.inhouse.carsharing.settings.adapter.viewholder.CarshareItemViewHolder;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class CarshareDelegate extends CommonItemAdapterDelegate {

    private final LayoutInflater inflater;

    public CarshareDelegate(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @NonNull
    @Override
    public CarshareItemViewHolder createViewHolder(@NonNull ViewGroup parent) {
        // Inflating against parent without attaching gives the row the parent's layout params and
        // leaves attaching to RecyclerView. MapSwitchDelegate inflates this same layout.
        View view = inflater.inflate(R.layout.single_list_item_switch, parent, false);
        return new CarshareItemViewHolder(view);
    }

    @Override
    protected boolean matchesItem(@NonNull Item item) {
        return item instanceof CarshareOperatorItem;
    }
}
