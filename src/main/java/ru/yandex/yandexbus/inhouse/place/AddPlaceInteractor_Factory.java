/*
 * Builds a new AddPlaceInteractor on every get() call by pulling one instance from each of six
 * injected providers and passing them to its constructor. The constructor is private, so code
 * outside the class obtains the factory through the static create method, handing over all
 * providers once. After that, get() can be called whenever an interactor is needed.
 */
package ru.yandex.yandexbus.inhouse.place;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.repos.SavedPlaceRepository;
import ru.yandex.yandexbus.inhouse.service.auth.ActivityAuthHelper;
import ru.yandex.yandexbus.inhouse.service.system.ChannelProvider;
import ru.yandex.yandexbus.inhouse.utils.ResourceProvider;

/**
 * Implements the raw Factory type, so get() returns Object and callers cast the result to
 * AddPlaceInteractor themselves.
 */
public final class AddPlaceInteractor_Factory implements Factory {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<ActivityAuthHelper> authHelperProvider;

  private final Provider<RootNavigator> rootNavigatorProvider;

  private final Provider<SavedPlaceRepository> savedPlaceRepositoryProvider;

  private final Provider<ChannelProvider> channelProvider;

  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  private AddPlaceInteractor_Factory(Provider<FragmentActivity> activityProvider, Provider<ActivityAuthHelper> authHelperProvider, Provider<RootNavigator> rootNavigatorProvider, Provider<SavedPlaceRepository> savedPlaceRepositoryProvider, Provider<ChannelProvider> channelProvider, Provider<ResourceProvider> resourceProvider) {
    this.activityProvider = activityProvider;
    this.authHelperProvider = authHelperProvider;
    this.rootNavigatorProvider = rootNavigatorProvider;
    this.savedPlaceRepositoryProvider = savedPlaceRepositoryProvider;
    this.channelProvider = channelProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public final Object get() {
    // Each call asks every provider again, so whether interactors share dependencies depends on
    // how those providers are scoped. Arguments must stay in the order the AddPlaceInteractor
    // constructor declares them.
    return new AddPlaceInteractor(activityProvider.get(), authHelperProvider.get(), rootNavigatorProvider.get(), savedPlaceRepositoryProvider.get(), channelProvider.get(), resourceProvider.get());
  }

  /**
   * Keeps the same parameter order as the private constructor it forwards to.
   */
  public static AddPlaceInteractor_Factory create(Provider<FragmentActivity> activityProvider, Provider<ActivityAuthHelper> authHelperProvider, Provider<RootNavigator> rootNavigatorProvider, Provider<SavedPlaceRepository> savedPlaceRepositoryProvider, Provider<ChannelProvider> channelProvider, Provider<ResourceProvider> resourceProvider) {
      return new AddPlaceInteractor_Factory(activityProvider, authHelperProvider, rootNavigatorProvider, savedPlaceRepositoryProvider, channelProvider, resourceProvider);
  }
}
