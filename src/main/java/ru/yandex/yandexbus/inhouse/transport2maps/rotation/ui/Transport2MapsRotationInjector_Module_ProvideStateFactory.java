/*
 * Supplies the rotation step held by the module for injection; get delegates to provideState,
 * which throws NullPointerException with the shown message if the module's step is null, so a step
 * must be set before anything requests it.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.rotation.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.transport2maps.rotation.Transport2MapsRotationStep;

public final class Transport2MapsRotationInjector_Module_ProvideStateFactory implements Factory {
    private Transport2MapsRotationInjector.Module module;

    public Transport2MapsRotationInjector_Module_ProvideStateFactory(Transport2MapsRotationInjector.Module module) {
        this.module = module;
    }

    public static Transport2MapsRotationStep provideState(Transport2MapsRotationInjector.Module module) {
        return Preconditions.checkNotNull(module.getStep(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final Object get() {
        return provideState(this.module);
    }
}
