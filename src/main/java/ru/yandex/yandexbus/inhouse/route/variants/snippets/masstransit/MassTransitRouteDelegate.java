/*
 * Adapter delegate for MasstransitRouteItem rows. It inflates the given layout for items of the
 * given class and wraps each inflated view in a MassTransitViewHolder, which does all the binding
 * and live updates.
 */
package ru.yandex.yandexbus.inhouse.route.variants.snippets.masstransit;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.View;

import ru.yandex.yandexbus.inhouse.common.adapter.SimpleAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;

public class MassTransitRouteDelegate extends SimpleAdapterDelegate<MasstransitRouteItem> {
    public MassTransitRouteDelegate(@NonNull Context context,
                                    @LayoutRes int layoutId,
                                    @NonNull Class<? extends MasstransitRouteItem> itemType) {
        super(context, layoutId, itemType);
    }

    @Override
    protected CommonItemViewHolder<MasstransitRouteItem> createHolder(View itemView) {
        return new MassTransitViewHolder(itemView);
    }
}
