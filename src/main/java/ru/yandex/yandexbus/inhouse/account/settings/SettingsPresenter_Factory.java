/*
 * Dagger factory that supplies SettingsPresenter instances. It holds one provider for each
 * constructor parameter. On every get() it pulls a fresh value from each provider and passes them
 * to the constructor. Nothing is memoized, so each get() yields a new presenter. The factory
 * itself is obtained only through create().
 */
package ru.yandex.yandexbus.inhouse.account.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.permission.PermissionHelper;
import ru.yandex.yandexbus.inhouse.service.SearchLibVisibilityController;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;
import ru.yandex.yandexbus.inhouse.service.storage.OfflineCacheService;
import ru.yandex.yandexbus.inhouse.utils.settings.AlarmSettings;
import ru.yandex.yandexbus.inhouse.utils.settings.SystemSettingsHelper;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  private final Provider<SettingsService> settingsServiceProvider;

  /**
   * Typed to the contract interface rather than a concrete class, so whatever binding supplies
   * SettingsContract.Navigator ends up in the presenter.
   */
  private final Provider<SettingsContract.Navigator> navigatorProvider;

  private final Provider<OfflineCacheService> offlineCacheServiceProvider;

  private final Provider<SearchLibVisibilityController> searchLibVisibilityProvider;

  private final Provider<PermissionHelper> permissionHelperProvider;

  private final Provider<SystemSettingsHelper> systemSettingsProvider;

  private final Provider<AlarmSettings> alarmSettingsProvider;

  /**
   * Private, so create() is the only entry point; the providers are kept as given and are not
   * resolved here.
   */
  private SettingsPresenter_Factory(Provider<SettingsService> settingsServiceProvider, Provider<SettingsContract.Navigator> navigatorProvider, Provider<OfflineCacheService> offlineCacheServiceProvider, Provider<SearchLibVisibilityController> searchLibVisibilityProvider, Provider<PermissionHelper> permissionHelperProvider, Provider<SystemSettingsHelper> systemSettingsProvider, Provider<AlarmSettings> alarmSettingsProvider) {  
    this.settingsServiceProvider = settingsServiceProvider;
    this.navigatorProvider = navigatorProvider;
    this.offlineCacheServiceProvider = offlineCacheServiceProvider;
    this.searchLibVisibilityProvider = searchLibVisibilityProvider;
    this.permissionHelperProvider = permissionHelperProvider;
    this.systemSettingsProvider = systemSettingsProvider;
    this.alarmSettingsProvider = alarmSettingsProvider;
  }

  @Override
  public final SettingsPresenter get() {  
    // Arguments follow the SettingsPresenter constructor order. Every parameter type is distinct,
    // so a mismatch after a constructor change shows up as a compile error rather than a silent
    // swap.
    return new SettingsPresenter(settingsServiceProvider.get(), navigatorProvider.get(), offlineCacheServiceProvider.get(), searchLibVisibilityProvider.get(), permissionHelperProvider.get(), systemSettingsProvider.get(), alarmSettingsProvider.get());
  }

  public static SettingsPresenter_Factory create(Provider<SettingsService> settingsServiceProvider, Provider<SettingsContract.Navigator> navigatorProvider, Provider<OfflineCacheService> offlineCacheServiceProvider, Provider<SearchLibVisibilityController> searchLibVisibilityProvider, Provider<PermissionHelper> permissionHelperProvider, Provider<SystemSettingsHelper> systemSettingsProvider, Provider<AlarmSettings> alarmSettingsProvider) {  
    // Providers are stored unresolved; none of them is called until get().
    return new SettingsPresenter_Factory(settingsServiceProvider, navigatorProvider, offlineCacheServiceProvider, searchLibVisibilityProvider, permissionHelperProvider, systemSettingsProvider, alarmSettingsProvider);
  }
}
