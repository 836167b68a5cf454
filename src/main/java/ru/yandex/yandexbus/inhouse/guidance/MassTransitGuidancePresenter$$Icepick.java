/*
 * Saves and restores the presenter's selectedRouteUri field through an Android Bundle under an
 * Icepick-namespaced key, so the last selected route survives state loss; save and restore each
 * also call the parent injector.
 */
package ru.yandex.yandexbus.inhouse.guidance;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class MassTransitGuidancePresenter$$Icepick<T extends MassTransitGuidancePresenter> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("ru.yandex.yandexbus.inhouse.guidance.MassTransitGuidancePresenter$$Icepick.", BUNDLERS);

  @Override
  public void restore(T target, Bundle state) {
    // A null bundle means nothing was saved, so the field keeps its current value and the parent
    // restore is skipped too.
    if (state == null) {
      return;
    }
    target.selectedRouteUri = H.getString(state, "selectedRouteUri");
    super.restore(target, state);

  }

  @Override
  public void save(T target, Bundle state) {
    super.save(target, state);

    H.putString(state, "selectedRouteUri", target.selectedRouteUri);
  }
}
