/*
 * Ties UpdateHintItem rows to the route_variants_update_hint layout through SimpleAdapterDelegate;
 * callers choose only the item class.
 */
package ru.yandex.yandexbus.inhouse.route.variants.snippets.update;

import android.content.Context;
import android.support.annotation.NonNull;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.common.adapter.SimpleAdapterDelegate;

/**
 * Shows the update hint's static layout; it binds nothing from the item.
 */
public class UpdateHintDelegate extends SimpleAdapterDelegate<UpdateHintItem> {

  /**
   * The layout is fixed here, unlike FilteredHeaderDelegate, which takes it from its caller.
   */
  public UpdateHintDelegate(@NonNull Context context, @NonNull Class<? extends UpdateHintItem> itemType) {
    super(context, R.layout.route_variants_update_hint, itemType);
  }
}
