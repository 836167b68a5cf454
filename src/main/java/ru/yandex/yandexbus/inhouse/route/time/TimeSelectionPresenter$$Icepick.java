/*
 * Saves the presenter's @State fields into an Android Bundle and reads them back with the Icepick
 * helper, under keys made from a class-specific prefix and the field name.
 */
package ru.yandex.yandexbus.inhouse.route.time;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class TimeSelectionPresenter$$Icepick<T extends TimeSelectionPresenter> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("ru.yandex.yandexbus.inhouse.route.time.TimeSelectionPresenter$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle means there is no saved state, so the fields keep the values they were
    // initialised with.
    if (state == null) {
      return;
    }
    target.currentItemPosition = H.getInt(state, "currentItemPosition");
    target.timeItems = H.getSerializable(state, "timeItems");
    target.dateRequestID = H.getInt(state, "dateRequestID");
    target.timeRequestID = H.getInt(state, "timeRequestID");
    target.init = H.getBoolean(state, "init");
    // The parent state is read after this class's fields and written before them, so both
    // directions cover the same set of keys.
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putInt(state, "currentItemPosition", target.currentItemPosition);
    H.putSerializable(state, "timeItems", target.timeItems);
    H.putInt(state, "dateRequestID", target.dateRequestID);
    H.putInt(state, "timeRequestID", target.timeRequestID);
    H.putBoolean(state, "init", target.init);
  }
}
