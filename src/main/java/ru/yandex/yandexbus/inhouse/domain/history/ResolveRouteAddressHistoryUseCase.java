/*
 * Exposes the route address history as a stream of lists of AddressHistoryItem wrappers. The
 * shared collection is fetched once in the constructor. Each emission from it is converted item by
 * item on the computation scheduler and then delivered on the Android main thread.
 */
package ru.yandex.yandexbus.inhouse.domain.history;

import android.support.annotation.NonNull;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.List;

import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager;
import ru.yandex.maps.toolkit.datasync.binding.SharedData;
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.history.route.RouteHistoryItem;
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.history.route.RouteHistoryQuery;
import ru.yandex.yandexbus.inhouse.fragment.routesetup.item.AddressHistoryItem;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ResolveRouteAddressHistoryUseCase {

    private final SharedData<RouteHistoryItem> sharedData;

    public ResolveRouteAddressHistoryUseCase(@NonNull DataSyncManager dataSync) {
        sharedData = dataSync.getSharedData(RouteHistoryQuery.create());
    }

    public Observable<List<AddressHistoryItem>> resolve() {
        // Each emitted list becomes one new list of wrappers in the same order; an empty list maps
        // to an empty list. Because delivery switches to the main thread afterwards, subscribers
        // can update views directly.
        return sharedData.observe(true)
                .observeOn(Schedulers.computation())
                .map(list -> Stream.of(list)
                        .map(item -> toAddressHistoryItem(item))
                        .collect(Collectors.toList()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Package-visible and final; each call wraps the item in a new AddressHistoryItem without
     * copying its fields.
     */
    @NonNull
    final AddressHistoryItem toAddressHistoryItem(RouteHistoryItem routeHistoryItem) {
        return new AddressHistoryItem(routeHistoryItem);
    }
}
