/*
 * Declares a start/stop pair and three carsharing queries. findCars answers once with the cars for
 * a bounding box, an operator set and a car limit. Car types keyed by string, and the operator
 * list, come as Observables that may emit repeatedly.
 */
package ru.yandex.yandexbus.inhouse.carsharing.map;

import com.yandex.mapkit.geometry.BoundingBox;

import java.util.List;
import java.util.Map;
import java.util.Set;

import ru.yandex.yandexbus.inhouse.carsharing.backend.models.CarBackendModel;
import ru.yandex.yandexbus.inhouse.carsharing.backend.models.CarTypeBackendModel;
import ru.yandex.yandexbus.inhouse.carsharing.backend.models.OperatorBackendModel;

import rx.Observable;
import rx.Single;

public interface CarsharingManager {
    void start();

    void stop();

    Single<List<CarBackendModel>> findCars(BoundingBox box, Set<String> operators, int carsLimit);

    Observable<Map<String, CarTypeBackendModel>> getCarTypes();

    Observable<List<OperatorBackendModel>> getOperators();
}
