/*
 * Builds StopCardPresenter instances in two steps. It first calls the presenter's constructor with
 * one value from each of nine providers: repository, navigator, auth, data sync manager, camera
 * controller, feature manager, settings, analytics source and card state listener. It then hands
 * the new object to the members injector so any injected fields or methods are filled in. Because
 * that second step runs after the constructor returns, the constructor cannot rely on
 * member-injected values.
 */
package ru.yandex.yandexbus.inhouse.stop.card;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager;
import ru.yandex.yandexbus.inhouse.common.cards.CardStateListener;
import ru.yandex.yandexbus.inhouse.feature.FeatureManager;
import ru.yandex.yandexbus.inhouse.service.auth.AuthService;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics;
import ru.yandex.yandexbus.inhouse.utils.map.CameraController;

public final class StopCardPresenter_Factory implements Factory<StopCardPresenter> {
  private final MembersInjector<StopCardPresenter> membersInjector;
  private final Provider<StopCardRepository> repositoryProvider;
  private final Provider<StopCardNavigator> navigatorProvider;
  private final Provider<AuthService> authServiceProvider;
  private final Provider<DataSyncManager> dataSyncManagerProvider;
  private final Provider<CameraController> cameraControllerProvider;
  private final Provider<FeatureManager> featureManagerProvider;
  private final Provider<SettingsService> settingsServiceProvider;
  private final Provider<GenaAppAnalytics.MapShowStopCardSource> sourceProvider;
  private final Provider<CardStateListener> cardStateListenerProvider;

  public StopCardPresenter_Factory(MembersInjector<StopCardPresenter> stopCardPresenterMembersInjector, Provider<StopCardRepository> repositoryProvider, Provider<StopCardNavigator> navigatorProvider, Provider<AuthService> authServiceProvider, Provider<DataSyncManager> dataSyncManagerProvider, Provider<CameraController> cameraControllerProvider, Provider<FeatureManager> featureManagerProvider, Provider<SettingsService> settingsServiceProvider, Provider<GenaAppAnalytics.MapShowStopCardSource> sourceProvider, Provider<CardStateListener> cardStateListenerProvider) {  
    // These asserts check the arguments only when JVM assertions are enabled; with assertions off,
    // a null provider fails later at the first get().
    assert stopCardPresenterMembersInjector != null;
    this.membersInjector = stopCardPresenterMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert authServiceProvider != null;
    this.authServiceProvider = authServiceProvider;
    assert dataSyncManagerProvider != null;
    this.dataSyncManagerProvider = dataSyncManagerProvider;
    assert cameraControllerProvider != null;
    this.cameraControllerProvider = cameraControllerProvider;
    assert featureManagerProvider != null;
    this.featureManagerProvider = featureManagerProvider;
    assert settingsServiceProvider != null;
    this.settingsServiceProvider = settingsServiceProvider;
    assert sourceProvider != null;
    this.sourceProvider = sourceProvider;
    assert cardStateListenerProvider != null;
    this.cardStateListenerProvider = cardStateListenerProvider;
  }

  @Override
  public StopCardPresenter get() {  
    // Every call builds a new presenter and calls each provider once, in constructor order.
    // MembersInjectors.injectMembers injects into that same instance and returns it.
    return MembersInjectors.injectMembers(membersInjector, new StopCardPresenter(repositoryProvider.get(), navigatorProvider.get(), authServiceProvider.get(), dataSyncManagerProvider.get(), cameraControllerProvider.get(), featureManagerProvider.get(), settingsServiceProvider.get(), sourceProvider.get(), cardStateListenerProvider.get()));
  }

  /**
   * Static creator taking the same arguments in the same order as the constructor, used in place
   * of new.
   */
  public static Factory<StopCardPresenter> create(MembersInjector<StopCardPresenter> stopCardPresenterMembersInjector, Provider<StopCardRepository> repositoryProvider, Provider<StopCardNavigator> navigatorProvider, Provider<AuthService> authServiceProvider, Provider<DataSyncManager> dataSyncManagerProvider, Provider<CameraController> cameraControllerProvider, Provider<FeatureManager> featureManagerProvider, Provider<SettingsService> settingsServiceProvider, Provider<GenaAppAnalytics.MapShowStopCardSource> sourceProvider, Provider<CardStateListener> cardStateListenerProvider) {  
    return new StopCardPresenter_Factory(stopCardPresenterMembersInjector, repositoryProvider, navigatorProvider, authServiceProvider, dataSyncManagerProvider, cameraControllerProvider, featureManagerProvider, settingsServiceProvider, sourceProvider, cardStateListenerProvider);
  }
}
