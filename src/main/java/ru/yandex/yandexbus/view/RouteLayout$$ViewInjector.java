/*
 * Binds the seven views of RouteLayout: the time and transfer labels, the path strip, the save and
 * details buttons with the save label, and the button row. Each is looked up by id in the source
 * and cast to its field's type.
 */
package ru.yandex.yandexbus.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.yandex.yandexbus.R;

public class RouteLayout$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ru.yandex.yandexbus.view.RouteLayout target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.route_travel_time, "field 'estimatedTime'");
    target.estimatedTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.route_jumps_count, "field 'transshipmentsCount'");
    target.transshipmentsCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.path, "field 'path'");
    target.path = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.alternative_routes_button_save, "field 'buttonSave'");
    target.buttonSave = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.alternative_routes_button_save_text, "field 'buttonSaveText'");
    target.buttonSaveText = (TextView) view;
    view = finder.findRequiredView(source, R.id.alternative_routes_button_details, "field 'buttonDetails'");
    target.buttonDetails = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.route_buttons_layout, "field 'routeButtonstLayout'");
    target.routeButtonstLayout = (LinearLayout) view;
  }

  /**
   * Nulls every bound field, after which any RouteLayout method that touches these views would
   * dereference null.
   */
  public static void reset(ru.yandex.yandexbus.view.RouteLayout target) {
    target.estimatedTime = null;
    target.transshipmentsCount = null;
    target.path = null;
    target.buttonSave = null;
    target.buttonSaveText = null;
    target.buttonDetails = null;
    target.routeButtonstLayout = null;
  }
}
