/*
 * Supplies the FragmentActivity held by an EdadealMapModule to Dagger as a Factory.
 */
package ru.yandex.yandexbus.inhouse.edadeal.map.di;

import android.support.v4.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EdadealMapModule_ProvideActivityFactory implements Factory<FragmentActivity> {
    private final EdadealMapModule module;

    public EdadealMapModule_ProvideActivityFactory(EdadealMapModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public FragmentActivity get() {
        // Each call asks the module again. A null result throws a NullPointerException with this
        // message instead of being passed to a dependent.
        return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FragmentActivity> create(EdadealMapModule module) {
        return new EdadealMapModule_ProvideActivityFactory(module);
    }
}
