/*
 * Declares asynchronous lookups by string id for transit lines, line threads, hotspots and
 * vehicles, each answered as an RxJava Single that yields one result or an error.
 */
package ru.yandex.yandexbus.inhouse.service.masstransit;

import com.yandex.mapkit.transport.masstransit.LineInfo;
import com.yandex.mapkit.transport.masstransit.ThreadInfo;

import ru.yandex.yandexbus.inhouse.model.Hotspot;
import ru.yandex.yandexbus.inhouse.model.Vehicle;

import rx.Single;

public interface MasstransitService {

    Single<LineInfo> fetchLineInfo(String id);

    Single<ThreadInfo> fetchThreadInfo(String id);

    Single<Hotspot> fetchHotspot(String id);

    Single<Vehicle> fetchVehicle(String id);

}
