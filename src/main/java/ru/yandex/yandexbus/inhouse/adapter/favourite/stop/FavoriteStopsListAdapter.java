/*
 * Builds the list adapter for the favourite-stops screen, whose items are a list of GeoPoint
 * values. Each row is drawn by one of two delegates: a section delegate, or a StopDelegate that
 * loads live arrivals for a saved stop and reports user actions to the given listener.
 */
package ru.yandex.yandexbus.inhouse.adapter.favourite.stop;

import android.content.Context;
import android.support.annotation.NonNull;

import com.hannesdorfmann.adapterdelegates2.ListDelegationAdapter;

import java.util.List;

import ru.yandex.yandexbus.inhouse.adapter.favourite.stop.delegate.StopDelegate;
import ru.yandex.yandexbus.inhouse.adapter.favourite.stop.delegate.StopSectionDelegate;
import ru.yandex.yandexbus.inhouse.model.misc.GeoPoint;
import ru.yandex.yandexbus.inhouse.service.masstransit.MasstransitService;

public class FavoriteStopsListAdapter extends ListDelegationAdapter<List<GeoPoint>> {

    public FavoriteStopsListAdapter(@NonNull Context context,
                                    @NonNull MasstransitService masstransitService,
                                    @NonNull StopDelegate.EventListener stopEventListener) {
        // Both delegates share one manager, and for each position the manager asks them which of
        // them renders it; StopDelegate only takes PointedStop entries.
        delegatesManager.addDelegate(new StopSectionDelegate(context)).addDelegate(new StopDelegate(context, masstransitService, stopEventListener));
        setItems(items);
    }
}
