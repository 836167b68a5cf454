/*
 * Draws AdvertSettingItem rows as switch rows. When a row is emitted, it reports the switch's
 * current position rather than the value the item was bound with. Both view holder entry points
 * inflate the same switch layout. emitItem needs the holder to be an AdvertSettingViewHolder made
 * here.
 */
package ru.yandex.yandexbus.inhouse.account.settings.advert.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.account.settings.State;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class AdvertItemAdapterDelegate extends CommonItemAdapterDelegate {

    private final LayoutInflater inflater;

    public AdvertItemAdapterDelegate(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public final boolean matchesItem(Item item) {
        return item instanceof AdvertSettingItem;
    }

    @Override
    public final CommonItemViewHolder createViewHolder(ViewGroup parent) {
        return createSwitchViewHolder(parent);
    }

    @Override
    public final CommonItemViewHolder onCreateViewHolder(ViewGroup parent) {
        return createSwitchViewHolder(parent);
    }

    /**
     * Inflates with attachToRoot false, so the list attaches the row itself.
     */
    private AdvertSettingViewHolder createSwitchViewHolder(ViewGroup parent) {
        return new AdvertSettingViewHolder(
                inflater.inflate(R.layout.single_list_item_switch, parent, false));
    }

    @Override
    public final void emitItem(Item item, CommonItemViewHolder viewHolder) {
        // Both casts throw ClassCastException if given another item or holder type.
        AdvertSettingItem advertItem = (AdvertSettingItem) item;
        AdvertSettingViewHolder holder = (AdvertSettingViewHolder) viewHolder;
        // Emit a copy of the item carrying the switch's current state
        super.emitItem(new AdvertSettingItem(advertItem.advertType, holder.value.isChecked() ? State.ON : State.OFF), holder);
    }
}
