/*
 * Binds the views of the BaseMapFragment layout to the fragment's fields and routes button clicks
 * to its handler methods. inject must run against an inflated view hierarchy before the fragment
 * touches any bound field. reset later clears the stored view references. The jams button is both
 * stored and clickable, while the zoom and location buttons are only wired for clicks.
 */
package ru.yandex.yandexbus.fragment.route;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.yandex.yandexbus.R;

public class BaseMapFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ru.yandex.yandexbus.fragment.route.BaseMapFragment target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the hierarchy, and its message includes
    // the description string, so a layout without one of these views fails fast during injection.
    view = finder.findRequiredView(source, R.id.map, "field 'map'");
    target.map = (com.yandex.mapkit.mapview.MapView) view;
    view = finder.findRequiredView(source, R.id.bottomFrameLayout, "field 'bottomFrameLayout'");
    target.bottomFrameLayout = (android.widget.FrameLayout) view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (android.support.v7.widget.Toolbar) view;
    view = finder.findRequiredView(source, R.id.toolbar_back_button, "field 'toolbarBackButton'");
    target.toolbarBackButton = (android.widget.ImageButton) view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.toolbar_menu_button, "field 'toolbarMenuButton'");
    target.toolbarMenuButton = (android.widget.ImageButton) view;
    view = finder.findRequiredView(source, R.id.jams_button, "field 'jamsButton' and method 'jamsSwitcher'");
    target.jamsButton = (android.widget.ImageButton) view;
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // a burst of taps toggles traffic once rather than several times.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.jamsSwitcher();
        }
      });
    // No field receives this view; only its click is routed to the fragment.
    view = finder.findRequiredView(source, R.id.zoom_in_button, "method 'zoomIn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.zoomIn();
        }
      });
    view = finder.findRequiredView(source, R.id.zoom_out_button, "method 'zoomOut'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.zoomOut();
        }
      });
    view = finder.findRequiredView(source, R.id.my_location_map_button, "method 'onMyLocationClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onMyLocationClicked();
        }
      });
  }

  /**
   * Only the seven stored view fields are nulled; the click listeners set by inject remain
   * attached to the views themselves.
   */
  public static void reset(ru.yandex.yandexbus.fragment.route.BaseMapFragment target) {
    target.map = null;
    target.bottomFrameLayout = null;
    target.toolbar = null;
    target.toolbarBackButton = null;
    target.toolbarTitle = null;
    target.toolbarMenuButton = null;
    target.jamsButton = null;
  }
}
