/*
 * Supplies the module's url string as a dependency. Unlike the navigator and presenter factories
 * it does no null check, so a null url passes through as is.
 */
package ru.yandex.yandexbus.inhouse.view.webview;

import dagger.internal.Factory;

public final class NewsFeedInjector_Module_ProvideFeedEntryFactory implements Factory<String> {
  private final NewsFeedInjector.Module module;

  private NewsFeedInjector_Module_ProvideFeedEntryFactory(NewsFeedInjector.Module module) {
    this.module = module;
  }

  @Override
  public String get() {
    String provided = module.url;
    return provided;
  }

  public static NewsFeedInjector_Module_ProvideFeedEntryFactory create(NewsFeedInjector.Module module) {
    return new NewsFeedInjector_Module_ProvideFeedEntryFactory(module);
  }
}
