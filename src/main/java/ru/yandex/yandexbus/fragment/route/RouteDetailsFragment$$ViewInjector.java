/*
 * Binds the four widgets of the route details layout onto the fragment's annotated fields and
 * clears them again. inject looks up each view by id and casts it to the field's type; reset sets
 * the same four fields back to null.
 */
package ru.yandex.yandexbus.fragment.route;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.yandex.yandexbus.R;

public class RouteDetailsFragment$$ViewInjector {
  /**
   * Called through ButterKnife.inject from onCreateView. Every lookup is required, so a layout
   * lacking one of these ids makes the finder fail instead of leaving a field null.
   */
  public static void inject(ButterKnife.Finder finder, final RouteDetailsFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_back_button, "field 'toolbarBackButton'");
    target.toolbarBackButton = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.estimated_time, "field 'estimatedTimeText'");
    target.estimatedTimeText = (TextView) view;
    view = finder.findRequiredView(source, R.id.transfers_count, "field 'transfersCountText'");
    target.transfersCountText = (TextView) view;
    view = finder.findRequiredView(source, R.id.route, "field 'routeLayout'");
    target.routeLayout = (LinearLayout) view;
  }

  /**
   * Clears exactly the fields that inject assigns, so that no widget is still referenced after
   * reset.
   */
  public static void reset(RouteDetailsFragment target) {
    target.toolbarBackButton = null;
    target.estimatedTimeText = null;
    target.transfersCountText = null;
    target.routeLayout = null;
  }
}
