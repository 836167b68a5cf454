/*
 * Saves the presenter's pointA and pointB addresses into an Android Bundle and reads them back
 * through Icepick's helper, under keys built from the class-name prefix plus the field name.
 */
package ru.yandex.yandexbus.inhouse.fragment.routesetup;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

import ru.yandex.yandexbus.inhouse.fragment.route.RouteAddress;

public class RouteSetupPresenter$$Icepick<T extends RouteSetupPresenter> extends Injector.Object<T> {

    private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
    private static final Injector.Helper H = new Injector.Helper("ru.yandex.yandexbus.inhouse.fragment.routesetup.RouteSetupPresenter$$Icepick.", BUNDLERS);

    @Override
    public void restore(T target, Bundle state) {
        // A null Bundle means there is no saved state, so the fields keep the values the
        // constructor gave them.
        if (state == null) return;
        target.pointA = (RouteAddress) H.getParcelable(state, "pointA");
        target.pointB = (RouteAddress) H.getParcelable(state, "pointB");
        super.restore(target, state);
    }

    @Override
    public void save(T target, Bundle state) {
        // The superclass state is written first; restore reads these fields before it calls the
        // superclass.
        super.save(target, state);
        H.putParcelable(state, "pointA", target.pointA);
        H.putParcelable(state, "pointB", target.pointB);
    }

}
