/*
 * Keeps the FragmentActivity it was built with and hands it out unchanged. It also binds the
 * concrete TransportSettingsPresenter to the contract's Presenter type.
 */
package ru.yandex.yandexbus.inhouse.transport.settings.di;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import ru.yandex.yandexbus.inhouse.transport.settings.TransportSettingsContract;
import ru.yandex.yandexbus.inhouse.transport.settings.TransportSettingsPresenter;

public class TransportSettingsModule {
    @NonNull
    private final FragmentActivity activity;

    public TransportSettingsModule(@NonNull FragmentActivity activity) {
        this.activity = activity;
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    /**
     * The binding returns its argument itself, so the caller gets the same presenter object, typed
     * as the interface.
     */
    public TransportSettingsContract.Presenter providePresenter(@NonNull TransportSettingsPresenter presenter) { return presenter; }

}
