/*
 * Holds the hosting activity for the add-road-event screen and binds
 * RoadEventAddContract.Presenter to RoadEventAddPresenter by returning the given presenter
 * unchanged.
 */
package ru.yandex.yandexbus.inhouse.road.events.add.di;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import ru.yandex.yandexbus.inhouse.road.events.add.RoadEventAddContract;
import ru.yandex.yandexbus.inhouse.road.events.add.RoadEventAddPresenter;

public class RoadEventAddModule {

    @NonNull
    private final FragmentActivity activity;

    public RoadEventAddModule(@NonNull final FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Read by the activity factory, which returns this same activity on every call.
     */
    public FragmentActivity getActivity() {
        return activity;
    }

    public RoadEventAddContract.Presenter providePresenter(@NonNull RoadEventAddPresenter presenter) {
        return presenter;
    }

}
