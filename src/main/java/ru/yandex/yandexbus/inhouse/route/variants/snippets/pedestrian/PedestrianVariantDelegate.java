/*
 * Adapter delegate for pedestrian route rows. The caller supplies the layout and the item class,
 * and every holder it creates is a PedestrianVariantViewHolder.
 */
package ru.yandex.yandexbus.inhouse.route.variants.snippets.pedestrian;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.View;

import ru.yandex.yandexbus.inhouse.common.adapter.SimpleAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;

public class PedestrianVariantDelegate
    extends SimpleAdapterDelegate<PedestrianVariantItem> {
  public PedestrianVariantDelegate(@NonNull Context context,
                                   @LayoutRes int layoutId,
                                   @NonNull Class<? extends PedestrianVariantItem> onItemType) {
    // The layout must contain time_duration, time_exact and route_info, because the holder's
    // binding requires all three.
    super(context, layoutId, onItemType);
  }

  @Override
  protected CommonItemViewHolder<PedestrianVariantItem> createHolder(View itemView) {
    return new PedestrianVariantViewHolder(itemView);
  }
}
