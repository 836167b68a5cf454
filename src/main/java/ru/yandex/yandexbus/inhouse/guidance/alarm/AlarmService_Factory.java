package ru.yandex.yandexbus.inhouse.guidance.alarm;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new AlarmService around one AlarmPresenter, taken from the provider
 * on each get or createService call.
 */
public final class AlarmService_Factory implements Factory {
    private final Provider<AlarmPresenter> contractPresenterProvider;

    @Override // dagger.internal.Factory, javax.inject.Provider
    public Object get() {
        return createService();
    }

    public AlarmService_Factory(Provider<AlarmPresenter> contractPresenterProvider) {
        // The assert rejects a null provider only when assertions are enabled at runtime.
        assert contractPresenterProvider != null;
        this.contractPresenterProvider = contractPresenterProvider;
    }

    public AlarmService createService() {
        return new AlarmService(this.contractPresenterProvider.get());
    }

    public static Factory<AlarmService> create(Provider<AlarmPresenter> contractPresenterProvider) {
        return new AlarmService_Factory(contractPresenterProvider);
    }
}
