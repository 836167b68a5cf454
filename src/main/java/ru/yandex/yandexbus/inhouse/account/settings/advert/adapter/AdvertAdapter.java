/*
 * Builds a list adapter whose only registered delegate draws advert settings as switch rows, using
 * an inflater taken from the given context.
 */
package ru.yandex.yandexbus.inhouse.account.settings.advert.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemDelegationAdapter;

public class AdvertAdapter extends CommonItemDelegationAdapter {

    /**
     * Public, so callers can reach the delegate after the adapter is built.
     */
    public final AdvertItemAdapterDelegate itemDelegate;

    public AdvertAdapter(Context context) {
        itemDelegate = new AdvertItemAdapterDelegate(LayoutInflater.from(context));
        delegatesManager.addDelegate(itemDelegate);
    }
}
