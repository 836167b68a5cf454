/*
 * Saves and restores the presenter's selectedRouteUri in an Android Bundle, under a key prefixed
 * with this class's name. It chains to the Injector.Object superclass so that any inherited state
 * is handled as well.
 */
package ru.yandex.yandexbus.inhouse.guidance;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class PedestrianGuidancePresenter$$Icepick<T extends PedestrianGuidancePresenter> extends Injector.Object<T> {
    private static final Map<String, Bundler<?>> BUNDLERS;
    private static final Injector.Helper H;

    static {
        BUNDLERS = new HashMap<>();
        H = new Injector.Helper("ru.yandex.yandexbus.inhouse.guidance.PedestrianGuidancePresenter$$Icepick.", BUNDLERS);
    }

    @Override
    public void restore(T target, Bundle state) {
        // A null bundle means there is no saved state, so the field keeps its current value and
        // the superclass restore is skipped too.
        if (state != null) {
            target.selectedRouteUri = H.getString(state, "selectedRouteUri");
            super.restore(target, state);
        }
    }

    @Override
    public void save(T target, Bundle state) {
        super.save(target, state);
        H.putString(state, "selectedRouteUri", target.selectedRouteUri);
    }
}
