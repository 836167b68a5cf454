/*
 * Supplies the module's FragmentActivity on demand: get() delegates to provideActivity(), which
 * reads the activity from the module on each call and rejects a null result with the given
 * message. create() is the static way to build the factory around a module.
 */
package ru.yandex.yandexbus.inhouse.transport.settings.di;

import android.support.v4.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TransportSettingsModule_ProvideActivityFactory implements Factory {

    private final TransportSettingsModule module;

    @Override
    public Object get() {
        return provideActivity();
    }

    public TransportSettingsModule_ProvideActivityFactory(TransportSettingsModule module) {
        // The assert only runs when assertions are enabled. Otherwise a null module is stored and
        // fails only when provideActivity() calls it.
        assert module != null;
        this.module = module;
    }

    public FragmentActivity provideActivity() {
        return Preconditions.checkNotNull(
                module.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FragmentActivity> create(TransportSettingsModule module) {
        return new TransportSettingsModule_ProvideActivityFactory(module);
    }
}
