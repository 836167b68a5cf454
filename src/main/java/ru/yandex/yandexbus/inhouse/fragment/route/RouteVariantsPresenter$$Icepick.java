/*
 * Saves and restores the presenter's currentTab and selectedRouteUri through an Android Bundle,
 * under keys prefixed with this class's name, and hands the same bundle to the parent injector in
 * both directions.
 */
package ru.yandex.yandexbus.inhouse.fragment.route;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class RouteVariantsPresenter$$Icepick<T extends ru.yandex.yandexbus.inhouse.fragment.route.RouteVariantsPresenter> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("ru.yandex.yandexbus.inhouse.fragment.route.RouteVariantsPresenter$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle leaves both fields at their declared defaults: the MASSTRANSIT tab and no
    // selected route.
    if (state == null) {
      return;
    }
    target.currentTab = (RouteVariantsContract.View.RouteTab) H.getSerializable(state, "currentTab");
    target.selectedRouteUri = H.getString(state, "selectedRouteUri");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putSerializable(state, "currentTab", target.currentTab);
    H.putString(state, "selectedRouteUri", target.selectedRouteUri);
  }
}
