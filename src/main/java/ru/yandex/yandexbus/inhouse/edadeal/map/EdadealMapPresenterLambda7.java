/*
 * Shared stateless Action1 that reports each emitted GeoModel through
 * AnalyticsReporter.reportEdadealShown; it keeps no state, so one static instance serves every
 * subscription.
 */
package ru.yandex.yandexbus.inhouse.edadeal.map;

import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsReporter;

import rx.functions.Action1;

final class EdadealMapPresenterLambda7 implements Action1 {
    private static final EdadealMapPresenterLambda7 instance = new EdadealMapPresenterLambda7();

    private EdadealMapPresenterLambda7() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        AnalyticsReporter.reportEdadealShown((GeoModel) obj);
    }
}
