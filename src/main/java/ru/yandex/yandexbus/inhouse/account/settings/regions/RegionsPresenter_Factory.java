/*
 * Builds a new RegionsPresenter on every get call. It pulls one instance from each of the five
 * dependency providers and passes them to the constructor in a fixed order. It then runs the
 * members injector over the new object and returns it. Nothing is cached here, so whether
 * dependencies are shared between presenters depends only on what each provider returns.
 */
package ru.yandex.yandexbus.inhouse.account.settings.regions;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.feature.FeatureCountryProvider;
import ru.yandex.yandexbus.inhouse.service.BackNotificationService;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;

public final class RegionsPresenter_Factory implements Factory<RegionsPresenter> {
  /**
   * Applied after construction, so any field or method injection on the presenter runs on an
   * object whose constructor has already finished.
   */
  private final MembersInjector<RegionsPresenter> membersInjector;

  private final Provider<SettingsService> settingsServiceProvider;

  /**
   * This provider yields a FeatureCountryProvider, whatever its name says; its value becomes the
   * presenter's second constructor argument.
   */
  private final Provider<FeatureCountryProvider> permissionHelperProvider;

  private final Provider<RegionsContract.Navigator> navigatorProvider;

  private final Provider<BackNotificationService> backNotificationServiceProvider;

  private final Provider<RootNavigator> rootNavigatorProvider;

  public RegionsPresenter_Factory(
      MembersInjector<RegionsPresenter> regionsPresenterMembersInjector,
      Provider<SettingsService> settingsServiceProvider,
      Provider<FeatureCountryProvider> permissionHelperProvider,
      Provider<RegionsContract.Navigator> navigatorProvider,
      Provider<BackNotificationService> backNotificationServiceProvider,
      Provider<RootNavigator> rootNavigatorProvider) {
    // The asserts are evaluated only when the runtime has assertions enabled. Otherwise a null
    // provider is stored as is and shows up as a NullPointerException on the first get.
    assert regionsPresenterMembersInjector != null;
    this.membersInjector = regionsPresenterMembersInjector;
    assert settingsServiceProvider != null;
    this.settingsServiceProvider = settingsServiceProvider;
    assert permissionHelperProvider != null;
    this.permissionHelperProvider = permissionHelperProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert backNotificationServiceProvider != null;
    this.backNotificationServiceProvider = backNotificationServiceProvider;
    assert rootNavigatorProvider != null;
    this.rootNavigatorProvider = rootNavigatorProvider;
  }

  @Override
  public RegionsPresenter get() {
    // Java evaluates constructor arguments left to right, so the providers are queried in the
    // order written. injectMembers then receives the finished instance and returns it as the
    // factory's result.
    return MembersInjectors.injectMembers(
        membersInjector,
        new RegionsPresenter(
            settingsServiceProvider.get(),
            permissionHelperProvider.get(),
            navigatorProvider.get(),
            backNotificationServiceProvider.get(),
            rootNavigatorProvider.get()));
  }

  /**
   * Static shortcut for the constructor that returns the factory under its Factory interface; the
   * arguments are passed through in the same order.
   */
  public static Factory<RegionsPresenter> create(
      MembersInjector<RegionsPresenter> regionsPresenterMembersInjector,
      Provider<SettingsService> settingsServiceProvider,
      Provider<FeatureCountryProvider> permissionHelperProvider,
      Provider<RegionsContract.Navigator> navigatorProvider,
      Provider<BackNotificationService> backNotificationServiceProvider,
      Provider<RootNavigator> rootNavigatorProvider) {
    return new RegionsPresenter_Factory(
        regionsPresenterMembersInjector,
        settingsServiceProvider,
        permissionHelperProvider,
        navigatorProvider,
        backNotificationServiceProvider,
        rootNavigatorProvider);
  }
}
