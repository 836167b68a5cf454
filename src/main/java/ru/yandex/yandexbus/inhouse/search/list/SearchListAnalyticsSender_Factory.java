/*
 * Provides SearchListAnalyticsSender instances. create() always returns one shared factory, and
 * each get() builds a new sender, since the sender takes no dependencies.
 */
package ru.yandex.yandexbus.inhouse.search.list;

import dagger.internal.Factory;

public final class SearchListAnalyticsSender_Factory implements Factory<SearchListAnalyticsSender> {
  private static final SearchListAnalyticsSender_Factory INSTANCE = new SearchListAnalyticsSender_Factory();

  public static SearchListAnalyticsSender_Factory create() {
    return INSTANCE;
  }

  @Override
  public final SearchListAnalyticsSender get() {
    return new SearchListAnalyticsSender();
  }
}
