/*
 * Binds one history address to its row's click and forwards the tap, with the tapped view, to the
 * adapter's onAddressClick; instances come only from create.
 */
package ru.yandex.yandexbus.inhouse.adapter;

import android.view.View;

import ru.yandex.yandexbus.inhouse.model.db.SearchAddressHistory;

/**
 * A tap on a history address's row, passed on to the adapter with the address bound to it.
 */
final class AddressClickAction implements View.OnClickListener {
    private final StoredRoutesAndAddressHistoryListAdapter adapter;
    private final SearchAddressHistory address;

    private AddressClickAction(StoredRoutesAndAddressHistoryListAdapter adapter, SearchAddressHistory address) {
        this.adapter = adapter;
        this.address = address;
    }

    static View.OnClickListener create(StoredRoutesAndAddressHistoryListAdapter adapter, SearchAddressHistory address) {
        return new AddressClickAction(adapter, address);
    }

    @Override
    public void onClick(View v) {
        // The address is fixed at creation, so a recycled row needs a new listener for its new
        // address.
        adapter.onAddressClick(address, v);
    }
}
