/*
 * Dagger factory that returns a PerfTests client created by the companion of ApplicationModule,
 * which takes no inputs. Each get() calls the companion again.
 */
package ru.yandex.yandexbus.inhouse.di;

import com.yandex.perftests.client.PerfTests;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_PerfTestsFactory implements Factory {
    private final ApplicationModule module;

    private ApplicationModule_PerfTestsFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        // A null client throws a NullPointerException with the message shown.
        return (PerfTests) Preconditions.checkNotNull(ApplicationModule.Companion.createPerfTests(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ApplicationModule_PerfTestsFactory create(ApplicationModule module) {
        return new ApplicationModule_PerfTestsFactory(module);
    }
}
