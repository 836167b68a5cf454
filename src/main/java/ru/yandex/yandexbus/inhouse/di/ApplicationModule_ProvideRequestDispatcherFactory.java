/*
 * Exposes ApplicationModule.provideRequestDispatcher through Dagger's Factory interface, with
 * create binding the module that get forwards to.
 */
package ru.yandex.yandexbus.inhouse.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.service.system.RequestDispatcher;

public final class ApplicationModule_ProvideRequestDispatcherFactory implements Factory<RequestDispatcher> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideRequestDispatcherFactory(ApplicationModule module) {
        // Checked only when Java assertions are enabled; otherwise a null module fails later, in
        // get.
        assert module != null;
        this.module = module;
    }

    @Override
    public RequestDispatcher get() {
        return Preconditions.checkNotNull(
                module.provideRequestDispatcher(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RequestDispatcher> create(ApplicationModule module) {
        return new ApplicationModule_ProvideRequestDispatcherFactory(module);
    }
}
