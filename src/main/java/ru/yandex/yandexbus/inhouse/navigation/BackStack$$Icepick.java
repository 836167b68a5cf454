/*
 * Saves and restores BackStack's backStackTransactionIDs list through a Bundle as a serializable
 * value, so tuples recorded by awaitPop survive state recreation.
 */
package ru.yandex.yandexbus.inhouse.navigation;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class BackStack$$Icepick<T extends BackStack> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("ru.yandex.yandexbus.inhouse.navigation.BackStack$$Icepick.", BUNDLERS);

  @Override
  public void restore(T target, Bundle state) {
    // A null bundle means no saved state, and the list created by the BackStack constructor stays
    // in place.
    if (state == null) {
      return;
    }
    target.backStackTransactionIDs = H.getSerializable(state, "backStackTransactionIDs");
    super.restore(target, state);
  }

  @Override
  public void save(T target, Bundle state) {
    super.save(target, state);
    H.putSerializable(state, "backStackTransactionIDs", target.backStackTransactionIDs);
  }
}
