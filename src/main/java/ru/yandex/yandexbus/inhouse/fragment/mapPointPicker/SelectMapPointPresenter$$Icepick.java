/*
 * Keeps the presenter's priorTrafficVisibility flag in an Android Bundle through Icepick's helper,
 * which builds keys from this class-name prefix. Save calls the superclass before writing the
 * flag, and restore reads the flag before calling the superclass.
 */
package ru.yandex.yandexbus.inhouse.fragment.mapPointPicker;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class SelectMapPointPresenter$$Icepick<T extends SelectMapPointPresenter> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();

  private static final Injector.Helper H = new Injector.Helper("ru.yandex.yandexbus.inhouse.fragment.mapPointPicker.SelectMapPointPresenter$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle means there is no saved state, so the field keeps its current value.
    if (state == null) return;
    target.priorTrafficVisibility = H.getBoolean(state, "priorTrafficVisibility");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putBoolean(state, "priorTrafficVisibility", target.priorTrafficVisibility);
  }
}
