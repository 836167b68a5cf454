/*
 * Supplies the stop-open screen's dependencies: the activity and stop model passed in at
 * construction, a StopOpenDataSync, and the presenter. The Dagger factories in this package call
 * these methods.
 */
package ru.yandex.yandexbus.inhouse.stop.open.di;

import android.support.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager;
import ru.yandex.yandexbus.inhouse.stop.StopModel;
import ru.yandex.yandexbus.inhouse.stop.open.StopOpenContract;
import ru.yandex.yandexbus.inhouse.stop.open.StopOpenDataSync;
import ru.yandex.yandexbus.inhouse.stop.open.StopOpenPresenter;

public class StopOpenModule {
    @NonNull
    private final FragmentActivity activity;
    @NonNull
    private StopModel stopModel;

    public StopOpenModule(@NonNull FragmentActivity activity, StopModel stopModel) {
        this.activity = activity;
        this.stopModel = stopModel;
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    public StopModel getStopModel() {
        return stopModel;
    }

    /**
     * A new StopOpenDataSync is built on each call. It uses the stopModel argument, not the field.
     */
    public StopOpenDataSync provideStopOpenDataSync(@NonNull DataSyncManager dataSyncManager,
                                                    @NonNull StopModel stopModel) {
        return new StopOpenDataSync(dataSyncManager, stopModel);
    }

    public StopOpenContract.Presenter providePresenter(@NonNull StopOpenPresenter presenter) {
        // Exposes the concrete presenter under the contract interface, so callers depend only on
        // StopOpenContract.Presenter.
        return presenter;
    }
}
