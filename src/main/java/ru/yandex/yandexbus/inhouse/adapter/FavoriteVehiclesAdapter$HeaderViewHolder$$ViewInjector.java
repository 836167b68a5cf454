/*
 * Binds the favourites header's editable name field and stop name label onto a HeaderViewHolder,
 * failing if either id is missing from source; reset nulls both references.
 */
package ru.yandex.yandexbus.inhouse.adapter;

import android.view.View;

import butterknife.ButterKnife;

import ru.yandex.yandexbus.inhouse.R;

public class FavoriteVehiclesAdapter$HeaderViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, ru.yandex.yandexbus.inhouse.adapter.FavoriteVehiclesAdapter.HeaderViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fav_user_defined_name, "field 'userDefinedName'");
    target.userDefinedName = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.fav_stop_name, "field 'stopName'");
    target.stopName = (android.widget.TextView) view;
  }

  public static void reset(ru.yandex.yandexbus.inhouse.adapter.FavoriteVehiclesAdapter.HeaderViewHolder target) {
    target.userDefinedName = null;
    target.stopName = null;
  }
}
