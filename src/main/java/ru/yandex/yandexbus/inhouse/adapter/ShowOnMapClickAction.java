/*
 * Forwards a tap on the pick-location row's show-on-map button, with the tapped view, to the
 * adapter's onShowOnMapClick.
 */
package ru.yandex.yandexbus.inhouse.adapter;

import android.view.View;

/**
 * The show-on-map button of the pick-location row, passed on to the adapter.
 */
final class ShowOnMapClickAction implements View.OnClickListener {
    private final StoredRoutesAndAddressHistoryListAdapter adapter;

    private ShowOnMapClickAction(StoredRoutesAndAddressHistoryListAdapter adapter) {
        this.adapter = adapter;
    }

    static View.OnClickListener create(StoredRoutesAndAddressHistoryListAdapter adapter) {
        return new ShowOnMapClickAction(adapter);
    }

    @Override
    public void onClick(View v) {
        adapter.onShowOnMapClick(v);
    }
}
