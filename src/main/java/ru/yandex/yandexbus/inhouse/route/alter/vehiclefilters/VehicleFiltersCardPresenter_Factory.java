/*
 * Builds VehicleFiltersCardPresenter for the Dagger Factory interface from four dependency
 * providers and a members injector. Each get() call constructs a new presenter with one value from
 * each provider, then passes it through the members injector before returning it. The static
 * create method only forwards its arguments to the constructor.
 */
package ru.yandex.yandexbus.inhouse.route.alter.vehiclefilters;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.fragment.settingsvehiclefilters.VehicleFiltersContract;
import ru.yandex.yandexbus.inhouse.common.cards.CardStateListener;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;

public final class VehicleFiltersCardPresenter_Factory implements Factory<VehicleFiltersCardPresenter> {
  private final MembersInjector<VehicleFiltersCardPresenter> membersInjector;

  private final Provider<VehicleFiltersContract.Repository> repositoryProvider;

  private final Provider<VehicleFiltersCardContract.Navigator> navigatorProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<CardStateListener> cardStateListenerProvider;

  public VehicleFiltersCardPresenter_Factory(
      MembersInjector<VehicleFiltersCardPresenter> vehicleFiltersCardPresenterMembersInjector,
      Provider<VehicleFiltersContract.Repository> repositoryProvider,
      Provider<VehicleFiltersCardContract.Navigator> navigatorProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<CardStateListener> cardStateListenerProvider) {
    // These asserts reject null arguments only when the JVM runs with assertions enabled;
    // otherwise a null is stored and fails later in get().
    assert vehicleFiltersCardPresenterMembersInjector != null;
    this.membersInjector = vehicleFiltersCardPresenterMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert settingsServiceProvider != null;
    this.settingsServiceProvider = settingsServiceProvider;
    assert cardStateListenerProvider != null;
    this.cardStateListenerProvider = cardStateListenerProvider;
  }

  @Override
  public VehicleFiltersCardPresenter get() {
    // Providers are queried in constructor-parameter order, and member injection runs on the
    // constructed instance before it is returned.
    return MembersInjectors.injectMembers(membersInjector, new VehicleFiltersCardPresenter(repositoryProvider.get(), navigatorProvider.get(), settingsServiceProvider.get(), cardStateListenerProvider.get()));
  }

  /**
   * Takes the same arguments, in the same order, as the public constructor.
   */
  public static Factory<VehicleFiltersCardPresenter> create(
      MembersInjector<VehicleFiltersCardPresenter> vehicleFiltersCardPresenterMembersInjector,
      Provider<VehicleFiltersContract.Repository> repositoryProvider,
      Provider<VehicleFiltersCardContract.Navigator> navigatorProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<CardStateListener> cardStateListenerProvider) {
    return new VehicleFiltersCardPresenter_Factory(vehicleFiltersCardPresenterMembersInjector, repositoryProvider, navigatorProvider, settingsServiceProvider, cardStateListenerProvider);
  }
}
