/*
 * Holds the activity and transport model given at construction and hands them to the injection
 * graph, along with the presenter binding. The three factory classes call its getters and
 * providePresenter.
 */
package ru.yandex.yandexbus.inhouse.transport.open.di;

import android.support.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import ru.yandex.yandexbus.inhouse.transport.TransportModel;
import ru.yandex.yandexbus.inhouse.transport.open.TransportOpenContract;
import ru.yandex.yandexbus.inhouse.transport.open.TransportOpenPresenter;

public class TransportOpenModule {

    @NonNull
    private final FragmentActivity activity;

    @NonNull
    private TransportModel transportModel;

    public TransportOpenModule(@NonNull FragmentActivity activity, TransportModel transportModel) {
        this.activity = activity;
        this.transportModel = transportModel;
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    public TransportModel getTransportModel() {
        return transportModel;
    }

    /**
     * Exposes the concrete presenter under the contract interface, so consumers depend only on
     * TransportOpenContract.Presenter.
     */
    public TransportOpenContract.Presenter providePresenter(@NonNull TransportOpenPresenter presenter) {
        return presenter;
    }
}
