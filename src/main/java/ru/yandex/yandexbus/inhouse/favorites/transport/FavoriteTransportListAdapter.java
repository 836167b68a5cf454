/*
 * Recycler adapter for favorite transports. It registers one FavoriteTransportItemAdapterDelegate
 * with the inherited delegates manager, which uses it for the items it handles.
 */
package ru.yandex.yandexbus.inhouse.favorites.transport;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemDelegationAdapter;

public final class FavoriteTransportListAdapter extends CommonItemDelegationAdapter {

    final FavoriteTransportItemAdapterDelegate itemDelegate = new FavoriteTransportItemAdapterDelegate();

    public FavoriteTransportListAdapter() {
        super();
        // The cast to raw AdapterDelegate lets the delegate fit the manager's item type.
        delegatesManager.addDelegate((AdapterDelegate) itemDelegate);
    }
}
