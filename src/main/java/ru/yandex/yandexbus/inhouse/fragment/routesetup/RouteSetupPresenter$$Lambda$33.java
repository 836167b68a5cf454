/*
 * Action1 bound to one SearchAddressHistoryModel. Given a BehaviorSubject, it calls the static
 * applyHistoryItem with that model and the subject, so the same model can be applied to each
 * subject passed in.
 */
package ru.yandex.yandexbus.inhouse.fragment.routeSetup;


import ru.yandex.yandexbus.inhouse.model.SearchAddressHistoryModel;

import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

final class RouteSetupPresenter$$Lambda$33 implements Action1 {
    private final SearchAddressHistoryModel arg$1;

    private RouteSetupPresenter$$Lambda$33(SearchAddressHistoryModel searchAddressHistoryModel) {
        this.arg$1 = searchAddressHistoryModel;
    }

    public static Action1 lambdaFactory$(SearchAddressHistoryModel model) {
        return new RouteSetupPresenter$$Lambda$33(model);
    }

    @Override
    public void call(Object obj) {
        RouteSetupPresenter.applyHistoryItem(this.arg$1, (BehaviorSubject) obj);
    }
}
