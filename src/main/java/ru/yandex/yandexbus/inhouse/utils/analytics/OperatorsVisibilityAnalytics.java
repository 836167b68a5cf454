/*
 * Sends the carsharing car-card events, each under its own event name. Every public method funnels
 * into reportCar, so all the events carry the same four pairs. Only the booking event can carry a
 * source; the others send source as null.
 */
package ru.yandex.yandexbus.inhouse.utils.analytics;

import android.support.annotation.Nullable;

import ru.yandex.yandexbus.inhouse.carsharing.model.CarData;

/**
 * The analytics events of a carsharing car's card: which operator's cars the user sees and uses.
 */
public class OperatorsVisibilityAnalytics extends GenaAppAnalytics {

    protected OperatorsVisibilityAnalytics() {
    }

    public static void trackCardVisible(CarData car) {
        reportCar("carsharing.show-card", car, null);
    }

    public static void trackViewVisible(CarData car) {
        reportCar("carsharing.show-view", car, null);
    }

    public static void trackRouteClick(CarData car) {
        reportCar("carsharing.make-route", car, null);
    }

    public static void trackBookClick(CarData car, @Nullable CarsharingBookCarSource source) {
        reportCar("carsharing.book-car", car, source);
    }

    public static void trackPhoneClick(CarData car) {
        reportCar("carsharing.call", car, null);
    }

    public static void trackLinkClick(CarData car) {
        reportCar("carsharing.open-site", car, null);
    }

    /**
     * The operator's name, the car id and the model name are read from the car at call time. The
     * car and its operator must be non-null.
     */
    private static void reportCar(String event, CarData car, @Nullable CarsharingBookCarSource source) {
        reportEvent(event, "operator", car.getOperator().getName(), "car_id", car.getId(), "model", car.getModelName(),
                "source", source);
    }
}
