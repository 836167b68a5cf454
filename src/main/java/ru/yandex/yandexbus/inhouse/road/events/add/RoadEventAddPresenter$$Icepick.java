/*
 * Saves and restores the presenter's message text in a Bundle through Icepick, under the key
 * "message" prefixed with this class's name.
 */
package ru.yandex.yandexbus.inhouse.road.events.add;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class RoadEventAddPresenter$$Icepick<T extends RoadEventAddPresenter> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("ru.yandex.yandexbus.inhouse.road.events.add.RoadEventAddPresenter$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle means nothing was saved, so message keeps its default empty string.
    if (state == null) return;
    target.message = H.getString(state, "message");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // The superclass writes its fields first, and then this class adds the message.
    super.save(target, state);
    H.putString(state, "message", target.message);
  }
}
