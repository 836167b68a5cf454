/*
 * Holds no state and, as a Func1, maps a SystemSettingsHelper.LocationMode through the static
 * access$7400 of MassTransitGuidancePresenter.
 */
package ru.yandex.yandexbus.inhouse.guidance;

import ru.yandex.yandexbus.inhouse.utils.settings.SystemSettingsHelper;

import rx.functions.Func1;

final class MassTransitGuidancePresenterLambda30 implements Func1 {
    /**
     * Created once at class load, and create hands out this same object every time.
     */
    private static final MassTransitGuidancePresenterLambda30 instance = new MassTransitGuidancePresenterLambda30();

    private MassTransitGuidancePresenterLambda30() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return MassTransitGuidancePresenter.access$7400((SystemSettingsHelper.LocationMode) obj);
    }
}
