/*
 * Lets Dagger obtain an AlarmLogger through the Factory interface by calling
 * ApplicationModule.provideAlarmLogger on the module passed to create or the constructor.
 */
package ru.yandex.yandexbus.inhouse.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.debug.guidance.AlarmLogger;

public final class ApplicationModule_ProvideAlarmLoggerFactory implements Factory<AlarmLogger> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideAlarmLoggerFactory(ApplicationModule module) {
        // Checked only when Java assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public AlarmLogger get() {
        return Preconditions.checkNotNull(
                module.provideAlarmLogger(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AlarmLogger> create(ApplicationModule module) {
        return new ApplicationModule_ProvideAlarmLoggerFactory(module);
    }
}
