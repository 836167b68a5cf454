/*
 * Binds the eight views of a stored route row to the holder's fields and releases them. inject
 * resolves each id in source through the finder and casts the view to the declared widget type,
 * including the project's own spinner view. reset nulls every one of those fields. The holder
 * constructor reads routeIcon right after binding, so inject must have set that field before it
 * returns.
 */
package ru.yandex.yandexbus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.view.YandexProgressSpinner;

public class StoredRoutesAndAddressHistoryListAdapter$RouteViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ru.yandex.yandexbus.adapter.StoredRoutesAndAddressHistoryListAdapter.RouteViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.route_layout, "field 'routeLayout'");
    target.routeLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.route_name, "field 'routeName'");
    target.routeName = (TextView) view;
    view = finder.findRequiredView(source, R.id.departure_address, "field 'departureAddress'");
    target.departureAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.destination_address, "field 'destinationAddress'");
    target.destinationAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.travel_time, "field 'travelTime'");
    target.travelTime = (TextView) view;
    // The cast requires the loading_spinner view in the layout to be this spinner type or a
    // subclass of it; any other view type throws ClassCastException here.
    view = finder.findRequiredView(source, R.id.loading_spinner, "field 'loadingSpinner'");
    target.loadingSpinner = (YandexProgressSpinner) view;
    view = finder.findRequiredView(source, R.id.edit_menu, "field 'editMenu'");
    target.editMenu = (ImageView) view;
    view = finder.findRequiredView(source, R.id.route_icon, "field 'routeIcon'");
    target.routeIcon = (ImageView) view;
  }

  public static void reset(ru.yandex.yandexbus.adapter.StoredRoutesAndAddressHistoryListAdapter.RouteViewHolder target) {
    target.routeLayout = null;
    target.routeName = null;
    target.departureAddress = null;
    target.destinationAddress = null;
    target.travelTime = null;
    target.loadingSpinner = null;
    target.editMenu = null;
    target.routeIcon = null;
  }
}
