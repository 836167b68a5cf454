/*
 * List adapter for the road events settings that registers three delegates: road event rows,
 * property switch rows and spacers. The road event delegate is held in a public field, so callers
 * reach the same instance the manager uses.
 */
package ru.yandex.yandexbus.inhouse.road.events.settings.item;

import android.content.Context;
import android.view.LayoutInflater;

import ru.yandex.yandexbus.inhouse.common.adapter.propertyswitch.PropertySwitchDelegate;
import ru.yandex.yandexbus.inhouse.common.adapter.space.SpaceDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemDelegationAdapter;

public class RoadEventsAdapter extends CommonItemDelegationAdapter {

    public final RoadEventDelegate delegate = new RoadEventDelegate();

    public RoadEventsAdapter(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);

        delegatesManager
                .addDelegate(delegate)
                .addDelegate(new PropertySwitchDelegate(inflater))
                .addDelegate(new SpaceDelegate(context))
        ;
    }
}
