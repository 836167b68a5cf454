/*
 * Shared stateless Action1 that passes each emitted GeoModel to
 * AnalyticsReporter.reportEdadealOpened; unlike the reportEdadealShown action it records the
 * opened event, and it returns no value.
 */
package ru.yandex.yandexbus.inhouse.edadeal.map;

import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsReporter;

import rx.functions.Action1;

final class EdadealMapPresenterLambda9 implements Action1 {
    private static final EdadealMapPresenterLambda9 instance = new EdadealMapPresenterLambda9();

    private EdadealMapPresenterLambda9() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        AnalyticsReporter.reportEdadealOpened((GeoModel) obj);
    }
}
