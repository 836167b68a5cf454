/*
 * Holds the host activity and binds the concrete RoadEventsSettingsPresenter to its contract
 * interface. The neighbouring factory classes call these methods to hand out the activity and the
 * presenter.
 */
package ru.yandex.yandexbus.inhouse.road.events.settings.di;

import android.support.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import ru.yandex.yandexbus.inhouse.road.events.settings.RoadEventsSettingsContract;
import ru.yandex.yandexbus.inhouse.road.events.settings.RoadEventsSettingsPresenter;

public class RoadEventSettingsModule {

    @NonNull
    private final FragmentActivity activity;

    public RoadEventSettingsModule(@NonNull FragmentActivity activity) {
        this.activity = activity;
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    /**
     * Returns the instance it receives unchanged, only typed as the Presenter contract.
     */
    public RoadEventsSettingsContract.Presenter providePresenter(@NonNull RoadEventsSettingsPresenter presenter) {
        return presenter;
    }
}
