/*
 * Resolves hotspots by id through MasstransitService and keeps each loaded hotspot in a map, so
 * later requests for that id skip the service.
 */
package ru.yandex.yandexbus.inhouse.guidance.alarm;

import android.support.annotation.NonNull;

import java.util.HashMap;
import java.util.List;

import ru.yandex.yandexbus.inhouse.model.Hotspot;
import ru.yandex.yandexbus.inhouse.service.masstransit.MasstransitService;

import rx.Observable;

public class HotspotRepo {
    private MasstransitService masstransitService;
    // Hotspots already loaded, by id
    HashMap<String, Hotspot> cache = new HashMap<>();

    public HotspotRepo(@NonNull MasstransitService masstransitService) {
        this.masstransitService = masstransitService;
    }

    /**
     * flatMap emits in completion order, so the list may not follow the order of ids.
     */
    public Observable<List<Hotspot>> getHotspots(List<String> ids) {
        return Observable.from(ids)
                .flatMap(this::getHotspot)
                .toList();
    }

    public Observable<Hotspot> getHotspot(String id) {
        // The cache is checked when this is called, not on subscription, and filled only when a
        // fetch emits.
        return cache.containsKey(id) ?
                Observable.just(cache.get(id))
                : masstransitService.fetchHotspot(id).toObservable()
                .doOnNext(hotspot -> cache.put(id, hotspot));
    }
}
