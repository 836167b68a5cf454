/*
 * Holds the FragmentActivity it was built with and maps a NavigationBarPresenter to the
 * NavigationBarContract.Presenter type, so dependents see only the contract.
 */
package ru.yandex.yandexbus.inhouse.navbar.di;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import ru.yandex.yandexbus.inhouse.navbar.NavigationBarContract;
import ru.yandex.yandexbus.inhouse.navbar.NavigationBarPresenter;

public class NavigationBarModule {

    @NonNull
    private final FragmentActivity activity;

    public NavigationBarModule(@NonNull final FragmentActivity activity) {
        this.activity = activity;
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    /**
     * Returns the same presenter instance it receives, typed as the contract interface.
     */
    public NavigationBarContract.Presenter providePresenter(@NonNull final NavigationBarPresenter presenter){
        return presenter;
    }

}
