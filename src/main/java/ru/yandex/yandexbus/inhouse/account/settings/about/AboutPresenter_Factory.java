/*
 * Creates AboutPresenter instances in two steps. First it constructs the presenter from a
 * navigator, a feature manager, app info and a clipboard helper; then it runs member injection
 * through the stored MembersInjector. The providers are read inside get, not in the constructor,
 * so each call asks them for fresh values. The static create takes the same five arguments in the
 * same order as the constructor.
 */
package ru.yandex.yandexbus.inhouse.account.settings.about;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.feature.FeatureManager;
import ru.yandex.yandexbus.inhouse.utils.util.AppInfoClipboardCreator;

public final class AboutPresenter_Factory implements Factory<AboutPresenter> {
  /**
   * Runs after construction to fill the presenter's injectable fields and methods; the object it
   * returns is what get returns.
   */
  private final MembersInjector<AboutPresenter> membersInjector;

  private final Provider<AboutContract.Navigator> navigatorProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<AppInfoProvider> appInfoProvider;

  private final Provider<AppInfoClipboardCreator> appInfoClipboardProvider;

  public AboutPresenter_Factory(
      MembersInjector<AboutPresenter> aboutPresenterMembersInjector, 
      Provider<AboutContract.Navigator> navigatorProvider, 
      Provider<FeatureManager> featureManagerProvider, 
      Provider<AppInfoProvider> appInfoProvider, 
      Provider<AppInfoClipboardCreator> appInfoClipboardProvider) {
    // Each assert takes effect only when assertions are enabled, so without them a null provider
    // shows up only later, when get calls it.
    assert aboutPresenterMembersInjector != null;
    this.membersInjector = aboutPresenterMembersInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert featureManagerProvider != null;
    this.featureManagerProvider = featureManagerProvider;
    assert appInfoProvider != null;
    this.appInfoProvider = appInfoProvider;
    assert appInfoClipboardProvider != null;
    this.appInfoClipboardProvider = appInfoClipboardProvider;
  }

  @Override
  public AboutPresenter get() {
    // The four providers are called in constructor argument order to build the presenter. Only the
    // finished object is passed to the injector, so member injection always sees a fully
    // constructed presenter.
    return MembersInjectors.injectMembers(
        membersInjector,
        new AboutPresenter(
            navigatorProvider.get(),
            featureManagerProvider.get(),
            appInfoProvider.get(),
            appInfoClipboardProvider.get()));
  }

  public static Factory<AboutPresenter> create(
      MembersInjector<AboutPresenter> aboutPresenterMembersInjector, 
      Provider<AboutContract.Navigator> navigatorProvider, 
      Provider<FeatureManager> featureManagerProvider, 
      Provider<AppInfoProvider> appInfoProvider, 
      Provider<AppInfoClipboardCreator> appInfoClipboardProvider) {  
    return new AboutPresenter_Factory(
        aboutPresenterMembersInjector,
        navigatorProvider,
        featureManagerProvider,
        appInfoProvider,
        appInfoClipboardProvider);
  }
}
