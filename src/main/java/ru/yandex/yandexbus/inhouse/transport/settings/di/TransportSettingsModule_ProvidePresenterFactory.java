/*
 * Produces the settings Presenter on demand. It takes a TransportSettingsPresenter from the
 * injected Provider and passes it through the module's binding method. get() and
 * providePresenter() do the same work, and each call asks the provider again, so whether instances
 * repeat depends on that provider. create() builds the factory from a module and a provider.
 */
package ru.yandex.yandexbus.inhouse.transport.settings.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.transport.settings.TransportSettingsContract;
import ru.yandex.yandexbus.inhouse.transport.settings.TransportSettingsPresenter;

public final class TransportSettingsModule_ProvidePresenterFactory
        implements Factory {

    private final TransportSettingsModule module;
    private final Provider<TransportSettingsPresenter> objectProvider;

    @Override
    public Object get() {
        return providePresenter();
    }

    public TransportSettingsModule_ProvidePresenterFactory(
            TransportSettingsModule module,
            Provider<TransportSettingsPresenter> objectProvider) {
        // Both asserts only check when assertions are enabled. A null argument otherwise surfaces
        // only on the first providePresenter() call.
        assert module != null;
        this.module = module;
        assert objectProvider != null;
        this.objectProvider = objectProvider;
    }

    /**
     * The order is provider, then the module binding, then the null check. If the provider returns
     * null, the binding passes it through unchanged, and the check throws here rather than at the
     * caller.
     */
    public TransportSettingsContract.Presenter providePresenter() {
        return Preconditions.checkNotNull(
                module.providePresenter(objectProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TransportSettingsContract.Presenter> create(
            TransportSettingsModule module,
            Provider<TransportSettingsPresenter> objectProvider) {
        return new TransportSettingsModule_ProvidePresenterFactory(
                module, objectProvider);
    }

}
