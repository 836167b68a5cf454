/*
 * Fills the item holder's four view fields from views found by id under the source, and reset
 * nulls them again so the holder stops referencing those views.
 */
package ru.yandex.yandexbus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.yandex.yandexbus.R;

public class FavoriteStopVehiclesAdapter$ItemViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FavoriteStopVehiclesAdapter.ItemViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_layout, "field 'itemLayout'");
    // itemLayout is typed as a plain View, so it is stored without a cast; the other fields fail
    // with a cast error if the layout gives another widget type.
    target.itemLayout = view;
    target.vehicleIcon = (ImageView) finder.findRequiredView(source, R.id.vehicle_icon, "field 'vehicleIcon'");
    view = finder.findRequiredView(source, R.id.vehicle_name, "field 'vehicleName'");
    target.vehicleName = (TextView) view;
    view = finder.findRequiredView(source, R.id.estimated, "field 'estimated'");
    target.estimated = (TextView) view;
  }

  public static void reset(FavoriteStopVehiclesAdapter.ItemViewHolder target) {
    target.itemLayout = null;
    target.vehicleIcon = null;
    target.vehicleName = null;
    target.estimated = null;
  }
}
