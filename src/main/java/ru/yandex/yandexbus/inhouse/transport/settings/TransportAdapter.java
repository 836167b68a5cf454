/*
 * RecyclerView adapter for the transport settings list. It registers three delegates, for
 * transport rows, a property switch and spacing, and the first two share one inflater built from
 * the context.
 */
package ru.yandex.yandexbus.inhouse.transport.settings;

import android.content.Context;
import android.view.LayoutInflater;

import ru.yandex.yandexbus.inhouse.common.adapter.propertyswitch.PropertySwitchDelegate;
import ru.yandex.yandexbus.inhouse.common.adapter.space.SpaceDelegate;
import ru.yandex.yandexbus.inhouse.transport.settings.delegate.TransportDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemDelegationAdapter;

class TransportAdapter extends CommonItemDelegationAdapter {

    /**
     * Held in a field because the settings view reads its item stream to get transport clicks; the
     * other two delegates are not kept.
     */
    final TransportDelegate transportDelegate;

    TransportAdapter(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        transportDelegate = new TransportDelegate(inflater);
        delegatesManager.addDelegate(transportDelegate);
        delegatesManager.addDelegate(new PropertySwitchDelegate(inflater));
        delegatesManager.addDelegate(new SpaceDelegate(context));
    }
}
