/*
 * Supplies the map presenter contract on demand. get delegates to createPresenter, which pulls a
 * presenter from the provider, passes it through the module's provider method and rejects a null
 * result.
 */
package ru.yandex.yandexbus.inhouse.edadeal.map.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.edadeal.map.EdadealMapContract;
import ru.yandex.yandexbus.inhouse.edadeal.map.EdadealMapPresenter;

public final class EdadealMapModule_ProvidePresenterFactory implements Factory {
    private final EdadealMapModule module;
    private final Provider<EdadealMapPresenter> presenterProvider;

    @Override
    public Object get() {
        return createPresenter();
    }

    public EdadealMapModule_ProvidePresenterFactory(EdadealMapModule module, Provider<EdadealMapPresenter> presenterProvider) {
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public EdadealMapContract.Presenter createPresenter() {
        // A null from the module throws here with the given message instead of being injected.
        // Each call asks the provider again, so whether the instance is shared depends on that
        // provider.
        return Preconditions.checkNotNull(this.module.providePresenter(this.presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<EdadealMapContract.Presenter> create(EdadealMapModule module, Provider<EdadealMapPresenter> presenterProvider) {
        return new EdadealMapModule_ProvidePresenterFactory(module, presenterProvider);
    }
}
