/*
 * Dagger members injector for TransportSettingsFragment. It holds a presenter provider, and
 * injectMembers hands the fragment and that provider to
 * BaseMvpFragment_MembersInjector.injectPresenter.
 */
package ru.yandex.yandexbus.inhouse.transport.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.mvp.BaseMvpFragment_MembersInjector;

public final class TransportSettingsFragment_MembersInjector implements MembersInjector<TransportSettingsFragment> {
    private final Provider<TransportSettingsContract.Presenter> presenterProvider;

    public TransportSettingsFragment_MembersInjector(Provider<TransportSettingsContract.Presenter> presenterProvider) {
        // The assert runs only when assertions are enabled. With them off, a null provider is
        // stored as given.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TransportSettingsFragment> create(Provider<TransportSettingsContract.Presenter> presenterProvider) {
        return new TransportSettingsFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(TransportSettingsFragment instance) {
        // A null fragment is rejected with NullPointerException before anything is injected.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseMvpFragment_MembersInjector.injectPresenter(instance, this.presenterProvider);
        }
    }
}
