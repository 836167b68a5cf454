/*
 * Looks up the header holder's three views by id under the given source, casts each one to its
 * field's type and stores it, and reset sets the same fields back to null. The quoted string names
 * the field in the error raised when an id is missing.
 */
package ru.yandex.yandexbus.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.yandex.yandexbus.R;

public class FavoriteStopVehiclesAdapter$HeaderViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FavoriteStopVehiclesAdapter.HeaderViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_layout, "field 'headerLayout'");
    target.headerLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.stop_user_name, "field 'stopUserName'");
    target.stopUserName = (TextView) view;
    view = finder.findRequiredView(source, R.id.stop_name, "field 'stopName'");
    target.stopName = (TextView) view;
  }

  public static void reset(FavoriteStopVehiclesAdapter.HeaderViewHolder target) {
    target.headerLayout = null;
    target.stopUserName = null;
    target.stopName = null;
  }
}
