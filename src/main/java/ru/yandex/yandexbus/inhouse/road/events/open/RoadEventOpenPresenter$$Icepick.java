/*
 * Saves the presenter's comment draft into a Bundle under a prefixed key and restores it from
 * there. The fragment's Icepick calls use this to carry unsent text across recreation.
 */
package ru.yandex.yandexbus.inhouse.road.events.open;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class RoadEventOpenPresenter$$Icepick<T extends RoadEventOpenPresenter> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("ru.yandex.yandexbus.inhouse.road.events.open.RoadEventOpenPresenter$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // With no saved state, the field keeps its initial empty string.
    if (state != null) {
      target.comment = H.getString(state, "comment");
      super.restore(target, state);
    }
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "comment", target.comment);
  }
}
