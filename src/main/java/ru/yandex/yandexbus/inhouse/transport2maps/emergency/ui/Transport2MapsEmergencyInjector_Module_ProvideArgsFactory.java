/*
 * Supplies the emergency screen arguments taken from the module for injection; get delegates to
 * provideArgs, which throws NullPointerException with the given message when the module's args are
 * null.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.emergency.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Transport2MapsEmergencyInjector_Module_ProvideArgsFactory implements Factory {
    private Transport2MapsEmergencyInjector.Module module;

    public Transport2MapsEmergencyInjector_Module_ProvideArgsFactory(Transport2MapsEmergencyInjector.Module module) {
        this.module = module;
    }

    public static Transport2MapsEmergencyScreenArgs provideArgs(Transport2MapsEmergencyInjector.Module module) {
        return Preconditions.checkNotNull(module.getArgs(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final Object get() {
        return provideArgs(this.module);
    }
}
