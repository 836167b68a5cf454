/*
 * Action1 that keeps the AddressHistoryItem passed to create(). For each BehaviorSubject emitted,
 * it calls RouteSetupPresenter.access$9300 with that item and that subject. The item stays fixed;
 * only the subject varies between calls.
 */
package ru.yandex.yandexbus.inhouse.fragment.routesetup;

import ru.yandex.yandexbus.inhouse.fragment.routesetup.item.AddressHistoryItem;

import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

final class RouteSetupPresenterLambda39 implements Action1 {
    private final AddressHistoryItem item;

    private RouteSetupPresenterLambda39(AddressHistoryItem addressHistoryItem) {
        this.item = addressHistoryItem;
    }

    public static Action1 create(AddressHistoryItem addressHistoryItem) {
        return new RouteSetupPresenterLambda39(addressHistoryItem);
    }

    @Override
    public void call(Object obj) {
        RouteSetupPresenter.access$9300(this.item, (BehaviorSubject) obj);
    }
}
