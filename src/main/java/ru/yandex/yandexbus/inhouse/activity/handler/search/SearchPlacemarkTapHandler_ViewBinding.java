/*
 * Fills SearchPlacemarkTapHandler's view fields from a source view and wires the place_in_map
 * click to onOpenPlaceInMap, then undoes both on unbind. The constructor must run before the
 * target reads its fields. unbind may run only once, as a second call throws.
 */
package ru.yandex.yandexbus.inhouse.activity.handler.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

/**
 * Binds the search place panel's text views and its open-in-maps click.
 */
public class SearchPlacemarkTapHandler_ViewBinding implements Unbinder {
  private SearchPlacemarkTapHandler target;

  /**
   * Kept apart from the target's field, so unbind can still detach the listener after that field
   * is nulled.
   */
  private View placeInMapView;

  @UiThread
  public SearchPlacemarkTapHandler_ViewBinding(SearchPlacemarkTapHandler target, View source) {
    this.target = target;
    // Each lookup throws if the view is missing or of another type, naming the field in the
    // message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.routeTime = Utils.findRequiredViewAsType(source, R.id.route_time, "field 'routeTime'", TextView.class);
    target.adressDistance = Utils.findRequiredViewAsType(source, R.id.address_distance, "field 'adressDistance'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.place_in_map, "field 'placeInMap' and method 'onOpenPlaceInMap'");
    target.placeInMap = view;
    placeInMapView = view;
    // DebouncingOnClickListener drops taps that follow another too closely, so a quick double tap
    // opens the place once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the constructor's target parameter, not the field, so this call does not depend on
        // the field's state; unbind removes the listener instead.
        target.onOpenPlaceInMap(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPlacemarkTapHandler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subtitle = null;
    target.time = null;
    target.distance = null;
    target.address = null;
    target.routeTime = null;
    target.adressDistance = null;
    target.placeInMap = null;

    // Removes the listener so the view no longer holds the target.
    placeInMapView.setOnClickListener(null);
    placeInMapView = null;
  }
}
