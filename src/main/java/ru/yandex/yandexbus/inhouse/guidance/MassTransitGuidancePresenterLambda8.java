/*
 * A stateless Func1 that maps an account-settings State through the static access$5500 of
 * MassTransitGuidancePresenter and returns the outcome.
 */
package ru.yandex.yandexbus.inhouse.guidance;

import ru.yandex.yandexbus.inhouse.account.settings.State;

import rx.functions.Func1;

final class MassTransitGuidancePresenterLambda8 implements Func1 {
    /**
     * A single instance is made at class load, and each create call returns it.
     */
    private static final MassTransitGuidancePresenterLambda8 instance = new MassTransitGuidancePresenterLambda8();

    private MassTransitGuidancePresenterLambda8() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return MassTransitGuidancePresenter.access$5500((State) obj);
    }
}
