/*
 * An Action1 that pushes each received Point into a captured rx BehaviorSubject, whose subscribers
 * see the latest point, and later subscribers receive it when they subscribe.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchAddress;

import com.yandex.mapkit.geometry.Point;

import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

final class SearchAddressPresenter$$Lambda$3 implements Action1 {
    private final BehaviorSubject subject;

    private SearchAddressPresenter$$Lambda$3(BehaviorSubject behaviorSubject) {
        this.subject = behaviorSubject;
    }

    public static Action1 create(BehaviorSubject behaviorSubject) {
        return new SearchAddressPresenter$$Lambda$3(behaviorSubject);
    }

    @Override
    public void call(Object obj) {
        // Because of the cast, this path can only place Point values into the subject.
        this.subject.onNext((Point) obj);
    }
}
