/*
 * Wraps a PassengerInfoItem as a list menu row, passing its icon and title resources to the base
 * row and keeping the item so clicks can be mapped back.
 */
package ru.yandex.yandexbus.inhouse.passengerinfo;

import ru.yandex.yandexbus.inhouse.common.adapter.list.ListMenuAdapterItem;

class PassengerInfoAdapterItem extends ListMenuAdapterItem {

    public final PassengerInfoItem item;

    PassengerInfoAdapterItem(PassengerInfoItem item) {
        super(item.iconRes, item.titleRes, 0);
        this.item = item;
    }
}
