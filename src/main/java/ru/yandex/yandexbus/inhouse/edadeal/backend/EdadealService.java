/*
 * Fetches a shop's offers off the main thread and delivers only complete ones on the main thread.
 * loadOffers builds the optional query map, starts the request on the IO scheduler, unwraps the
 * list from OffersRoot and keeps the offers that pass Offer::isComplete.
 */
package ru.yandex.yandexbus.inhouse.edadeal.backend;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.yandex.yandexbus.inhouse.edadeal.Offer;

import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EdadealService {
    
    @NonNull
    private final EdadealApi api;
    
    public EdadealService(@NonNull EdadealApi api) {
        this.api = api;
    }
    
    public Single<List<Offer>> loadOffers(@NonNull String chainId,
                                          @NonNull String shopId,
                                          @Nullable Integer limit) {
        // A null limit leaves the map empty, so no limit parameter is sent; a limit of 5 becomes
        // the string "5" under the key "limit".
        Map<String, String> options = new HashMap<>();
        if (limit != null)
            options.put("limit", String.valueOf(limit));
        // subscribeOn puts the request on the IO scheduler, and observeOn comes last so
        // subscribers get the already filtered list on the Android main thread.
        return api.requestOffers(chainId, shopId, options)
                .subscribeOn(Schedulers.io())
                .map(OffersRoot::getOffers)
                .map(offers -> Stream.of(offers)
                        .filter(Offer::isComplete)
                        .collect(Collectors.toList()))
                .observeOn(AndroidSchedulers.mainThread());
    }
}
