/*
 * Saves and restores the presenter's priorTrafficVisibility flag in an Android Bundle through
 * Icepick's Injector helper, chaining to the superclass injector for any inherited state.
 */
package ru.yandex.yandexbus.inhouse.route.mapPointPicker;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class SelectMapPointPresenter$$Icepick<T extends SelectMapPointPresenter> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("ru.yandex.yandexbus.inhouse.route.mapPointPicker.SelectMapPointPresenter$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null Bundle means there is no saved state, so the target keeps its current values.
    if (state == null) {
      return;
    }
    target.priorTrafficVisibility = H.getBoolean(state, "priorTrafficVisibility");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putBoolean(state, "priorTrafficVisibility", target.priorTrafficVisibility);
  }
}
