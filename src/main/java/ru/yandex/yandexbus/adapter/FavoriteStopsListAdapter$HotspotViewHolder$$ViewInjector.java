/*
 * Butter Knife binder for the favorite-stop card holder. inject looks up six required views under
 * the source and stores each one on the holder, cast to its field type. reset sets those same six
 * fields back to null.
 */
package ru.yandex.yandexbus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.yandex.yandexbus.R;

/**
 * Field binding for Butter Knife.
 */
public class FavoriteStopsListAdapter$HotspotViewHolder$$ViewInjector {
  /**
   * Each lookup fails if its id is missing under the source, and the quoted field description
   * names the field that failed. A cast fails if the view is not the declared widget type, while
   * loadingSpinner is kept as a plain View.
   */
  public static void inject(ButterKnife.Finder finder, final ru.yandex.yandexbus.adapter.FavoriteStopsListAdapter.HotspotViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_layout, "field 'headerLayout'");
    target.headerLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.stop_user_name, "field 'stopUserName'");
    target.stopUserName = (TextView) view;
    view = finder.findRequiredView(source, R.id.stop_name, "field 'stopName'");
    target.stopName = (TextView) view;
    view = finder.findRequiredView(source, R.id.menu_image, "field 'menuImage'");
    target.menuImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.vehicle_list, "field 'vehicleList'");
    target.vehicleList = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.loading_spinner, "field 'loadingSpinner'");
    target.loadingSpinner = view;
  }

  public static void reset(ru.yandex.yandexbus.adapter.FavoriteStopsListAdapter.HotspotViewHolder target) {
    target.headerLayout = null;
    target.stopUserName = null;
    target.stopName = null;
    target.menuImage = null;
    target.vehicleList = null;
    target.loadingSpinner = null;
  }
}
