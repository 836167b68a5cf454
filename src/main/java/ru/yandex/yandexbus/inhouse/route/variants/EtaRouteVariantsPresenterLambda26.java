/*
 * Bridges an RxJava callback into a PublishSubject: each Integer given to call is re-emitted
 * through onNext to whoever is subscribed to that subject at the moment of the call.
 */
package ru.yandex.yandexbus.inhouse.route.variants;

import rx.functions.Action1;
import rx.subjects.PublishSubject;

final class EtaRouteVariantsPresenterLambda26 implements Action1 {
    private final PublishSubject subject;

    private EtaRouteVariantsPresenterLambda26(PublishSubject publishSubject) {
        this.subject = publishSubject;
    }

    public static Action1 create(PublishSubject publishSubject) {
        return new EtaRouteVariantsPresenterLambda26(publishSubject);
    }

    @Override
    public void call(Object obj) {
        this.subject.onNext((Integer) obj);
    }
}
