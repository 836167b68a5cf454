/*
 * Supplies the Presenter contract by taking a NewsFeedPresenter from its provider and passing it
 * through Module.providePresenter. The provider is asked again on every get, so the presenter is
 * shared only as far as that provider shares it.
 */
package ru.yandex.yandexbus.inhouse.view.webview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsFeedInjector_Module_ProvideNewsFeedPresenterFactory
    implements Factory<NewsFeedContract.Presenter> {
  private final NewsFeedInjector.Module module;

  private final Provider<NewsFeedPresenter> presenterProvider;

  private NewsFeedInjector_Module_ProvideNewsFeedPresenterFactory(
      NewsFeedInjector.Module module, Provider<NewsFeedPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public NewsFeedContract.Presenter get() {
    // checkNotNull turns a null result into a NullPointerException that carries this message,
    // instead of handing null to dependents.
    return Preconditions.checkNotNull(NewsFeedInjector.Module.providePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NewsFeedInjector_Module_ProvideNewsFeedPresenterFactory create(
      NewsFeedInjector.Module module, Provider<NewsFeedPresenter> presenterProvider) {
    return new NewsFeedInjector_Module_ProvideNewsFeedPresenterFactory(module, presenterProvider);
  }
}
