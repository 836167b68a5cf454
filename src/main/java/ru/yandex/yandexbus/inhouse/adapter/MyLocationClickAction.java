/*
 * Forwards a tap on the pick-location row's my-location button, with the tapped view, to the
 * adapter's onMyLocationClick.
 */
package ru.yandex.yandexbus.inhouse.adapter;

import android.view.View;

/**
 * The my-location button of the pick-location row, passed on to the adapter.
 */
final class MyLocationClickAction implements View.OnClickListener {
    private final StoredRoutesAndAddressHistoryListAdapter adapter;

    private MyLocationClickAction(StoredRoutesAndAddressHistoryListAdapter adapter) {
        this.adapter = adapter;
    }

    static View.OnClickListener create(StoredRoutesAndAddressHistoryListAdapter adapter) {
        return new MyLocationClickAction(adapter);
    }

    @Override
    public void onClick(View v) {
        adapter.onMyLocationClick(v);
    }
}
