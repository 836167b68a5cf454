/*
 * Adapter that registers one MapContextMenuAdapterDelegate with the inherited delegatesManager and
 * exposes it, so callers can subscribe to its click subjects and set roadChatVisible.
 */
package ru.yandex.yandexbus.inhouse.mapcontextmenu.card.adapter;

import android.content.Context;

import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemDelegationAdapter;

public class MapContextMenuAdapter extends CommonItemDelegationAdapter {

    public final MapContextMenuAdapterDelegate delegate;

    public MapContextMenuAdapter(Context context) {
        delegate = new MapContextMenuAdapterDelegate(context);
        delegatesManager.addDelegate(delegate);
    }

}
