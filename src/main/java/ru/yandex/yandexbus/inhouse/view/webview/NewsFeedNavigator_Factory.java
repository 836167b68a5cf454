/*
 * Creates a NewsFeedNavigator from a RootNavigator provider. The provider is read on every get, so
 * each call returns a new navigator; create is the only way to obtain the factory.
 */
package ru.yandex.yandexbus.inhouse.view.webview;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;

public final class NewsFeedNavigator_Factory implements Factory<NewsFeedNavigator> {
  private final Provider<RootNavigator> rootNavigatorProvider;

  private NewsFeedNavigator_Factory(Provider<RootNavigator> rootNavigatorProvider) {
    this.rootNavigatorProvider = rootNavigatorProvider;
  }

  @Override
  public NewsFeedNavigator get() {
    return new NewsFeedNavigator(rootNavigatorProvider.get());
  }

  public static NewsFeedNavigator_Factory create(Provider<RootNavigator> rootNavigatorProvider) {
    return new NewsFeedNavigator_Factory(rootNavigatorProvider);
  }
}
