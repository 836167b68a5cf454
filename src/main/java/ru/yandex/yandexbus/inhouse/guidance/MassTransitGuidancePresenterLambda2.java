/*
 * Feeds each value it receives into a captured BehaviorSubject, so an Action1 callback can publish
 * RelativeRect values to the subject's subscribers.
 */
package ru.yandex.yandexbus.inhouse.guidance;

import ru.yandex.yandexbus.inhouse.view.RelativeRect;

import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

final class MassTransitGuidancePresenterLambda2 implements Action1 {
    private final BehaviorSubject subject;

    private MassTransitGuidancePresenterLambda2(BehaviorSubject subject) {
        this.subject = subject;
    }

    public static Action1 create(BehaviorSubject subject) {
        return new MassTransitGuidancePresenterLambda2(subject);
    }

    @Override
    public void call(Object obj) {
        // The BehaviorSubject also keeps this value as its latest, so later subscribers receive it
        // first. An argument that is not a RelativeRect throws ClassCastException here.
        this.subject.onNext((RelativeRect) obj);
    }
}
