/*
 * Produces NewBookmarksSettings on request by giving the Context from its provider to the static
 * SettingsModule.provideNewBookmarksSettings and checking the result for null.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.settings.NewBookmarksSettings;

public final class SettingsModule_NewBookmarksSettingsFactory implements Factory<NewBookmarksSettings> {
  private final SettingsModule module;

  private final Provider<Context> contextProvider;

  private SettingsModule_NewBookmarksSettingsFactory(SettingsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NewBookmarksSettings get() {
    // No instance is kept in this class, so sharing one NewBookmarksSettings across injections has
    // to come from outside it. A null from the module throws NullPointerException.
    return Preconditions.checkNotNull(SettingsModule.provideNewBookmarksSettings(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SettingsModule_NewBookmarksSettingsFactory create(SettingsModule module, Provider<Context> contextProvider) {
    return new SettingsModule_NewBookmarksSettingsFactory(module, contextProvider);
  }
}
