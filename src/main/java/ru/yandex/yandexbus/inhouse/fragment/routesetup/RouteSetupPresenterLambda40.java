/*
 * Func2 with no state that packs its two RouteAddress arguments into a Pair in the order received.
 * Either argument may be null, and the Pair then holds null in that slot.
 */
package ru.yandex.yandexbus.inhouse.fragment.routesetup;

import android.support.v4.util.Pair;

import ru.yandex.yandexbus.inhouse.fragment.route.RouteAddress;

import rx.functions.Func2;

final class RouteSetupPresenterLambda40 implements Func2 {
    private static final RouteSetupPresenterLambda40 instance = new RouteSetupPresenterLambda40();

    private RouteSetupPresenterLambda40() {
    }

    public static Func2 create() {
        return instance;
    }

    @Override
    public Object call(Object obj, Object obj2) {
        return Pair.create((RouteAddress) obj, (RouteAddress) obj2);
    }
}
