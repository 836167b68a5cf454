/*
 * Dagger factory that returns a ShowcaseCardService from the companion of ApplicationModule, which
 * takes no arguments.
 */
package ru.yandex.yandexbus.inhouse.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.transport2maps.showcase.card.ShowcaseCardService;

public final class ApplicationModule_ShowcaseCardServiceFactory implements Factory {
    private final ApplicationModule module;

    private ApplicationModule_ShowcaseCardServiceFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        // The companion is called afresh on every get(). A null service throws a
        // NullPointerException with the message shown.
        return (ShowcaseCardService) Preconditions.checkNotNull(ApplicationModule.Companion.createShowcaseCardService(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ApplicationModule_ShowcaseCardServiceFactory create(ApplicationModule module) {
        return new ApplicationModule_ShowcaseCardServiceFactory(module);
    }
}
