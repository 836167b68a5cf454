/*
 * Adapter delegate for taxi route rows. The layout and item class come from the caller, and each
 * holder it creates is a TaxiVariantViewHolder.
 */
package ru.yandex.yandexbus.inhouse.route.variants.snippets.taxi;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.View;

import ru.yandex.yandexbus.inhouse.common.adapter.SimpleAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;

public class TaxiVariantDelegate extends SimpleAdapterDelegate<TaxiVariantItem> {

  public TaxiVariantDelegate(@NonNull Context context,
                             @LayoutRes int layoutId,
                             @NonNull Class<? extends TaxiVariantItem> onItemType) {
    // The layout must provide all five views that the taxi holder's binding requires.
    super(context, layoutId, onItemType);
  }

  @Override
  protected CommonItemViewHolder<TaxiVariantItem> createHolder(View itemView) {
    return new TaxiVariantViewHolder(itemView);
  }
}
