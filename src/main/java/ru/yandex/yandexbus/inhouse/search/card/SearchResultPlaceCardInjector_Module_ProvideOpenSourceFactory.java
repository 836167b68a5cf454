/*
 * Supplies the card open source stored in a SearchResultPlaceCardInjector.Module. The field is
 * mutable and is read on every get(), so each call returns whatever value the module holds at that
 * moment.
 */
package ru.yandex.yandexbus.inhouse.search.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.utils.analytics.CardOpenSource;

public final class SearchResultPlaceCardInjector_Module_ProvideOpenSourceFactory implements Factory<CardOpenSource> {
  private SearchResultPlaceCardInjector.Module module;

  public SearchResultPlaceCardInjector_Module_ProvideOpenSourceFactory(SearchResultPlaceCardInjector.Module module) {
    this.module = module;
  }

  public static CardOpenSource provideOpenSource(SearchResultPlaceCardInjector.Module instance) {
    // A null open source makes this throw NullPointerException instead of injecting null.
    return Preconditions.checkNotNull(instance.openSource, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public final CardOpenSource get() {
    return provideOpenSource(this.module);
  }
}
