/*
 * Creates AdvertSettingsPresenter instances in two steps. It constructs the presenter from a
 * navigator and a settings service, then runs the stored MembersInjector on it and returns the
 * result. get reads the navigator and settings providers anew on each call, so no presenter is
 * reused between calls.
 */
package ru.yandex.yandexbus.inhouse.account.settings.advert;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.experiments.ExperimentManager;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;

public final class AdvertSettingsPresenter_Factory implements Factory<AdvertSettingsPresenter> {
  private final MembersInjector<AdvertSettingsPresenter> membersInjector;

  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<AdvertSettingsContract.Navigator> navigatorProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  /**
   * Every argument is asserted non-null, which only takes effect when assertions are enabled.
   */
  public AdvertSettingsPresenter_Factory(
      MembersInjector<AdvertSettingsPresenter> advertSettingsPresenterMembersInjector, 
      Provider<ExperimentManager> experimentManagerProvider, 
      Provider<AdvertSettingsContract.Navigator> navigatorProvider, 
      Provider<SettingsService> settingsServiceProvider) {
    assert advertSettingsPresenterMembersInjector != null;
    this.membersInjector = advertSettingsPresenterMembersInjector;
    assert experimentManagerProvider != null;
    this.experimentManagerProvider = experimentManagerProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert settingsServiceProvider != null;
    this.settingsServiceProvider = settingsServiceProvider;
  }

  @Override
  public AdvertSettingsPresenter get() {
    // The navigator comes first and the settings service second, matching the presenter's
    // constructor. The member injector runs only once the presenter is fully constructed.
    return MembersInjectors.injectMembers(
        membersInjector,
        new AdvertSettingsPresenter(
            navigatorProvider.get(),
            settingsServiceProvider.get()));
  }

  /**
   * Static equivalent of the constructor, taking the same four arguments in the same order.
   */
  public static Factory<AdvertSettingsPresenter> create(
      MembersInjector<AdvertSettingsPresenter> advertSettingsPresenterMembersInjector, 
      Provider<ExperimentManager> experimentManagerProvider, 
      Provider<AdvertSettingsContract.Navigator> navigatorProvider, 
      Provider<SettingsService> settingsServiceProvider) {  
    return new AdvertSettingsPresenter_Factory(
        advertSettingsPresenterMembersInjector,
        experimentManagerProvider,
        navigatorProvider,
        settingsServiceProvider);
  }
}
