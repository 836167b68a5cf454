/*
 * Supplies the Navigator contract by taking a NewsFeedNavigator from its provider and passing it
 * through Module.provideNavigator. The provider is asked again on every get, so the navigator is
 * shared only as far as that provider shares it.
 */
package ru.yandex.yandexbus.inhouse.view.webview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsFeedInjector_Module_ProvideNewsFeedNavigatorFactory
    implements Factory<NewsFeedContract.Navigator> {
  private final NewsFeedInjector.Module module;

  private final Provider<NewsFeedNavigator> navigatorProvider;

  private NewsFeedInjector_Module_ProvideNewsFeedNavigatorFactory(
      NewsFeedInjector.Module module, Provider<NewsFeedNavigator> navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public NewsFeedContract.Navigator get() {
    // checkNotNull turns a null result into a NullPointerException that carries this message,
    // instead of handing null to dependents.
    return Preconditions.checkNotNull(NewsFeedInjector.Module.provideNavigator(navigatorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NewsFeedInjector_Module_ProvideNewsFeedNavigatorFactory create(
      NewsFeedInjector.Module module, Provider<NewsFeedNavigator> navigatorProvider) {
    return new NewsFeedInjector_Module_ProvideNewsFeedNavigatorFactory(module, navigatorProvider);
  }
}
